/*
 * Fills a row for one MydreanBean.RowsBean with its first picture, title, classification name,
 * content, masked phone number, needed time and distance.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MydreanBean;

import java.util.List;

public class MydreamAdapter extends BaseQuickAdapter<MydreanBean.RowsBean,BaseViewHolder> {
    public MydreamAdapter(int layoutResId, List<MydreanBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MydreanBean.RowsBean item) {
        ImageView myDreamIcon = helper.getView(R.id.my_dream_icon);
        // The launcher icon shows as a placeholder while the picture loads.
        Glide.with(mContext).load(item.getPictureUrl1()).placeholder(R.mipmap.ic_launcher).into(myDreamIcon);
        helper.setText(R.id.my_dream_title,item.getTitle());
        helper.setText(R.id.my_dream_label,item.getClassificationTwoName());
        helper.setText(R.id.my_dream_message,item.getContent());
        // The number's last four digits: 12345678901 shows 尾号8901.
        helper.setText(R.id.my_dream_phone,"尾号"+item.getPhone().substring(item.getPhone().length() - 4));
        // Concatenating with an empty string turns the needed time into text whatever its type; a
        // null shows as null.
        helper.setText(R.id.my_dream_time,""+item.getNeedtime());

        String distance = item.getDistance();

        // A missing distance shows 0km; a present one is shown exactly as given, with no unit
        // added.
        if (distance == null){
            helper.setText(R.id.tv_dream_distance,"0km");
        }else {
            helper.setText(R.id.tv_dream_distance,distance);
        }
    }
}
