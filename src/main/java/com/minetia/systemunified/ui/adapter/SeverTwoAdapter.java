/*
 * Shows second-level classification names, each with a circular image, and lets one row be
 * highlighted. setSelection stores the position and calls notifyDataSetChanged. Every row then
 * rebinds and compares its layout position with the stored index. Until the first call, the index
 * of -1 matches no row.
 */
package com.minetia.systemunified.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SeverTwoBean;

import java.util.List;

public class SeverTwoAdapter extends BaseQuickAdapter<SeverTwoBean.RowsBean,BaseViewHolder> {
    public SeverTwoAdapter(int layoutResId, List<SeverTwoBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Selected position; -1 is the initial no-selection state.
     */
    private int index = -1;
    @Override
    protected void convert(BaseViewHolder helper, SeverTwoBean.RowsBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_two_text = helper.getView(R.id.tv_two_text);
        // Concatenating with "" gives setText a String even when the name is null; the text then
        // reads null.
        helper.setText(R.id.tv_two_text,""+item.getClassificationTwoName());
        ImageView iv_two_img = helper.getView(R.id.iv_two_img);
        // The image is cropped to a circle and replaced on each bind, so recycled rows show the
        // current item's picture.
        Glide.with(mContext)
                .load(item.getClassificationUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_two_img);
        // Only the row whose position equals the stored index gets the highlight colours.
        if (position == index) {//判断选中的position与Item的position相等，如果是则高亮
            tv_two_text.setTextColor(Color.parseColor("#294F73"));//选中的字体颜色
            tv_two_text.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            // Unselected rows get black text; this branch does not change the background.
            tv_two_text.setTextColor(Color.parseColor("#000000"));
        }
    }
    //记录选中的位置并刷新列表，使选中的条目高亮。
    public void setSelection(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
