/*
 * Binds a GrabCenterBean.RowsBean to a row: the avatar via Glide, phone suffix, title, content,
 * second-level classification, need time, address and distance. The item's type picks which of two
 * icons, grab or bidd, is visible.
 */
package com.minetia.systemunified.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.GrabCenterBean;

import java.util.List;

public class GrabCenterAdapter extends BaseQuickAdapter<GrabCenterBean.RowsBean,BaseViewHolder> {

    public GrabCenterAdapter(int layoutResId, List<GrabCenterBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrabCenterBean.RowsBean item) {
        ImageView user_icon = helper.getView(R.id.user_icon_grab);
        ImageView grab = helper.getView(R.id.grab);
        ImageView bidd = helper.getView(R.id.bidd);
        Glide.with(mContext).load(item.getPictureUrl1()).into(user_icon);
        // The number's last four digits, e.g. "12345678901" gives "8901". A null value throws.
        helper.setText(R.id.grab_tv_phone,"尾号"+item.getPhone().substring(item.getPhone().length() - 4));
        helper.setText(R.id.grab_tv_title,item.getTitle());
        helper.setText(R.id.grab_tv_message,item.getContent());
        helper.setText(R.id.tv_grab_label,item.getClassificationTwoName());
        helper.setText(R.id.tv_grab_time,item.getNeedtime());

        String type = item.getType();
        // Type "2" shows grab and hides bidd, and type "3" does the reverse. Any other value
        // changes neither icon, so both keep the visibility left by the layout or the previous
        // bind. A null type throws at equals.
        if (type.equals("2")){
            bidd.setVisibility(View.GONE);
            grab.setVisibility(View.VISIBLE);
        }
        if (type.equals("3")){
            bidd.setVisibility(View.VISIBLE);
            grab.setVisibility(View.GONE);
        }
        helper.setText(R.id.addlocation,item.getAddressInfo());
        helper.setText(R.id.tv_grab_distance,item.getDistance());
    }
}
