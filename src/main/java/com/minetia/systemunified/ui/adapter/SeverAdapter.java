/*
 * Shows a list of first-level classification names where one row at a time can be highlighted.
 * setSelection stores the chosen position and redraws every row. convert then compares each row's
 * layout position with that value. The starting value of -1 matches no row, so nothing is
 * highlighted until setSelection is called.
 */
package com.minetia.systemunified.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ServeiceBean;

import java.util.List;

public class SeverAdapter extends BaseQuickAdapter<ServeiceBean.RowsBean,BaseViewHolder> {
    public SeverAdapter(int layoutResId, List<ServeiceBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * -1 never equals a real layout position, so it means nothing is selected.
     */
    private int index = -1;

    @Override
    protected void convert(BaseViewHolder helper, ServeiceBean.RowsBean item) {
        // Layout position is the row's current place in the list, the same number callers pass to
        // setSelection.
        int position = helper.getLayoutPosition();
        TextView tv_text_type = helper.getView(R.id.tv_text_type);
        helper.setText(R.id.tv_text_type,item.getClassificationOneName());
        if (position == index) {//判断选中的position与Item的position相等，如果是则高亮
            tv_text_type.setTextColor(Color.parseColor("#294F73"));//选中的字体颜色
            tv_text_type.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            // Both text colour and background are reset here. A recycled view that was highlighted
            // therefore returns to the plain look when it shows an unselected row.
            tv_text_type.setTextColor(Color.parseColor("#000000"));
            tv_text_type.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }
    //记录选中的位置并刷新列表，使选中的条目高亮。
    public void setSelection(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
