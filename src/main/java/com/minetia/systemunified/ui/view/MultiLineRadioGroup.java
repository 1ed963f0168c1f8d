/*
 * A flow layout that also acts as a radio group. Every RadioButton added, whether directly or
 * inside an added child group, gets an id and a checked-change listener. When a button turns on,
 * setChecked turns the previously checked one off and records the new id, and then the group's
 * listener is told. onMeasure and onLayout walk the children with the same wrapping rule, so the
 * measured height matches the rows that get laid out.
 */
package com.minetia.systemunified.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * A group of RadioButtons laid out left to right that wraps into further rows when a row is
 * full. Only one button is checked at a time; the listener gets the checked button's id.
 * RadioButtons may also sit inside a child ViewGroup (a row of their own).
 */
public class MultiLineRadioGroup extends ViewGroup {
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * The id of the button that is currently on, or NO_ID before any has been checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while setChecked is unchecking the old button; the button listener does nothing
     * while it is set.
     */
    private boolean changing = false;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Every addView overload, including the one used by XML inflation, ends up here, so
        // buttons are wired as soon as they are added.
        super.addView(child, index, params);
        attachButtons(child);
    }

    /**
     * A RadioButton is wired and a ViewGroup is searched recursively; other views are left alone.
     * A nested group is scanned only once, at the moment it is added.
     */
    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // setChecked finds the old button with findViewById, so a button without an id
                // gets a generated unique one.
                button.setId(View.generateViewId());
            }
            // A button already checked in XML becomes the group's choice without notifying the
            // group's listener. If two are checked, the later one wins and unchecks the earlier.
            if (button.isChecked()) {
                setChecked(button.getId());
            }
            // This replaces any checked-change listener the button already had.
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a button turning on counts; the uncheck that setChecked causes arrives
                    // with isChecked false and while changing is set.
                    if (isChecked && !changing) {
                        setChecked(buttonView.getId());
                        if (onCheckedChangeListener != null) {
                            // checkedId now equals this button's id.
                            onCheckedChangeListener.onCheckedChanged(MultiLineRadioGroup.this, checkedId);
                        }
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    //选中一个,取消其他
    private void setChecked(int id) {
        // The uncheck step is skipped on the first check and when the same id is checked again.
        if (checkedId != View.NO_ID && checkedId != id) {
            // findViewById searches the whole subtree, so a button inside a nested row is found
            // too.
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                changing = true;
                ((RadioButton) old).setChecked(false);
                changing = false;
            }
        }
        checkedId = id;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec with no width used, so any child
            // may take up to a whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts only if the current row already holds something, so a child wider
            // than maxWidth sits alone on its row. Example: with maxWidth 300 and children 120
            // wide, the third gives 360 > 300, so row one is 240 wide and the third child starts
            // row two.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest row plus padding is used, capped at
        // the spec size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(widthMode == MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in the group's own coordinates, since l and r are given in the parent's.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap test as onMeasure, applied to the padded right edge, so the rows break
            // where onMeasure counted them.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, whose width w includes them.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so any other params
     * are rejected here and converted through generateLayoutParams(p).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
