// Stand-in for the SenseTime motion module's MediaController: the spoken motion prompts. The module's
// sound files are not in the project, so nothing is played.
package com.sensetime.liveness.motion.util;

import android.content.Context;

public final class MediaController {

    private static final MediaController INSTANCE = new MediaController();

    private MediaController() {
    }

    public static MediaController getInstance() {
        return INSTANCE;
    }

    public void playNotice(Context context, int motion) {
    }

    public void release() {
    }
}
