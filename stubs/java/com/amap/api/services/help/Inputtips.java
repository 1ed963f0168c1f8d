// Stand-in for AMap search Inputtips: the app only implements its listener (nothing asks for tips).
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
