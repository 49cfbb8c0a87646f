/*
 * Stands in for the data-binding adapters (android.databinding.adapters.AdapterViewBindingAdapter
 * of com.android.databinding:adapters 3.x, which is not served): what the generated bindings call
 * for android:onItemSelected, passing a spinner's selections to the bound callback.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.view.View;
import android.widget.AdapterView;

public class AdapterViewBindingAdapter {

    /**
     * The generated code passes null for nothingSelected and attrChanged, since no layout binds
     * onNothingSelected or a two-way selection.
     */
    public static void setOnItemSelectedListener(AdapterView view, final OnItemSelected selected,
            OnNothingSelected nothingSelected, InverseBindingListener attrChanged) {
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                selected.onItemSelected(parent, item, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public interface OnItemSelected {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Appears only in the generated code's null casts.
     */
    public interface OnNothingSelected {
    }
}
