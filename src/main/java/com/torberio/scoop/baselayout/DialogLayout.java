/*
 * A plain RelativeLayout subclass with no behaviour of its own; its two constructors allow
 * creation in code and inflation from XML.
 */
package com.torberio.scoop.baselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container AnimatedLayout inflates its layout into.
 */
public class DialogLayout extends RelativeLayout {
    public DialogLayout(Context context) {
        super(context);
    }

    public DialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
