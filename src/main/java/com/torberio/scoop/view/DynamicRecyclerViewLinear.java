/*
 * A RecyclerView that installs a LinearLayoutManager, vertical by default, in every constructor
 * and exposes it through getManager.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DynamicRecyclerViewLinear extends RecyclerView {

    int spanCount;
    private LinearLayoutManager layoutManager;

    public DynamicRecyclerViewLinear(Context context) {
        super(context);
        configure();
    }

    public DynamicRecyclerViewLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public DynamicRecyclerViewLinear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    private void configure() {
        // Built from getContext(), which the super constructor has already set on every
        // constructor path.
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }


    /**
     * Nothing in this class writes spanCount, so this returns 0 unless other code in the package
     * sets the field.
     */
    public int getSpanCount() {
        return spanCount;
    }

    public LinearLayoutManager getManager() {
        return layoutManager;
    }
}
