/*
 * Lists second-level classification entries, each with its name and a circle-cropped icon, and
 * marks one row as selected. setSelection stores a row position and rebinds the whole list.
 * convert then compares each row's layout position with that stored value to choose the text color
 * and background.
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
import com.minetia.systemunified.data.bean.MoreTwoBean;

import java.util.List;

public class MoreTwoAdapter extends BaseQuickAdapter<MoreTwoBean.RowsBean,BaseViewHolder> {

    public MoreTwoAdapter(int layoutResId, List<MoreTwoBean.RowsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Selected row position; -1 matches no row, so nothing is highlighted until setSelection is
     * called.
     */
    private int index = -1;
    @Override
    protected void convert(BaseViewHolder helper, MoreTwoBean.RowsBean item) {
        // setSelection's pos is compared with this layout position, not with an index into the
        // data list.
        int layoutPosition = helper.getLayoutPosition();
        TextView tvMoreTypetwo = helper.getView(R.id.tv_more_typetwo);
        // The empty-string prefix makes the value a String, so a null name shows as the text null.
        helper.setText(R.id.tv_more_typetwo,""+item.getClassificationTwoName());

        ImageView ivMoreTypetwo = helper.getView(R.id.iv_more_typetwo);

        Glide.with(mContext).load(item.getClassificationUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivMoreTypetwo);

        /*
         * 根据index的值来设置样式：选中项使用高亮文字颜色和白色背景，其余项使用黑色文字
         */
        if(layoutPosition==index ){
            tvMoreTypetwo.setTextColor(Color.parseColor("#294F73"));
            tvMoreTypetwo.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }else {
            // Unselected rows get black text; their background is not set here.
            tvMoreTypetwo.setTextColor(Color.parseColor("#000000"));

        }

    }
    public void setSelection(int pos)

    {
        index=pos;
        // Rebinding every visible row lets the previously selected row drop its highlight color
        // while the new one gains it.
        notifyDataSetChanged();
    }
}
