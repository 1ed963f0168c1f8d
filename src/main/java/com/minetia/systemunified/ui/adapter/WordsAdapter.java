/*
 * Shows a list of messages. Each row has a circular user image, a label built from the last four
 * digits of the phone number, the message text and the creation time as the bean gives it.
 */
package com.minetia.systemunified.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.WordsBean;

import java.util.List;

public class WordsAdapter extends BaseQuickAdapter<WordsBean.RowsBean,BaseViewHolder> {
    public WordsAdapter(int layoutResId, List<WordsBean.RowsBean> data) {
        super(layoutResId, data);
    }
        private ImageView ivWordsimg;

    @Override
    protected void convert(BaseViewHolder helper, WordsBean.RowsBean item) {
        ImageView iv_words_img = helper.getView(R.id.iv_words_img);
        item.getUserUrl();
         // The user image is cropped to a circle. It replaces any earlier load on a recycled view.
         Glide.with(mContext)
                .load(item.getUserUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_words_img);
        String phone = item.getPhone();
        // substring(length - 4, length) keeps the last four characters; for example, "0123456789"
        // gives "6789". The phone value must have at least four characters.
        helper.setText(R.id.tv_words_phone,"尾号"+phone.substring(phone.length()-4,phone.length()));
        helper.setText(R.id.tv_words_description,item.getLeaveMessage());
        // The creation time is shown unformatted, exactly as returned by the bean.
        helper.setText(R.id.tv_words_time,item.getCreateTime());
    }
}
