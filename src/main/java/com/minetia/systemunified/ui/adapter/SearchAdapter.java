/*
 * Binds search results: each row shows a second-level classification name and its image cropped to
 * a circle.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.RowsBean, BaseViewHolder> {
    /**
     * The layout must contain tv_search_text and iv_search_img.
     */
    public SearchAdapter(int layoutResId, List<SearchBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Appending "" turns the name into text for setText, so a null name appears as "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchBean.RowsBean item) {
        //获取serchservice的图片和标题
        helper.setText(R.id.tv_search_text, item.getClassificationTwoName()+"");
        // The view bound to iv_search_img must be an ImageView.
        ImageView imageView=helper.getView(R.id.iv_search_img);
        // CircleCrop is applied as a bitmap transform, so every image appears round whatever its
        // source shape.
        Glide.with(mContext).load(item.getClassificationUrl())
                .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
