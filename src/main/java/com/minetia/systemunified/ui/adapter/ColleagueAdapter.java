/*
 * Fills one row per SendListBean.ListBean. It loads the avatar with Glide and shows the phone's
 * last four digits, the address, distance, title, content, second-level classification name and
 * need time.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SendListBean;

import java.util.List;

public class ColleagueAdapter extends BaseQuickAdapter<SendListBean.ListBean, BaseViewHolder> {


    /**
     * Scratch value for the row being bound; each convert overwrites it before use.
     */
    private String phoneTail;

    public ColleagueAdapter(int layoutResId, List<SendListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendListBean.ListBean item) {

        ImageView user_icon = helper.getView(R.id.my_colleague_icon);
        Glide.with(mContext).load(item.getPictureUrl1()).into(user_icon);

        // last four digits of the phone number
        phoneTail = item.getPhone().substring(item.getPhone().length() - 4);
        String distance = item.getDistance();
        helper.setText(R.id.addlocation, item.getAddressInfo());
        // A null distance shows "0km" instead, so a recycled row never keeps the previous item's
        // distance.
        if (distance != null) {
            helper.setText(R.id.tv_my_distance, item.getDistance());
        } else {
            helper.setText(R.id.tv_my_distance, "0km");
        }
        // A phone shorter than four characters makes the substring above throw
        // StringIndexOutOfBoundsException before this line runs. For example, "13912345678" shows
        // "尾号:5678".
        helper.setText(R.id.my_colleague_phone, "尾号:" + phoneTail);
        helper.setText(R.id.my_colleague_title, item.getTitle());
        helper.setText(R.id.my_colleague_message, item.getContent());
        helper.setText(R.id.my_colleague_label, item.getClassificationTwoName());
        // Concatenating with "" turns whatever getNeedtime returns into text; a null need time
        // shows as "null".
        helper.setText(R.id.my_colleague_time, item.getNeedtime() + "");


    }
}
