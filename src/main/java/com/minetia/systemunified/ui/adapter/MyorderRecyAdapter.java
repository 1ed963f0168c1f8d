/*
 * Binds one service-order item into a row of six image slots, each of which opens an image viewer
 * when tapped. convert loads picture URLs one to six into the six ImageViews with Glide and
 * collects the same URLs, in that order, into a list. It then gives every slot a listener that
 * starts OtherActivity with the full list and the tapped slot's URL. All state is local to each
 * bind, so a recycled row takes its pictures, list and click targets from the item it was bound to
 * last.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-我的订单-服务的订单界面
 */

public class MyorderRecyAdapter extends BaseQuickAdapter<MyorderServerceBean.DataBean, BaseViewHolder> {
    /**
     * layoutResId must name a layout with the six iv_combidd_recy ids looked up in convert.
     */
    public MyorderRecyAdapter(int layoutResId, List<MyorderServerceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyorderServerceBean.DataBean item) {

        ImageView iv_Img1 = helper.getView(R.id.iv_combidd_recy1);
        ImageView iv_Img2 = helper.getView(R.id.iv_combidd_recy2);
        ImageView iv_Img3 = helper.getView(R.id.iv_combidd_recy3);
        ImageView iv_Img4 = helper.getView(R.id.iv_combidd_recy4);
        ImageView iv_Img5 = helper.getView(R.id.iv_combidd_recy5);
        ImageView iv_Img6 = helper.getView(R.id.iv_combidd_recy6);
        // Slot N shows picture N; each load starts on its own and finishes asynchronously, so the
        // six images may appear in any order.
        Glide.with(mContext).load(item.getPictureUrl1()).into(iv_Img1);
        Glide.with(mContext).load(item.getPictureUrl2()).into(iv_Img2);
        Glide.with(mContext).load(item.getPictureUrl3()).into(iv_Img3);
        Glide.with(mContext).load(item.getPictureUrl4()).into(iv_Img4);
        Glide.with(mContext).load(item.getPictureUrl5()).into(iv_Img5);
        Glide.with(mContext).load(item.getPictureUrl6()).into(iv_Img6);
        String pictureUrl1 = item.getPictureUrl1();
        String pictureUrl2 = item.getPictureUrl2();
        String pictureUrl3 = item.getPictureUrl3();
        String pictureUrl4 = item.getPictureUrl4();
        String pictureUrl5 = item.getPictureUrl5();
        String pictureUrl6 = item.getPictureUrl6();
        // Position i of the list is picture i+1, so the viewer receives the pictures in the same
        // order as the slots, with null entries kept in place.
        ArrayList<String> imgUrl = new ArrayList<>();
        imgUrl.add(pictureUrl1);
        imgUrl.add(pictureUrl2);
        imgUrl.add(pictureUrl3);
        imgUrl.add(pictureUrl4);
        imgUrl.add(pictureUrl5);
        imgUrl.add(pictureUrl6);
        // The six listeners differ only in the URL they send, and each one captures the locals of
        // this bind.
        iv_Img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                // The extra key stays "pictureUrl1" for every slot, e.g. tapping the fifth slot
                // puts pictureUrl5 under it.
                intent.putExtra("pictureUrl1", pictureUrl1);
                mContext.startActivity(intent);
            }
        });
        iv_Img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl2);
                mContext.startActivity(intent);
            }
        });
        iv_Img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl3);
                mContext.startActivity(intent);
            }
        });
        iv_Img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl4);
                mContext.startActivity(intent);
            }
        });
        iv_Img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl5);
                mContext.startActivity(intent);
            }
        });
        iv_Img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl6);
                mContext.startActivity(intent);
            }
        });
    }
}
