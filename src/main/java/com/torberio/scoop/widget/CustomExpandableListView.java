/*
 * An ExpandableListView subclass that adds no behaviour. Its (Context, AttributeSet) constructor
 * is the one layout inflation calls, so XML can name this class and pass its attributes.
 */
package com.torberio.scoop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The detail screen's expandable list (summary, information, reviews) under the collapsing app bar.
 */
public class CustomExpandableListView extends ExpandableListView {
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
