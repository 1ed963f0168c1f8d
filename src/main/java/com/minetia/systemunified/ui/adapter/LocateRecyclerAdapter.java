/*
 * Binds each AMapLocation in the caller's list to a row that shows its address and its latitude
 * and longitude. A click on a row goes to an optional OnLocationItemClick, together with the
 * RecyclerView the adapter is attached to and the location that was clicked.
 */
package com.minetia.systemunified.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.minetia.systemunified.R;

import java.util.List;

/**
 * Rows of locations (the current fix or POI results) for LocationMapActivity: the address and the
 * coordinates. The list is the caller's own; it changes it and calls notifyDataSetChanged.
 */
public class LocateRecyclerAdapter extends RecyclerView.Adapter<LocateRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<AMapLocation> list;
    /**
     * Captured in onAttachedToRecyclerView so the click callback can pass the parent; it stays
     * null until the adapter is attached.
     */
    private RecyclerView recyclerView;
    private OnLocationItemClick locationItemClick;

    public LocateRecyclerAdapter(Context context, List<AMapLocation> list) {
        this.context = context;
        this.list = list;
    }

    public void setLocationItemClick(OnLocationItemClick locationItemClick) {
        this.locationItemClick = locationItemClick;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_locate_recycler, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Each created holder gets one listener. It looks up the position at click time, because a
        // recycled holder is rebound to other rows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is returned while a row is being removed or has not been laid out
                // yet. Such clicks are dropped, and so are all clicks when no listener is set.
                if (locationItemClick != null && position != RecyclerView.NO_POSITION) {
                    locationItemClick.OnLocationClick(recyclerView, v, position, list.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AMapLocation location = list.get(position);
        holder.tvAddress.setText(location.getAddress());
        //纬度, 经度
        holder.tvLatLng.setText(location.getLatitude() + ", " + location.getLongitude());
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so rows the caller adds appear once
        // the caller notifies the adapter.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvLatLng;

        ViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_locate_address);
            tvLatLng = itemView.findViewById(R.id.tv_locate_latlng);
        }
    }

    public interface OnLocationItemClick {
        void OnLocationClick(RecyclerView parent, View view, int position, AMapLocation amapLocation);
    }
}
