/*
 * Shows second-level classification names with circular images. If a listener has been set, a tap
 * on a row passes that row's item to the listener. The listener must be set with setImp before
 * rows are bound. Rows bound earlier get no click handler until they are bound again.
 */
package com.minetia.systemunified.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ShowBean;

import java.util.List;

public class ShowAdapter extends BaseQuickAdapter<ShowBean.RowsBean,BaseViewHolder> {
    public ShowAdapter(int layoutResId, List<ShowBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShowBean.RowsBean item) {
        helper.setText(R.id.tv_job,""+item.getClassificationTwoName());
        final ImageView iv_job = helper.getView(R.id.iv_job);
        // The image is loaded only when the adapter has a context; otherwise the row shows just
        // the text.
        if(mContext != null ) {
            Glide.with(mContext)
                    .load(item.getClassificationUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_job);
        }
        // The click listener is attached only if a callback exists at bind time.
        if(imp!=null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imp.ItemClick(item);
                }
            });
        }
    }

    /**
     * Package-private and null until setImp is called.
     */
    ShowAdapterImp imp;
    /**
     * Callback that receives the data item of the tapped row.
     */
    public interface ShowAdapterImp{
        void ItemClick(ShowBean.RowsBean item);
    }

    /**
     * Replaces any earlier callback. Rows already on screen keep the handler they were bound with,
     * which calls whichever callback this field holds when the tap happens.
     */
    public void setImp(ShowAdapterImp imp){
        this.imp=imp;
    }
}
