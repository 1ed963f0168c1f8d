/*
 * Binds each service row: the second-level classification name and an expiry label. Each row also
 * gets a pay button. Tapping it opens JfPayActivity with the row's classification ids, phone,
 * name, server id and a fixed type value.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.ui.activity.JfPayActivity;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.RowsBean,BaseViewHolder> {
    public ServiceListAdapter(int layoutResId, List<ServiceListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Overwritten on every bind, so it only holds the last bound row's value. The click handler
     * below does not read it.
     */
    private Object expirestime;
    @Override
    protected void convert(BaseViewHolder helper, final ServiceListBean.RowsBean item) {
        // Captured once at bind time. The click handler therefore sends the name as it was when
        // the row was shown, while the other extras are read at click time.
        final String body = item.getClassificationTwoName();
        helper.setText(R.id.tv_service_name,item.getClassificationTwoName());
        expirestime = item.getExpirestime();
        // Keeps the first ten characters of the value's string form. For example, a value shaped
        // like "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd" before the suffix is added. The string
        // needs at least ten characters.
        helper.setText(R.id.tv_service_time,expirestime.toString().substring(0,10)+"到期");



        ImageView register_pay = helper.getView(R.id.register_pay);
        // Replaced on every bind, so a recycled button always acts for the row's current item.
        register_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    final String classificationOneUuid = item.getClassificationOneUuid();//一级分类标识
                    final String classificationTwoUuid = item.getClassificationTwoUuid();//二级分类标识
                    final String telephone = item.getServerPhone();//用户手机号
                    item.getServerComment();
                    Intent intent = new Intent(mContext, JfPayActivity.class);
                    intent.putExtra("classificationOneUuid",classificationOneUuid);
                    intent.putExtra("classificationTwoUuid",classificationTwoUuid);
                    // The type extra is the same literal for every row of this list.
                    intent.putExtra("type","6");
                    intent.putExtra("phone",telephone);
                    intent.putExtra("body", body);
                    // Read from the item when the button is tapped, like the ids and phone above.
                    intent.putExtra("serverUuid",item.getServerUuid());
                    mContext.startActivity(intent);
            }
        });

    }
}
