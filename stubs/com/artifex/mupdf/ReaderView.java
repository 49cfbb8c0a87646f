/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): the reader's pager. It shows the
 * adapter's view for the displayed index, one at a time, and moves on a fling or a tap at an edge.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ReaderView extends AdapterView<Adapter> implements GestureDetector.OnGestureListener {
    public static abstract class ViewMapper {
        public abstract void applyToView(View view);
    }

    private Adapter adapter;
    private int current;
    private View child;
    private int childIndex = -1;
    private final GestureDetector gestures;

    public ReaderView(Context context) {
        super(context);
        gestures = new GestureDetector(context, this);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        childIndex = -1;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return child;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int i) {
        if (adapter != null && 0 <= i && i < adapter.getCount()) {
            onMoveToChild(i);
            current = i;
            requestLayout();
            invalidate();
        }
    }

    public View getDisplayedView() {
        return child;
    }

    public void moveToNext() {
        setDisplayedViewIndex(current + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(current - 1);
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) mapper.applyToView(getChildAt(i));
    }

    /** Lets the page views redraw what depends on state, such as search highlights. */
    public void resetupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MuPDFView) ((MuPDFView) getChildAt(i)).update();
        }
    }

    protected void onMoveToChild(int i) {
    }

    /** A tap away from the page edges; the pager itself does nothing with it. */
    protected void onTapMiddle(MotionEvent e) {
    }

    protected void onScrollMotion() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        // Only the displayed page is kept as a child and there is no pinch zoom, unlike MuPDF's
        // ReaderView, which also lays out the neighbouring pages and scales with a scale gesture.
        if (child == null || childIndex != current) {
            removeAllViewsInLayout();
            child = adapter.getView(current, child, this);
            addViewInLayout(child, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            childIndex = current;
        }
        int w = right - left, h = bottom - top;
        child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        child.layout(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (e.getX() < getWidth() / 5f) moveToPrevious();
        else if (e.getX() > getWidth() * 4 / 5f) moveToNext();
        else onTapMiddle(e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        onScrollMotion();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) < Math.abs(velocityY)) return false;
        if (velocityX < 0) moveToNext(); else moveToPrevious();
        return true;
    }
}
