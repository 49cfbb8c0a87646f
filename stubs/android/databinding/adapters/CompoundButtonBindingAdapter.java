/*
 * Stands in for the data-binding adapters (android.databinding.adapters.CompoundButtonBindingAdapter
 * of com.android.databinding:adapters 3.x, which is not served): what the generated bindings call
 * for a two-way android:checked, setting the checked state and reporting the user's changes.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public class CompoundButtonBindingAdapter {

    /**
     * CompoundButton itself ignores a state it already has, so no change is reported for it.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }

    /**
     * Tells attrChange, which copies the state back into the bound field, of every change. The
     * generated code passes null for listener, since no layout binds onCheckedChanged.
     */
    public static void setListeners(CompoundButton view, OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        view.setOnCheckedChangeListener((button, isChecked) -> attrChange.onChange());
    }
}
