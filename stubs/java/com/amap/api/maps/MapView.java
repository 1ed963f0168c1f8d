// Stand-in for AMap maps MapView (the map renderer): a plain light view, no tiles. It draws the
// markers and the my-location dot around the camera's centre at a fixed scale, and turns a tap into
// the LatLng under it for AMap's OnMapClickListener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PlaceList;

import java.io.IOException;

public class MapView extends FrameLayout {

    // 固定比例：每像素对应的经纬度
    private static final double DEGREES_PER_PIXEL = 0.00001;
    private static final float DOT_RADIUS = 12;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        setWillNotDraw(false);
        LatLng center;
        try {
            PlaceList list = PlaceList.get();
            center = new LatLng(list.center.getLatitude(), list.center.getLongitude());
        } catch (IOException e) {
            center = new LatLng(0, 0);
        }
        map = new AMap(this, center);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These four lifecycle calls do nothing in this stub. The AMap SDK's MapView uses them to take
     * the map through the activity's lifecycle.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    /**
     * Only a tap, meaning a press released within the touch slop, is handled here; dragging or
     * pinching never pans or zooms this view as it does on the AMap SDK's map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    if (map.onMapClickListener != null) {
                        map.onMapClickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The scale is fixed and never reads AMap's zoom, so a zoomTo move changes nothing on screen.
     * In the AMap SDK the zoom level sets the scale of the map.
     */
    private LatLng toLatLng(float x, float y) {
        LatLng c = map.cameraTarget;
        return new LatLng(c.latitude - (y - getHeight() / 2f) * DEGREES_PER_PIXEL,
                c.longitude + (x - getWidth() / 2f) * DEGREES_PER_PIXEL);
    }

    private float toX(LatLng p) {
        return getWidth() / 2f + (float) ((p.longitude - map.cameraTarget.longitude) / DEGREES_PER_PIXEL);
    }

    private float toY(LatLng p) {
        return getHeight() / 2f - (float) ((p.latitude - map.cameraTarget.latitude) / DEGREES_PER_PIXEL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = toX(marker.getPosition());
            float y = toY(marker.getPosition());
            Bitmap icon = icon(marker.getIcon());
            if (icon != null) {
                // 图标底边中点对准位置
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, DOT_RADIUS, paint);
            }
        }
        if (map.myLocation != null) {
            MyLocationStyle style = map.myLocationStyle;
            float x = toX(map.myLocation);
            float y = toY(map.myLocation);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(x, y, DOT_RADIUS * 3, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getStrokeWidth());
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(x, y, DOT_RADIUS * 3, paint);
            Bitmap icon = icon(style.getMyLocationIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(3, 145, 255));
                canvas.drawCircle(x, y, DOT_RADIUS, paint);
            }
        }
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        int id = descriptor.getResourceId();
        if (icons.indexOfKey(id) < 0) {
            icons.put(id, BitmapFactory.decodeResource(getResources(), id));
        }
        return icons.get(id);
    }
}
