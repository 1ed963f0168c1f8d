/*
 * Binds one HistoryBean.ListBean to a history row: the avatar via Glide, second-level
 * classification, phone suffix, title, content, need time and address.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.HistoryBean;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.ListBean,BaseViewHolder> {

    /**
     * Overwritten by every convert, so it holds the grab id of the row bound last, not of any
     * particular row.
     */
    private int grabSingleId;

    public HistoryAdapter(int layoutResId, List<HistoryBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Creates the adapter with no initial list; rows must be supplied later through
     * BaseQuickAdapter's data methods.
     */
    public HistoryAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean.ListBean item) {

        ImageView user_icon = helper.getView(R.id.user_icon_history);
        Glide.with(mContext).load(item.getPictureUrl1()).into(user_icon);
        helper.setText(R.id.tv_history_label,item.getClassificationTwoName());

        String phone = item.getPhone();
        // An empty phone shows no suffix, also on a recycled row. A null phone passes this check
        // and throws at phone.length().
        if (!"".equals(item.getPhone())){
            // last four digits of the phone number
            phone = phone.substring(phone.length()-4,phone.length());
            // For example, "13800001234" becomes "1234" and shows as "尾号1234". A phone of one to
            // three characters throws at the substring above.
            helper.setText(R.id.history_tv_phone,"尾号"+phone);
        } else {
            helper.setText(R.id.history_tv_phone,"");
        }
        helper.setText(R.id.history_tv_title,item.getTitle());
        helper.setText(R.id.history_tv_message,item.getContent());
        helper.setText(R.id.tv_history_time,item.getNeedtime());
        helper.setText(R.id.addlocation,item.getAddressInfo());
        grabSingleId = item.getGrabSingleId();
        String commonUuid = item.getCommonUuid();


    }
}
