/*
 * Fills one row of a list of people. Each row shows a label built from the last four digits of the
 * phone number, a circular photo, a description, a service count and a distance.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SeverListBean;

import java.util.List;

public class ServerlistAdapter extends BaseQuickAdapter <SeverListBean.RowsBean,BaseViewHolder>{
    public ServerlistAdapter(int layoutResId, List<SeverListBean.RowsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SeverListBean.RowsBean item) {
        // The number's last four digits, for example "13812345678" gives "5678".
        String phoneTail = item.getServerPhone().substring(item.getServerPhone().length() - 4);
        // The tail is appended to a fixed prefix. The phone value must have at least four
        // characters for the substring above.
        helper.setText(R.id.tv_server_list_name,"尾号"+phoneTail);

        ImageView iv_server_icon = helper.getView(R.id.iv_server_icon);
        // CircleCrop crops the loaded photo to a circle before it is placed in the view.
        Glide.with(mContext)
                .load(item.getPhotoUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_server_icon);

        helper.setText(R.id.tv_server_details,item.getServiceDescription());
        // A null count is shown as 0. Without this check, string concatenation would print the
        // word null.
        if(item.getServerCount() == null){
            helper.setText(R.id.tv_server_num,"服务数量:0");
        }else{
            helper.setText(R.id.tv_server_num,"服务数量:"+item.getServerCount());
        }

        // The distance is shown exactly as the bean returns it, with no unit or rounding added
        // here.
        helper.setText(R.id.tv_server_distance,"距您:"+item.getDistance());
    }
}
