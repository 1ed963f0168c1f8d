/*
 * Adapter for MyorderBean.DataBean rows whose convert writes nothing, so each row shows its
 * inflated layout as it is.
 */
package com.minetia.systemunified.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.data.bean.MyorderBean;

import java.util.List;

public class MyorderAdapter extends BaseQuickAdapter<MyorderBean.DataBean,BaseViewHolder> {
    public MyorderAdapter(int layoutResId, List<MyorderBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * No field of the item is read, so rows differ only in position.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyorderBean.DataBean item) {

    }
}
