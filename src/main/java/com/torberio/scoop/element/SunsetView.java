/*
 * Custom view that inflates a fixed layout and container through AnimatedLayout, then sets an
 * animation duration and alpha. Its show and hide calls both go through setVisibilityAnimated.
 */
package com.torberio.scoop.element;

import android.content.Context;
import android.util.AttributeSet;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.baselayout.AnimatedLayout;

public class SunsetView extends AnimatedLayout{
    private static int layoutResId = R.layout.element_sunset;

    private static int containerResId = R.id.sunset_layout;

    public SunsetView(Context context) {
        super(context, layoutResId, containerResId, false);
        initLayout(context);
    }

    public SunsetView(Context context, AttributeSet attrs) {
        super(context, attrs, layoutResId, containerResId, false);
        initLayout(context);
    }

    /**
     * Runs after the superclass constructor in both constructors, so the duration and alpha apply
     * to a layout the parent has already built.
     */
    private void initLayout(Context context) {
        super.setAnimationDuration(500);
        super.setAlpha(51);
    }

    /**
     * Passes true as the first argument; hideAnimated differs only by passing false.
     */
    public void showAnimated() {
        setVisibilityAnimated(true, true);
    }

    public void hideAnimated() {
        setVisibilityAnimated(false,  true);
    }
}
