/*
 * Declares a BaseQuickAdapter list that holds DetailsBean.DataBean rows inflated from a given
 * layout. The constructor hands the layout id and the list straight to the base class, which owns
 * the data.
 */
package com.minetia.systemunified.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.data.bean.DetailsBean;

import java.util.List;

public class AdverImgAdapter extends BaseQuickAdapter<DetailsBean.DataBean, BaseViewHolder> {


    ImageView iv;
    float scaleHeight = 1.0f;
    float scaleWidth = 1.0f;
    Bitmap bmp;
    int screenWidth;
    int screenHeight;
    private int count = 0;
    public AdverImgAdapter(int layoutResId, List<DetailsBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean item) {
    }
}
