/*
 * Draws a rounded track that fills the view. Once setWithRecyclerView has linked a list, it also
 * draws a thumb whose length and position come from the list's scroll range, extent and offset
 * along the chosen axis. A scroll listener on the list invalidates this view on every scroll, so
 * onDraw recomputes the thumb each time.
 */
package com.minetia.systemunified.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A small scroll indicator for a RecyclerView: a light track with a darker thumb that follows
 * the list's scroll position. orientation is RecyclerView.HORIZONTAL (0) or VERTICAL (1).
 */
public class RecyclerIndicator extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One RectF is reused for both the track and the thumb, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    private int orientation;

    public RecyclerIndicator(Context context) {
        this(context, null);
    }

    public RecyclerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        thumbPaint.setColor(Color.parseColor("#294F73"));
    }

    /**
     * Each call adds another scroll listener to the RecyclerView it is given.
     */
    public void setWithRecyclerView(RecyclerView recyclerView, int orientation) {
        this.recyclerView = recyclerView;
        this.orientation = orientation;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        // Redraws at once so the thumb appears before the first scroll.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Half the short side makes the ends fully round, for both the track and the thumb.
        float radius = Math.min(width, height) / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Until a list is linked, only the track is drawn.
        if (recyclerView == null) {
            return;
        }
        // Any orientation other than HORIZONTAL is treated as vertical.
        boolean horizontal = orientation == RecyclerView.HORIZONTAL;
        int range = horizontal ? recyclerView.computeHorizontalScrollRange() : recyclerView.computeVerticalScrollRange();
        int extent = horizontal ? recyclerView.computeHorizontalScrollExtent() : recyclerView.computeVerticalScrollExtent();
        int offset = horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
        int length = horizontal ? width : height;
        // 列表不超出一屏时滑块占满整条
        float thumb = range <= extent ? length : length * (float) extent / range;
        // The thumb takes the visible share of the track, and start scales the offset into the
        // free part of the track; the range <= extent branch also avoids dividing by zero.
        // Example: length 200, range 1000, extent 250 and offset 375 give a thumb of 50 and a
        // start of 150 * 375 / 750 = 75.
        float start = range <= extent ? 0 : (length - thumb) * offset / (range - extent);
        if (horizontal) {
            rect.set(start, 0, start + thumb, height);
        } else {
            rect.set(0, start, width, start + thumb);
        }
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
