/*
 * Binds leaderboard rows, each showing a rank number, a phone tail, a round avatar and a score.
 * convert hands every row to test, which does all the binding. Ranks one to three get a medal
 * background and blue text; every other rank gets a cleared background and black text. phoneTail
 * and userPhotoUrl are fields that are overwritten on each bind and only used within that bind.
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
import com.minetia.systemunified.data.bean.UserListBean;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<UserListBean.RowsBean, BaseViewHolder> {
    /**
     * Holds the avatar source of the row being bound; null selects the default image.
     */
    private Object userPhotoUrl;
    private String phoneTail;

    public RankingAdapter(int layoutResId, List<UserListBean.RowsBean> data) {

        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserListBean.RowsBean item) {
        test(helper, item);
    }

    /**
     * Public, so the binding can also be run on a holder and item outside convert; it reads only
     * the item and writes only the holder's views and the two fields.
     */
    public void test(BaseViewHolder helper, UserListBean.RowsBean item) {
        TextView tv_moneys = helper.getView(R.id.ranking_money);
        TextView tv_rankingBack = helper.getView(R.id.iv_rangking_back);
        TextView tv_phone = helper.getView(R.id.user_phone_king);
        ImageView iv_head = helper.getView(R.id.ranking_img);
        TextView tv_num = helper.getView(R.id.tv_num);
        //从后台得到的结果
        int index = item.getIndex();
        String userPhone = item.getUserPhone();
        // "12345678901" shows "尾号8901". An empty phone shows no tail, also on a recycled row.
        if (!userPhone.equals("")) {
            // Needs at least four characters; a shorter non-empty phone makes substring throw.
            phoneTail = userPhone.substring(userPhone.length() - 4, userPhone.length());
            helper.setText(R.id.user_phone_king, "尾号" + phoneTail);
        } else {
            phoneTail = "";
            helper.setText(R.id.user_phone_king, "");
        }
        userPhotoUrl = item.getUserPhotoUrl();

        //测试index是否为1
        if (index == 1) {
            tv_rankingBack.setBackgroundResource(R.mipmap.jinking);
            tv_num.setTextSize(14);
            tv_moneys.setTextColor(Color.parseColor("#3D86FF"));
            tv_num.setTextColor(Color.parseColor("#FFFFFF"));
            tv_phone.setTextColor(Color.parseColor("#3D86FF"));
            // Writes the same tail text that was already set above.
            helper.setText(R.id.user_phone_king, "尾号" + phoneTail);

        } else if (index == 2) {
            tv_rankingBack.setBackgroundResource(R.mipmap.yinking);
            tv_num.setTextSize(14);
            tv_phone.setTextColor(Color.parseColor("#3D86FF"));
            helper.setText(R.id.user_phone_king, "尾号" + phoneTail);
            tv_num.setTextColor(Color.parseColor("#FFFFFF"));
            tv_moneys.setTextColor(Color.parseColor("#3D86FF"));

        } else if (index == 3) {
            tv_rankingBack.setBackgroundResource(R.mipmap.tongking);
            tv_num.setTextSize(14);
            tv_phone.setTextColor(Color.parseColor("#3D86FF"));
            helper.setText(R.id.user_phone_king, "尾号" + phoneTail);
            tv_num.setTextColor(Color.parseColor("#FFFFFF"));
            tv_moneys.setTextColor(Color.parseColor("#3D86FF"));
        } else {
            tv_rankingBack.setBackgroundResource(0);
            tv_phone.setTextColor(Color.parseColor("#000000"));
            tv_moneys.setTextColor(Color.parseColor("#000000"));
            tv_num.setTextColor(Color.parseColor("#000000"));
        }
        // Rank is shown as plain digits, e.g. index 12 gives "12".
        helper.setText(R.id.tv_num, index + "");

        if (userPhotoUrl == null) {
            // Both branches apply a circle crop, so the default image and uploaded photos come out
            // the same shape.
            Glide.with(mContext).load(R.mipmap.points).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(iv_head);
        } else {//有图片
            Glide.with(mContext).load(userPhotoUrl).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(iv_head);
        }
        // A null score shows "0"; any other value is shown through string concatenation.
        if (item.getUserIntegralScore() == null) {
            helper.setText(R.id.ranking_money, "0");
        } else {
            helper.setText(R.id.ranking_money, item.getUserIntegralScore()+"");
        }
    }
}
