/*
 * Binds bid rows, each showing a round avatar, a phone tail, a service count, a bid amount in yuan
 * and a distance, all taken from one ScreenBean.RowsBean per row. iv_screen_phoneurl is reassigned
 * on each bind and so holds the last row's avatar view.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ScreenBean;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<ScreenBean.RowsBean, BaseViewHolder> {

    private TextView bt_screen_money;
    private ImageView iv_screen_phoneurl;

    public ScreenAdapter(int layoutResId, List<ScreenBean.RowsBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean.RowsBean item) {
        //头像，圆形裁剪
        iv_screen_phoneurl = helper.getView(R.id.screen_phoneurl);
        Glide.with(mContext).load(item.getUserUrl())
                .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
                .into(iv_screen_phoneurl);
        //电话
        String phone = item.getPhone();
        //得到电话号码的尾数
        String phoneTail = phone.substring(phone.length() - 4, phone.length());
        // phoneTail is the last four characters of phone, e.g. "13900001111" shows "尾号1111", so
        // phone must be non-null with at least four characters.
        helper.setText(R.id.user_phone, "尾号" + phoneTail);
        //服务次数
        Object serviceCount = item.getServiceCount();
        // serviceCount is an Object; only an empty string is replaced by "0", and any other value
        // is printed through string concatenation.
        if ("".equals(serviceCount)){
            helper.setText(R.id.server_screen_num, "服务次数"+"    "+"0"+"次");
        }else{
            helper.setText(R.id.server_screen_num, "服务次数"+"    "+serviceCount+"次");
        }

        //出价
        helper.setText(R.id.tv_screen_money, "出价:"+item.getMoney()+"元");
        //距离
        helper.setText(R.id.tvscreendistance, item.getDistance());

    }
}
