/*
 * Stands in for the data-binding adapters (android.databinding.adapters.TextViewBindingAdapter of
 * com.android.databinding:adapters 3.x, which is not served): what the generated bindings call for
 * android:text, setting a TextView's text and, for two-way text, reporting the user's edits.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Leaves the view alone when it already shows these characters (null counts as no text), so
     * text that came from the view itself through a two-way binding does not reset the cursor.
     */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Tells textAttrChanged, which copies the text back into the bound field, of every change to
     * the view's text. The generated code passes null for before, on and after, since no layout
     * binds those events, and calls this once per view, on the binding's first pass.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The three event types below appear only in the generated code's null casts.
     */
    public interface BeforeTextChanged {
    }

    public interface OnTextChanged {
    }

    public interface AfterTextChanged {
    }
}
