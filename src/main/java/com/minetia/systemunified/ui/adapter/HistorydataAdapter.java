/*
 * Binds one HistoryDataBean.RowsBean to a history row. The item's type string selects a fixed
 * Chinese title, and the score text, phone and creation time are shown as given.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.HistoryDataBean;

import java.util.List;

public class HistorydataAdapter extends BaseQuickAdapter<HistoryDataBean.RowsBean, BaseViewHolder> {

    public HistorydataAdapter(int layoutResId, List<HistoryDataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDataBean.RowsBean item) {
        String type = item.getType();
        // Types "1" to "10" are compared as strings, and each picks one label. Any other value
        // leaves the title as the layout or the previous bind left it. A null type throws at the
        // first equals.
        if (type.equals("1")) {
            helper.setText(R.id.tv_history_title_type, "广而告之电话支付");

        } else if (type.equals("2")) {
            helper.setText(R.id.tv_history_title_type, "服务者详情电话支付");

        } else if (type.equals("3")) {
            helper.setText(R.id.tv_history_title_type, "发布广而告之支付");
        } else if (type.equals("4")) {
            helper.setText(R.id.tv_history_title_type, "发单支付");
        } else if (type.equals("5")) {
            helper.setText(R.id.tv_history_title_type, "竞价支付");

        } else if (type.equals("6")) {
            helper.setText(R.id.tv_history_title_type, "二维码推广");
        } else if (type.equals("7")) {
            helper.setText(R.id.tv_history_title_type, "面对面分享");

        }else if (type.equals("8")) {
            helper.setText(R.id.tv_history_title_type, "H5页面分享");

        }else if (type.equals("9")) {
            helper.setText(R.id.tv_history_title_type, "登录获取");

        }else if (type.equals("10")) {
            // Only the exact string "10" matches here; a value such as "010" or " 10" matches no
            // branch.
            helper.setText(R.id.tv_history_title_type,"后台推送");
    }
        ImageView view = helper.getView(R.id.iv_history_icon);
        // Score, phone and creation time are shown exactly as the getters return them, with no
        // formatting.
        helper.setText(R.id.tv_history_num,item.getScoreShow());
        helper.setText(R.id.tv_history_phone,item.getPhone());
        helper.setText(R.id.tv_history_time_updata,item.getCreateTime());
}
}
