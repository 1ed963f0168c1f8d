/*
 * Binds one order-detail item into a row of six image slots, and tapping any slot opens an image
 * viewer. In convert, Glide loads each of the six picture URLs into its own ImageView. The same
 * six URLs are then gathered in slot order into one list. Each slot gets a click listener that
 * starts OtherActivity with that whole list plus the URL of the tapped slot, so the viewer gets
 * both the tapped picture and the rest. The list and URLs are built fresh on each bind, so a
 * recycled row never keeps the previous item's pictures.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-我的订单-有服务界面
 */

public class MyorderImgAdapter extends BaseQuickAdapter<MyorderDetailsBean.InfoBean, BaseViewHolder> {
    /**
     * The layout must contain the six ImageView ids looked up in convert; data holds the items,
     * one row each.
     */
    public MyorderImgAdapter(int layoutResId, List<MyorderDetailsBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyorderDetailsBean.InfoBean item) {
        ImageView iv_Img1 = helper.getView(R.id.iv_myorder_recy1);
        ImageView iv_Img2 = helper.getView(R.id.iv_myorder_recy2);
        ImageView iv_Img3 = helper.getView(R.id.iv_myorder_recy3);
        ImageView iv_Img4 = helper.getView(R.id.iv_myorder_recy4);
        ImageView iv_Img5 = helper.getView(R.id.iv_myorderr_recy5);
        ImageView iv_Img6 = helper.getView(R.id.iv_myorder_recy6);
        // Each URL is handed to Glide as it comes, with no null or empty check, and slot N always
        // shows picture N.
        Glide.with(mContext).load(item.getPictureUrl1()).into(iv_Img1);
        Glide.with(mContext).load(item.getPictureUrl2()).into(iv_Img2);
        Glide.with(mContext).load(item.getPictureUrl3()).into(iv_Img3);
        Glide.with(mContext).load(item.getPictureUrl4()).into(iv_Img4);
        Glide.with(mContext).load(item.getPictureUrl5()).into(iv_Img5);
        Glide.with(mContext).load(item.getPictureUrl6()).into(iv_Img6);

        String pictureUrl1 = item.getPictureUrl1();
        String pictureUrl2 = item.getPictureUrl2();
        // These four getters need a cast, so each value must be a String or null at runtime, or
        // the cast throws while the row is being bound.
        String pictureUrl3 = (String) item.getPictureUrl3();
        String pictureUrl4 = (String) item.getPictureUrl4();
        String pictureUrl5 = (String) item.getPictureUrl5();
        String pictureUrl6 = (String) item.getPictureUrl6();
        // Index i of this list holds picture i+1, matching the slot order, and all six listeners
        // of this row share this one list.
        ArrayList<String> imgUrl = new ArrayList<>();
        imgUrl.add(pictureUrl1);
        imgUrl.add(pictureUrl2);
        imgUrl.add(pictureUrl3);
        imgUrl.add(pictureUrl4);
        imgUrl.add(pictureUrl5);
        imgUrl.add(pictureUrl6);
        // Each listener captures this row's list and its own URL, so clicks on a reused row use
        // the values from its latest bind.
        iv_Img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                // The key is "pictureUrl1" for every slot and only its value changes, e.g. tapping
                // the third slot sends pictureUrl3 under this key.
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
