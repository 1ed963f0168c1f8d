/*
 * Binds a HistoryDetailsBean.InfoBean to a row of six image slots. Glide loads each slot's URL
 * with no transformation. Each slot gets a click listener that starts OtherActivity with all six
 * URLs under "enlargeImage" and the tapped slot's URL under "pictureUrl1". Slot visibility is left
 * as the layout defines it.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.HistoryDetailsBean;
import com.minetia.systemunified.ui.activity.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailsImgAdapter extends BaseQuickAdapter<HistoryDetailsBean.InfoBean, BaseViewHolder> {

    public HistoryDetailsImgAdapter(int layoutResId, List<HistoryDetailsBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDetailsBean.InfoBean item) {
        // Slot views are locals, looked up fresh from this row's holder on every bind.
        ImageView iv_combidd_recy1 = helper.getView(R.id.iv_combidd_recy1);
        ImageView iv_combidd_recy2= helper.getView(R.id.iv_combidd_recy2);
        ImageView iv_combidd_recy3 = helper.getView(R.id.iv_combidd_recy3);
        ImageView iv_combidd_recy4= helper.getView(R.id.iv_combidd_recy4);
        ImageView iv_combidd_recy5 = helper.getView(R.id.iv_combidd_recy5);
        ImageView iv_combidd_recy6= helper.getView(R.id.iv_combidd_recy6);
        String pictureUrl1 = item.getPictureUrl1();
        String pictureUrl2 = item.getPictureUrl2();
        String pictureUrl3 = item.getPictureUrl3();
        String pictureUrl4 = item.getPictureUrl4();
        String pictureUrl5 = item.getPictureUrl5();
        String pictureUrl6 = item.getPictureUrl6();
        // Each load targets a view of this row, so Glide replaces whatever a recycled row showed
        // before.
        Glide.with(mContext).load(item.getPictureUrl1()).into(iv_combidd_recy1);
        Glide.with(mContext).load(item.getPictureUrl2()).into(iv_combidd_recy2);
        Glide.with(mContext).load(item.getPictureUrl3()).into(iv_combidd_recy3);
        Glide.with(mContext).load(item.getPictureUrl4()).into(iv_combidd_recy4);
        Glide.with(mContext).load(item.getPictureUrl5()).into(iv_combidd_recy5);
        Glide.with(mContext).load(item.getPictureUrl6()).into(iv_combidd_recy6);
        // Null URLs stay in the list, so it always has six entries in slot order; index 0 is slot
        // 1.
        ArrayList<String> imgUrl = new ArrayList<>();
        imgUrl.add(pictureUrl1);
        imgUrl.add(pictureUrl2);
        imgUrl.add(pictureUrl3);
        imgUrl.add(pictureUrl4);
        imgUrl.add(pictureUrl5);
        imgUrl.add(pictureUrl6);
        // Listeners are replaced on every bind, so a recycled row opens the current item's
        // pictures. Each listener captures effectively final locals, as Java requires for
        // anonymous classes.
        iv_combidd_recy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                // The same list object goes into every slot's intent and carries all six URLs,
                // nulls included.
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                // The tapped URL always goes under the key "pictureUrl1": slot 1 passes
                // pictureUrl1, slot 2 pictureUrl2, and so on up to slot 6.
                intent.putExtra("pictureUrl1", pictureUrl1);
                mContext.startActivity(intent);
            }
        });
        iv_combidd_recy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                // Slot 2 passes its own URL, pictureUrl2, under that same key.
                intent.putExtra("pictureUrl1", pictureUrl2);
                mContext.startActivity(intent);
            }
        });
        iv_combidd_recy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl3);
                mContext.startActivity(intent);
            }
        });
        iv_combidd_recy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl4);
                mContext.startActivity(intent);
            }
        });
        iv_combidd_recy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl5);
                mContext.startActivity(intent);
            }
        });
        iv_combidd_recy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on each tap, so extras from an earlier tap never carry
                // over.
                Intent intent = new Intent(mContext, OtherActivity.class);
                intent.putStringArrayListExtra("enlargeImage", imgUrl);
                intent.putExtra("pictureUrl1", pictureUrl6);
                mContext.startActivity(intent);
            }
        });
    }
}
