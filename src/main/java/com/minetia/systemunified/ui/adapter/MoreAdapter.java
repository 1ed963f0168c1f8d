/*
 * Fills a row for one ShowDetailsBean.RowsBean with its title, second-level classification name,
 * distance, first picture loaded through Glide, and content text.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<ShowDetailsBean.RowsBean,BaseViewHolder> {
    public MoreAdapter(int layoutResId, List<ShowDetailsBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowDetailsBean.RowsBean item) {
        helper.setText(R.id.tv__more_details,item.getTitle());
        helper.setText(R.id.tv_more_classname,item.getClassificationTwoName());
        ImageView ivMoreDetails = helper.getView(R.id.iv_more_details);
        // The distance is shown after the prefix 距您 exactly as the item returns it, with no unit
        // added here; string concatenation turns a null distance into the text null.
        helper.setText(R.id.tv_info3,"距您"+item.getDistance());
        Glide.with(mContext).load(item.getPictureUrl1())
                .into(ivMoreDetails);
        helper.setText(R.id.tv_more_content,item.getContent());
    }
}
