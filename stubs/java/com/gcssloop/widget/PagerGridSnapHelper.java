// Stand-in for pager-layoutmanager's PagerGridSnapHelper: RecyclerView's PagerSnapHelper made to
// stop on whole pages of a PagerGridLayoutManager (the first item of a page at the start edge).
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridSnapHelper extends PagerSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int position = manager.getPosition(targetView);
        boolean horizontal = manager.canScrollHorizontally();
        // 目标所在页的起点，离起始边更近的那一页
        int lines = horizontal ? manager.getRows() : manager.getColumns();
        int index = (position % manager.getPageSize()) / lines;
        int size = horizontal ? manager.getDecoratedMeasuredWidth(targetView) : manager.getDecoratedMeasuredHeight(targetView);
        int start = horizontal ? manager.getDecoratedLeft(targetView) - manager.getPaddingLeft()
                : manager.getDecoratedTop(targetView) - manager.getPaddingTop();
        int pageStart = start - index * size;
        int pageSize = size * (horizontal ? manager.getColumns() : manager.getRows());
        if (pageStart < -pageSize / 2) {
            pageStart += pageSize;
        }
        out[horizontal ? 0 : 1] = pageStart;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        return firstChild(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        View first = firstChild(manager);
        int count = manager.getItemCount();
        if (first == null || count == 0) {
            return RecyclerView.NO_POSITION;
        }
        int pageSize = manager.getPageSize();
        int page = manager.getPosition(first) / pageSize;
        boolean forward = manager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        int target = (forward ? page + 1 : page) * pageSize;
        return Math.min(target, count - 1);
    }

    /** 位置最小的子 View */
    private View firstChild(RecyclerView.LayoutManager layoutManager) {
        View first = null;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            if (position < min) {
                min = position;
                first = child;
            }
        }
        return first;
    }
}
