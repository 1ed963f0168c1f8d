/*
 * Lists first-level classification names and highlights the one row chosen through setSelection,
 * which stores a position and rebinds the list, the same scheme MoreTwoAdapter uses.
 */
package com.minetia.systemunified.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MoreOneBean;

import java.util.List;

public class MoreoneAdapter extends BaseQuickAdapter<MoreOneBean.RowsBean,BaseViewHolder> {

    public MoreoneAdapter(int layoutResId, List<MoreOneBean.RowsBean> data) {
        super(layoutResId, data);
    }
    /**
     * -1 leaves every row unselected until setSelection is called.
     */
    private int index = -1;
    @Override
    protected void convert(BaseViewHolder helper, MoreOneBean.RowsBean item) {
        int layoutPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_more_typeone,item.getClassificationOneName());

        TextView tvMoreTypeone = helper.getView(R.id.tv_more_typeone);
/*
         *根据index的值来设置样式：选中项使用高亮文字颜色和白色背景，其余项使用黑色文字和浅灰色背景
         */
        if(layoutPosition==index ){
            tvMoreTypeone.setTextColor(Color.parseColor("#294F73"));
            tvMoreTypeone.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }else {
            tvMoreTypeone.setTextColor(Color.parseColor("#000000"));
            // Both color and background are reset for unselected rows, so a recycled row that once
            // showed the selection returns to the plain look.
            tvMoreTypeone.setBackgroundColor(Color.parseColor("#F6F6F6"));

        }
    }

    public void setSelection(int pos)

    {
        index=pos;
        // pos is compared with each row's layout position; setSelection(2) highlights the row at
        // layout position 2 and clears the old one on rebind.
        notifyDataSetChanged();
    }
}
