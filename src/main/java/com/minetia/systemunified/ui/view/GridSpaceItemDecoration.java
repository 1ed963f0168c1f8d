/*
 * Gives each cell left and right insets that add up to colSpacing across every gap, while each
 * column gives up the same total width. Every row after the first gets rowSpacing above it.
 */
package com.minetia.systemunified.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing (px) between the cells of a grid: rowSpacing between rows, colSpacing between
 * columns, none at the outer edges; every column keeps the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int colSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int colSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.colSpacing = colSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from position % spanCount, which holds only when every item takes a
        // single cell.
        int column = position % spanCount;
        // Example with spanCount 3 and colSpacing 12: the columns get left/right insets of 0/8,
        // 4/4 and 8/0. Each gap is then 8 + 4 = 12, and each column gives up 8 px.
        outRect.left = column * colSpacing / spanCount;
        outRect.right = colSpacing - (column + 1) * colSpacing / spanCount;
        // Positions below spanCount form the first row and get no space above.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
