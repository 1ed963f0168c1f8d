/*
 * Shows second-level classification names with circular images and lets one row be highlighted.
 * setSelection stores a position and refreshes all rows. convert then gives the matching row
 * highlight colours and gives the others black text. An index of -1 matches no row.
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
import com.minetia.systemunified.data.bean.ClasstwoBean;

import java.util.List;

public class TypeTwoAdapter extends BaseQuickAdapter<ClasstwoBean.RowsBean,BaseViewHolder> {
    public TypeTwoAdapter(int layoutResId, List<ClasstwoBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the position passed to setSelection; -1 until then.
     */
    private int index = -1;
    @Override
    protected void convert(BaseViewHolder helper, ClasstwoBean.RowsBean item) {
        // Compared with index below; both use adapter layout positions.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_typetwo,""+item.getClassificationTwoName());
        ImageView iv_advertisement_typetwo = helper.getView(R.id.iv_advertisement_typetwo);
        // CircleCrop makes the image round. Loading into the reused view replaces any earlier
        // request on it.
        Glide.with(mContext)
                .load(item.getClassificationUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_advertisement_typetwo);
        // The same view that received the name above, fetched so its colours can be set.
        TextView textView = helper.getView(R.id.tv_typetwo);
        if (position == index) {//判断选中的position与Item的position相等，如果是则高亮
            textView.setTextColor(Color.parseColor("#294F73"));//选中的字体颜色
            textView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            // Unselected rows get black text; the background is not set in this branch.
            textView.setTextColor(Color.parseColor("#000000"));
        }
    }

    //记录选中的位置并刷新列表，使选中的条目高亮。
    public void setSelection(int position) {
        // Changing the index alone does not redraw anything. notifyDataSetChanged makes every
        // visible row run convert again, so the old row loses its highlight and the new one gains
        // it.
        index = position;
        notifyDataSetChanged();
    }
}
