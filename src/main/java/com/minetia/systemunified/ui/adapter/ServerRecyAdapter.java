/*
 * Fills one row with six pictures from a data item and makes each picture open a larger view. Each
 * of the six image views gets its own picture URL, loaded by Glide. Each view also gets a click
 * handler. When its URL is not empty, the handler starts OtherActivity with that single URL. The
 * URL is passed twice: as a one-element list under "enlargeImage" and as a plain string under
 * "pictureUrl1". The handlers read the URL from the item captured at bind time, and they read it
 * when the click happens.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class ServerRecyAdapter extends BaseQuickAdapter<SeverDetailsBean.DataBean, BaseViewHolder> {
    /**
     * BaseQuickAdapter inflates the given layout for each row and calls convert with the matching
     * element of this list.
     */
    public ServerRecyAdapter(int layoutResId, List<SeverDetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SeverDetailsBean.DataBean item) {
        ImageView iv_server_recy1 = helper.getView(R.id.iv_server_recy1);
        ImageView iv_server_recy2 = helper.getView(R.id.iv_server_recy2);
        ImageView iv_server_recy3 = helper.getView(R.id.iv_server_recy3);
        ImageView iv_server_recy4 = helper.getView(R.id.iv_server_recy4);
        ImageView iv_server_recy5 = helper.getView(R.id.iv_server_recy5);
        ImageView iv_server_recy6 = helper.getView(R.id.iv_server_recy6);

        // Glide ties each load to mContext. Loading into a recycled ImageView replaces that view's
        // earlier request, so a reused row does not keep showing the previous item's picture.
        Glide.with(mContext).load(item.getPictureUrl1()).into(iv_server_recy1);
        Glide.with(mContext).load(item.getPictureUrl2()).into(iv_server_recy2);
        Glide.with(mContext).load(item.getPictureUrl3()).into(iv_server_recy3);
        Glide.with(mContext).load(item.getPictureUrl4()).into(iv_server_recy4);
        Glide.with(mContext).load(item.getPictureUrl5()).into(iv_server_recy5);
        Glide.with(mContext).load(item.getPictureUrl6()).into(iv_server_recy6);


        // setOnClickListener replaces any listener left from the item this view showed before, so
        // a click always refers to the item bound last.
        iv_server_recy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time and turned into a String with toString(). Any
                // change to the item after binding is therefore seen here.
                String pictureUrl = item.getPictureUrl1().toString();
                // An empty URL means there is no picture in this slot, so the click does nothing.
                if(!pictureUrl.equals("")){
                    // The list holds exactly one URL, the clicked one. For example, clicking the
                    // third image sends a one-element list with getPictureUrl3().
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    // The key "pictureUrl1" is used for every slot, so the receiving screen finds
                    // the clicked URL under that name whichever image was tapped.
                    intent.putExtra("pictureUrl1",pictureUrl);
                    // Started from the adapter's context; the extras above must be added before
                    // this call to reach OtherActivity.
                    mContext.startActivity(intent);
                }
            }
        });

        // Same flow as the first image, but for the second URL; the string extra is still keyed
        // "pictureUrl1".
        iv_server_recy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureUrl = item.getPictureUrl2().toString();
                if(!pictureUrl.equals("")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    intent.putExtra("pictureUrl1",pictureUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        // Third slot; same empty check and same pair of extras.
        iv_server_recy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureUrl = item.getPictureUrl3().toString();
                if(!pictureUrl.equals("")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    intent.putExtra("pictureUrl1",pictureUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        // Fourth slot, handled like the others.
        iv_server_recy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureUrl = item.getPictureUrl4().toString();
                if(!pictureUrl.equals("")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    intent.putExtra("pictureUrl1",pictureUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        // Fifth slot, handled like the others.
        iv_server_recy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureUrl = item.getPictureUrl5().toString();
                if(!pictureUrl.equals("")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    intent.putExtra("pictureUrl1",pictureUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        // Sixth and last slot, handled like the others.
        iv_server_recy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pictureUrl = item.getPictureUrl6().toString();
                if(!pictureUrl.equals("")){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pictureUrl);
                    Intent intent = new Intent(mContext, OtherActivity.class);
                    intent.putStringArrayListExtra("enlargeImage",list);
                    intent.putExtra("pictureUrl1",pictureUrl);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
