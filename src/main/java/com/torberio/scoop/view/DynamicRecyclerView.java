/*
 * A RecyclerView that lays its items out in a grid whose column count follows its measured width.
 * Each constructor ends in configure, which reads an optional column width from the XML attributes
 * and installs a one-column GridLayoutManager. onMeasure then resets that manager's span count on
 * each measure pass.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DynamicRecyclerView extends RecyclerView {
    /**
     * Column width in pixels. The value -1 means none was given, and then onMeasure leaves the
     * grid at one column and spanCount at 0.
     */
    private int columnWidth = -1;
    private GridLayoutManager gridLayoutManager;
    int spanCount;

    public DynamicRecyclerView(Context context) {
        super(context);
        configure(context, null);
    }

    public DynamicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context, attrs);
    }

    public DynamicRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(context, attrs);
    }

    private void configure(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Index 0 matches the only entry in attrsArray.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // fit as many columns of the given width as the measured width allows
        if (columnWidth > 0) {
            // Example: 1080 px wide with 300 px columns gives 3, since 1080/300 floors to 3. A
            // width below 300 gives 0, which is raised to 1.
            spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    public GridLayoutManager getManager() {
        return gridLayoutManager;
    }
}
