/*
 * Binds one GecbDetailscenterBean.InfoBean to a row with six image slots. Glide loads each slot
 * with 10-pixel rounded corners. A slot is hidden when its URL is null, and each slot gets a click
 * listener. A tap starts OtherActivity with the list of all six URLs under "enlargeImage" and the
 * tapped slot's own URL under the key "pictureUrl1". The six ImageView fields are reassigned on
 * every bind, so they refer to the row bound last.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class ComBiddRecyAdapter extends BaseQuickAdapter<GecbDetailscenterBean.InfoBean, BaseViewHolder> {

 /**
  * Slot views of the row bound most recently; convert reassigns all six before it uses them.
  */
 private ImageView ivCombiddRecy1;
 private ImageView ivCombiddRecy2;
 private ImageView ivCombiddRecy3;
 private ImageView ivCombiddRecy4;
 private ImageView ivCombiddRecy5;
 private ImageView ivCombiddRecy6;

 public ComBiddRecyAdapter(int layoutResId, List<GecbDetailscenterBean.InfoBean> data) {
  super(layoutResId, data);
 }

 @Override
 protected void convert(BaseViewHolder helper, GecbDetailscenterBean.InfoBean item) {
  ivCombiddRecy1 = helper.getView(R.id.iv_combidd_recy1);
  ivCombiddRecy2 = helper.getView(R.id.iv_combidd_recy2);
  ivCombiddRecy3 = helper.getView(R.id.iv_combidd_recy3);
  ivCombiddRecy4 = helper.getView(R.id.iv_combidd_recy4);
  ivCombiddRecy5 = helper.getView(R.id.iv_combidd_recy5);
  ivCombiddRecy6 = helper.getView(R.id.iv_combidd_recy6);
  String pictureUrl1 = item.getPictureUrl1();
   // URLs 2 to 6 are cast to String, so a getter that returned a non-String value would throw
   // ClassCastException here.
   String pictureUrl2 = (String) item.getPictureUrl2();
  String pictureUrl3 = (String) item.getPictureUrl3();
   String pictureUrl4 = (String) item.getPictureUrl4();
  String pictureUrl5 = (String) item.getPictureUrl5();
   String pictureUrl6 = (String) item.getPictureUrl6();

  // One RequestOptions instance is shared by all six loads, so every slot gets the same corner
  // radius.
  RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
  Glide.with(mContext).load(item.getPictureUrl1()).apply(options).into(ivCombiddRecy1);
  Glide.with(mContext).load(item.getPictureUrl2()).apply(options).into(ivCombiddRecy2);
  Glide.with(mContext).load(item.getPictureUrl3()).apply(options).into(ivCombiddRecy3);
  Glide.with(mContext).load(item.getPictureUrl4()).apply(options).into(ivCombiddRecy4);
  Glide.with(mContext).load(item.getPictureUrl5()).apply(options).into(ivCombiddRecy5);
  Glide.with(mContext).load(item.getPictureUrl6()).apply(options).into(ivCombiddRecy6);
  // The list keeps nulls in place, so it always has six entries and index i matches slot i+1. The
  // viewer therefore gets the pictures in the same order as the grid.
  ArrayList<String> imgUrl = new ArrayList<>();
  imgUrl.add(pictureUrl1);
  imgUrl.add(pictureUrl2);
  imgUrl.add(pictureUrl3);
  imgUrl.add(pictureUrl4);
  imgUrl.add(pictureUrl5);
  imgUrl.add(pictureUrl6);
  // hide image slots that have no picture URL, show the others (the row may be recycled)
  for (int i = 0;i<imgUrl.size();i++){
   // A slot is shown whenever its URL is non-null. An empty string counts as present and stays
   // visible.
   if (imgUrl.get(0)==null){
    ivCombiddRecy1.setVisibility(View.GONE);
   } else {
    ivCombiddRecy1.setVisibility(View.VISIBLE);
   }
   if (imgUrl.get(1)==null){
    ivCombiddRecy2.setVisibility(View.GONE);
   } else {
    ivCombiddRecy2.setVisibility(View.VISIBLE);
   }
   if (imgUrl.get(2)==null){
    ivCombiddRecy3.setVisibility(View.GONE);
   } else {
    ivCombiddRecy3.setVisibility(View.VISIBLE);
   }
   if (imgUrl.get(3)==null){
    ivCombiddRecy4.setVisibility(View.GONE);
   } else {
    ivCombiddRecy4.setVisibility(View.VISIBLE);
   }
   if (imgUrl.get(4)==null){
    ivCombiddRecy5.setVisibility(View.GONE);
   } else {
    ivCombiddRecy5.setVisibility(View.VISIBLE);
   }
   if (imgUrl.get(5)==null){
    ivCombiddRecy6.setVisibility(View.GONE);
   } else {
    ivCombiddRecy6.setVisibility(View.VISIBLE);
   }
  }
  // Listeners are set again on every bind, so a recycled row opens the current item's pictures.
  // They capture the local URLs and list, not the view fields.
  ivCombiddRecy1.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(mContext, OtherActivity.class);
    intent.putStringArrayListExtra("enlargeImage", imgUrl);
    // The tapped URL always travels under the key "pictureUrl1", whichever slot was tapped; slot 1
    // sends pictureUrl1 here.
    intent.putExtra("pictureUrl1", pictureUrl1);
    mContext.startActivity(intent);
   }
  });
  ivCombiddRecy2.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(mContext, OtherActivity.class);
    intent.putStringArrayListExtra("enlargeImage", imgUrl);
    // Slot 2 sends its own URL, pictureUrl2, under that same "pictureUrl1" key; slots 3 to 6
    // follow the same pattern.
    intent.putExtra("pictureUrl1", pictureUrl2);
    mContext.startActivity(intent);
   }
  });
  ivCombiddRecy3.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(mContext, OtherActivity.class);
    intent.putStringArrayListExtra("enlargeImage", imgUrl);
    intent.putExtra("pictureUrl1", pictureUrl3);
    mContext.startActivity(intent);
   }
  });
  ivCombiddRecy4.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(mContext, OtherActivity.class);
    intent.putStringArrayListExtra("enlargeImage", imgUrl);
    intent.putExtra("pictureUrl1", pictureUrl4);
    mContext.startActivity(intent);
   }
  });
  ivCombiddRecy5.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(mContext, OtherActivity.class);
    intent.putStringArrayListExtra("enlargeImage", imgUrl);
    intent.putExtra("pictureUrl1", pictureUrl5);
    mContext.startActivity(intent);
   }
  });
  ivCombiddRecy6.setOnClickListener(new View.OnClickListener() {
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
