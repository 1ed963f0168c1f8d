/*
 * Binds one comment row: the commenter's phone suffix, message and update time, plus a
 * circle-cropped avatar loaded with Glide. When the commenter has no avatar URL, a bundled
 * drawable is shown instead, so every row gets an image.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.CommentBean;

import java.util.List;

public class DetailsAdapter extends BaseQuickAdapter<CommentBean.RowsBean,BaseViewHolder> {


    public DetailsAdapter(int layoutResId, List<CommentBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.RowsBean item) {
        // A null item only raises a toast ("数据为空"). The row's views are not touched, so a recycled
        // row still shows its earlier content.
        if (item==null){
            Toast.makeText(mContext, "数据为空", Toast.LENGTH_SHORT).show();
        }else {
            // last four digits of the phone number
            String phoneTail = item.getPhone().substring(item.getPhone().length() - 4);
            ImageView user_icon = helper.getView(R.id.details_img_commonuuid);
            // A phone shorter than four characters makes the substring above throw
            // StringIndexOutOfBoundsException. For example, "13912345678" shows "尾号5678".
            helper.setText(R.id.details_phone_commonuuid,"尾号"+phoneTail);
            helper.setText(R.id.details_lancher_commonuuid, item.getLeaveMessage());
            helper.setText(R.id.details_time_commonuuid, item.getUpdateTime());

            // Both branches apply the same CircleCrop, so placeholder and real avatars look alike.
            // Loading the drawable also replaces any avatar that a recycled row still showed.
            if (item.getUserUrl()==null){
                Glide.with(mContext)
                        .load(R.drawable.back_suspension)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(user_icon);
            }else {
                Glide.with(mContext)
                        .load(item.getUserUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(user_icon);
            }
        }

    }

}
