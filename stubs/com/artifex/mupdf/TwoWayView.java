/*
 * Stand-in for TwoWayView (the horizontal/vertical list view the reader's thumbnail strip uses):
 * lays out the adapter's views in a row or column, starting at the selected position.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class TwoWayView extends AdapterView<ListAdapter> {
    public enum Orientation { HORIZONTAL, VERTICAL }

    private ListAdapter adapter;
    private Orientation orientation = Orientation.VERTICAL;
    private int first;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public TwoWayView(Context context) {
        super(context);
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        first = 0;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        requestLayout();
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void setSelection(int position) {
        first = Math.max(0, Math.min(position, getCount() - 1));
        requestLayout();
    }

    private boolean horizontal() {
        return orientation == Orientation.HORIZONTAL;
    }

    private View measured(int position, int widthSpec, int heightSpec) {
        // A null convert view is always passed, so no view is reused, unlike TwoWayView, which
        // recycles scrapped item views.
        View child = adapter.getView(position, null, this);
        if (child.getLayoutParams() == null) child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        child.measure(widthSpec, heightSpec);
        return child;
    }

    /** The cross size wraps the first item when not fixed. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (getCount() == 0) return;
        if (horizontal() && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), measured(first, free, free).getMeasuredHeight());
        } else if (!horizontal() && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measured(first, free, free).getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        removeAllViewsInLayout();
        if (adapter == null) return;
        int width = right - left, height = bottom - top, pos = 0;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Only the items that fit from the selected position are laid out, and touch scrolling is
        // absent, unlike TwoWayView, which scrolls through the whole list.
        for (int i = first; i < getCount() && pos < (horizontal() ? width : height); i++) {
            View child = horizontal() ? measured(i, free, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                    : measured(i, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), free);
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            if (horizontal()) {
                child.layout(pos, 0, pos + child.getMeasuredWidth(), child.getMeasuredHeight());
                pos += Math.max(1, child.getMeasuredWidth());
            } else {
                child.layout(0, pos, child.getMeasuredWidth(), pos + child.getMeasuredHeight());
                pos += Math.max(1, child.getMeasuredHeight());
            }
        }
    }
}
