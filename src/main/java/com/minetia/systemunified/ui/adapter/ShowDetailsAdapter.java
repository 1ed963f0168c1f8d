/*
 * Fills one detail row with a title, classification name, content text, one picture and a distance
 * label, all taken straight from the item.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

import java.util.List;

public class ShowDetailsAdapter extends BaseQuickAdapter<ShowDetailsBean.RowsBean,BaseViewHolder> {
    public ShowDetailsAdapter(int layoutResId, List<ShowDetailsBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowDetailsBean.RowsBean item) {
        helper.setText(R.id.tv_details,item.getTitle());
        helper.setText(R.id.tv_classname,item.getClassificationTwoName());
        helper.setText(R.id.tv_content,item.getContent());
        ImageView iv_details = helper.getView(R.id.iv_details);
        // Only the first picture URL is shown in this row, at its loaded shape with no crop.
        Glide.with(mContext).load(item.getPictureUrl1()).into(iv_details);
        // The distance is appended to a fixed prefix exactly as the bean returns it.
        helper.setText(R.id.tv_info3,"距您"+item.getDistance());
    }
}
