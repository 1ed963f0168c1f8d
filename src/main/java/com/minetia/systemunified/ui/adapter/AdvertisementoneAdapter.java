/*
 * Renders a list of first-level classification names in which at most one row is highlighted. The
 * highlighted row is the one whose layout position equals index. setSelection moves the highlight
 * and rebinds the whole list.
 */
package com.minetia.systemunified.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ClassOneBean;

import java.util.List;

public class AdvertisementoneAdapter extends BaseQuickAdapter<ClassOneBean.RowsBean, BaseViewHolder> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * call to setSelection.
     */
    private int index = 0;

    public AdvertisementoneAdapter(int layoutResId, List<ClassOneBean.RowsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassOneBean.RowsBean item) {
        int layoutPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_advertisement_typeone, item.getClassificationOneName());
        TextView tvTypeOne = helper.getView(R.id.tv_advertisement_typeone);
        // Both branches set the text color and the background, so a recycled row never keeps the
        // other state's colors. For example, after setSelection(2) row 2 gets #294F73 text on
        // white and every other row gets black on #F6F6F6.
        if (layoutPosition == index) {
            tvTypeOne.setTextColor(Color.parseColor("#294F73"));
            tvTypeOne.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            tvTypeOne.setTextColor(Color.parseColor("#000000"));
            tvTypeOne.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

    public void setSelection(int pos) {
        index = pos;
        // A full refresh is needed because the previously highlighted row must be rebound as well,
        // to drop its highlight.
        notifyDataSetChanged();
    }
}
