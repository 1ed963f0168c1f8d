/*
 * Binds one DetailsBean.DataBean to a row of six image slots. Each slot loads its picture URL with
 * Glide, any slot whose URL is null is hidden, and tapping a visible slot opens OtherActivity. The
 * six URLs are gathered in slot order into one list that all six click handlers share. Each
 * handler sends that list plus the tapped slot's own URL, so the receiving screen gets both the
 * full set and the chosen picture. The listeners are set again on every bind.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgRecyAdapter extends BaseQuickAdapter<DetailsBean.DataBean,BaseViewHolder> {
    private int count = 0;
    Bitmap bmp;
    ImageView iv;
    float scaleHeight, scaleWidth;
    int screenHeight, screenWidth;
    {
        scaleHeight = 1;
        scaleWidth = 1;
    }
    /**
     * BaseQuickAdapter keeps data as the row list, inflates layoutResId for each row and calls
     * convert to bind one item to it.
     */
    public ImgRecyAdapter(int layoutResId, List<DetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean item) {
        // A recycled row still carries the listeners set for its earlier item until the
        // setOnClickListener calls below replace them.
        ImageView ivImgRecy1 = helper.getView(R.id.iv_img_recy1);
        ImageView ivImgRecy2 = helper.getView(R.id.iv_img_recy2);
        ImageView ivImgRec3 = helper.getView(R.id.iv_img_rec3);
        ImageView ivImgRec4 = helper.getView(R.id.iv_img_rec4);
        ImageView ivImgRec5 = helper.getView(R.id.iv_img_rec5);
        ImageView ivImgRecy6 = helper.getView(R.id.iv_img_recy6);

        String pictureUrl1 = item.getPictureUrl1();
        String pictureUrl2 = item.getPictureUrl2();
        String pictureUrl3 = item.getPictureUrl3();
        String pictureUrl4 = item.getPictureUrl4();
        String pictureUrl5 = item.getPictureUrl5();
        final String pictureUrl6 = item.getPictureUrl6();

        // Each view gets its own request with the adapter's context; loading a new URL into a
        // recycled view replaces that view's earlier request.
        Glide.with(mContext).load(item.getPictureUrl1()).into(ivImgRecy1);
        Glide.with(mContext).load(item.getPictureUrl2()).into(ivImgRecy2);
        Glide.with(mContext).load(item.getPictureUrl3()).into(ivImgRec3);
        Glide.with(mContext).load(item.getPictureUrl4()).into(ivImgRec4);
        Glide.with(mContext).load(item.getPictureUrl5()).into(ivImgRec5);
        Glide.with(mContext).load(item.getPictureUrl6()).into(ivImgRecy6);



        // Holds the six URLs in slot order, nulls included; every click handler shares this one
        // list, so its order must stay matched to the six views.
        final ArrayList<String> imgUrl = new ArrayList<>();

            imgUrl.add(pictureUrl1);
            imgUrl.add(pictureUrl2);
            imgUrl.add(pictureUrl3);
            imgUrl.add(pictureUrl4);
            imgUrl.add(pictureUrl5);
            imgUrl.add(pictureUrl6);
            // A null URL hides its slot with GONE, so the slot takes no space; an empty string
            // does not hide it. Any other slot is shown, also on a recycled row.
            for (int i=0;i<imgUrl.size();i++){
                if (imgUrl.get(0) == null){
                    ivImgRecy1.setVisibility(View.GONE);
                } else {
                    ivImgRecy1.setVisibility(View.VISIBLE);
                }
                if (imgUrl.get(1) == null){
                    ivImgRecy2.setVisibility(View.GONE);
                } else {
                    ivImgRecy2.setVisibility(View.VISIBLE);
                }
                if (imgUrl.get(2) == null){
                    ivImgRec3.setVisibility(View.GONE);
                } else {
                    ivImgRec3.setVisibility(View.VISIBLE);
                }
                if (imgUrl.get(3) == null){
                    ivImgRec4.setVisibility(View.GONE);
                } else {
                    ivImgRec4.setVisibility(View.VISIBLE);
                }
                if (imgUrl.get(4) == null){
                    ivImgRec5.setVisibility(View.GONE);
                } else {
                    ivImgRec5.setVisibility(View.VISIBLE);
                }
                if (imgUrl.get(5) == null){
                    ivImgRecy6.setVisibility(View.GONE);
                } else {
                    ivImgRecy6.setVisibility(View.VISIBLE);
                }
            }


            // Slot 1 has no empty-string test: imgUrl holds six entries here, so any tap on this
            // slot takes the else branch and opens OtherActivity.
            ivImgRecy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imgUrl.size()==0){
                        ToastUtil.show("当前没有网络信号"+pictureUrl1);
                    }else{
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        // The whole list is sent so the viewer receives every slot's URL in order.
                        // The tapped slot's own URL goes under the key pictureUrl1, and the other
                        // five handlers use that same key with their own URL.
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl1);
                        mContext.startActivity(intent);
                    }

                }
            });
            ivImgRecy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slots 2 to 6 open the viewer only when their URL is not the empty string,
                    // since a slot with an empty URL stays visible; a null URL cannot be tapped
                    // because its slot is GONE. Example: URLs a, b, "", d, null, f: tapping slot 3
                    // does nothing, slot 5 is hidden, and tapping slot 4 sends the list of six
                    // with pictureUrl1 set to d.
                    if(!"".equals(pictureUrl2)){
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl2);
                        mContext.startActivity(intent);
                    }

                }
            });
            ivImgRec3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!"".equals(pictureUrl3)){
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl3);
                        mContext.startActivity(intent);
                    }
                }
            });

            ivImgRec4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!"".equals(pictureUrl4)){
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl4);
                        mContext.startActivity(intent);
                    }
                }
            });

            ivImgRec5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!"".equals(pictureUrl5)){
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl5);
                        mContext.startActivity(intent);
                    }
                }
            });

            ivImgRecy6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!"".equals(pictureUrl6)){
                        Intent intent = new Intent(mContext, OtherActivity.class);
                        intent.putStringArrayListExtra("enlargeImage",imgUrl);
                        intent.putExtra("pictureUrl1",pictureUrl6);
                        mContext.startActivity(intent);
                    }
                }
            });

    }
}
