/*
 * Fills a row for one MyServerBean.ListBean with a circle-cropped photo, the last four phone
 * digits, the title, content, classification name and update time. It also shows a distance label,
 * but only when the item has a distance.
 */
package com.minetia.systemunified.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MyServerBean;

import java.util.List;

public class MyServiceAdapter extends BaseQuickAdapter<MyServerBean.ListBean,BaseViewHolder> {

    public MyServiceAdapter(int layoutResId, List<MyServerBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServerBean.ListBean item) {
        ImageView myColleagueIcon = helper.getView(R.id.my_colleague_icon);
        // CircleCrop crops the photo to a circle before Glide puts it into the view.
        Glide.with(mContext).load(item.getPhotoUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(myColleagueIcon);
        // The number's last four digits: 12345678901 gives 8901. A null phone throws
        // NullPointerException.
        helper.setText(R.id.my_colleague_phone,"尾号:"+item.getPhone().substring(item.getPhone().length() - 4));
        helper.setText(R.id.my_colleague_title,item.getTitle());
        helper.setText(R.id.my_colleague_message,item.getContent());
        helper.setText(R.id.my_colleague_label,item.getClassificationTwoName());
        helper.setText(R.id.my_colleague_time,item.getUpdateTime());

        TextView tvMyDistance = helper.getView(R.id.tv_my_distance);
        // The distance is typed Object, so its text comes from string concatenation; a null
        // distance hides the label with GONE so it takes no space.
        Object distance = item.getDistance();

        if (distance!=null){
            // Set VISIBLE explicitly because a recycled row may have hidden this label for an
            // earlier item.
            tvMyDistance.setVisibility(View.VISIBLE);
            tvMyDistance.setText(""+distance);
        }else {
            tvMyDistance.setVisibility(View.GONE);
        }
    }
}
