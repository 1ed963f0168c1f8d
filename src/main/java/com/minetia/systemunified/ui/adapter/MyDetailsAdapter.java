/*
 * Binds a DetailsBean.DataBean to a row holding a single banner image. The six picture URLs are
 * tried in order, and each non-null one is loaded into that same view, so the request for the last
 * non-null URL is the one that stays. A null URL hides the view with INVISIBLE, which keeps its
 * space. The check at the end makes the view visible again whenever any of the six URLs is set.
 */
package com.minetia.systemunified.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.DetailsBean;

import java.util.List;

public class MyDetailsAdapter extends BaseQuickAdapter<DetailsBean.DataBean,BaseViewHolder> {

    public MyDetailsAdapter(int layoutResId, List<DetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean item) {
        ImageView ivDetailsImgBanner = helper.getView(R.id.iv_details_img_banner);
        // Example: URLs 1 and 3 set, the others null. URL 1 loads, then URL 3 replaces it; the
        // nulls for 2, 4, 5 and 6 each set INVISIBLE, and the final check shows the view with
        // picture 3.
        if (item.getPictureUrl1() == null){
            // INVISIBLE, unlike GONE, keeps the banner's space in the layout.
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl1()).into(ivDetailsImgBanner);
        }
        if (item.getPictureUrl2() == null){
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl2()).into(ivDetailsImgBanner);
        }
        if (item.getPictureUrl3() == null){
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl3()).into(ivDetailsImgBanner);
        }
        if (item.getPictureUrl4() == null){
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl4()).into(ivDetailsImgBanner);
        }
        if (item.getPictureUrl5() == null){
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl5()).into(ivDetailsImgBanner);
        }
        if (item.getPictureUrl6() == null){
            ivDetailsImgBanner.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(mContext).load(item.getPictureUrl6()).into(ivDetailsImgBanner);
        }
        // Shown whenever one of the six has a picture, also on a recycled row.
        if (item.getPictureUrl1() != null || item.getPictureUrl2() != null || item.getPictureUrl3() != null
                || item.getPictureUrl4() != null || item.getPictureUrl5() != null || item.getPictureUrl6() != null) {
            ivDetailsImgBanner.setVisibility(View.VISIBLE);
        }
    }
}
