/*
 * Backs a photo-picker grid that holds up to six chosen photos plus a trailing add cell. Photos
 * come in through addData and are read back through getDatas or getPhotoNum. While fewer than six
 * photos are held, getItemCount adds one extra row after them, and onBindViewHolder shows the
 * empty layout only in that row. Tapping the empty layout calls the PhotoImpl set by setImp, and
 * tapping a photo's delete icon removes that photo and redraws the whole grid.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.utils.BitmapUtil;
import com.minetia.systemunified.di.model.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.MyViewHolder> {

    List<PhotoBean> list;
    private Context context;
    /**
     * Cap on stored photos; once the list reaches this count, the add cell disappears.
     */
    public final int MAX = 6;

    public PhotoListAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Only appends, with no notify call and no check against MAX, so the caller must refresh the
     * view and keep the count at six or below.
     */
    public void addData(PhotoBean model) {
        list.add(model);
    }

    public List<PhotoBean> getDatas(){
        return list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.photo_item, null);
        return new MyViewHolder(view);
    }

    public void setImp(PhotoImpl imp) {
        this.imp = imp;
    }

    PhotoImpl imp;

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        viewHolder.empty_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imp != null) {
                    imp.open();
                }
            }
        });
        //此处设置当图片等于6个的时候无法放置第7个
        if (list.size() == MAX) {
            viewHolder.empty_layout.setVisibility(View.GONE);
        } else {
            // Position list.size() is the extra add cell, e.g. with 3 photos, rows 0 to 2 are
            // photos and row 3 returns here before any image is loaded.
            if (position == list.size()) {
                viewHolder.empty_layout.setVisibility(View.VISIBLE);
                return;
            } else {
                viewHolder.empty_layout.setVisibility(View.GONE);
            }
        }
        // On Android Q and above the stored path is turned into a content Uri before loading;
        // older versions load the path directly.
        if (VersionUtils.isAndroidQ()) {
            Uri uri = UriUtils.getImageContentUri(context, list.get(position).file_url);
            BitmapUtil.loadImg(context, uri, viewHolder.img,0);
        } else {
            BitmapUtil.loadImg(context, list.get(position).file_url, viewHolder.img,0);
        }

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time; notifyDataSetChanged rebinds every row, so
                // the remaining listeners get their new positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 用来传递实时选择的图片数量
     */
    public int getPhotoNum() {
        return list.size();
    }

    @Override
    public int getItemCount() {
        // 6 photos give 6 rows, 3 photos give 4 rows (three photos plus the add cell), and 0
        // photos give 1 row.
        if (list.size() == MAX) {
            return list.size();
        }
        return list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView delete;
        public RelativeLayout img_layout;
        public RelativeLayout empty_layout;


        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            delete = itemView.findViewById(R.id.delete);
            img_layout = itemView.findViewById(R.id.img_layout);
            empty_layout = itemView.findViewById(R.id.empty_layout);
        }
    }


    public interface PhotoImpl {
        void open();
    }
}
