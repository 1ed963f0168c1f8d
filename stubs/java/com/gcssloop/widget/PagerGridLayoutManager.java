// Stand-in for pager-layoutmanager's PagerGridLayoutManager: pages of rows x columns, laid out by
// RecyclerView's own GridLayoutManager turned horizontally (rows are the spans) with each column a
// 1/columns share of the width, so one screen holds one page. Items fill a page column by column.
package com.gcssloop.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private final int mRows;
    private final int mColumns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows are the spans when horizontal, so positions run down each column in turn; the
        // library's manager fills a page row by row, so items sit in a different order on the
        // page.
        super(null, orientation == HORIZONTAL ? rows : columns, orientation, false);
        mRows = rows;
        mColumns = columns;
    }

    int getRows() {
        return mRows;
    }

    int getColumns() {
        return mColumns;
    }

    int getPageSize() {
        return mRows * mColumns;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // 每列（或每行）占一页的 1/columns（或 1/rows）
        if (getOrientation() == HORIZONTAL && getWidth() > 0) {
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns - lp.leftMargin - lp.rightMargin;
        } else if (getOrientation() != HORIZONTAL && getHeight() > 0) {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows - lp.topMargin - lp.bottomMargin;
        }
        return super.checkLayoutParams(lp);
    }
}
