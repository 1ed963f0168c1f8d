/*
 * Shows a list of LocationInfo entries, one row per location, writing only each entry's address
 * into the row's text view.
 */
package com.minetia.systemunified.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.LocationInfo;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<LocationInfo,BaseViewHolder> {
    public MapAdapter(int layoutResId, List<LocationInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.locate_info_adress,item.getAddress());
    }
}
