/*
 * Handles a click on an unselected named category row: fades the row's text from full to 80%
 * opacity, then reports this row's category name to the adapter's selectedListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

final class CategoryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.textView.startAnimation(new AlphaAnimation(1.0F, 0.8F));
        // The listener is read through the adapter at click time.
        this.adapter.getSelectedListener().invoke(this.category);
    }

    CategoryClickListener(TextView textView, CategoryAdapter adapter, String category, int position) {
        this.textView = textView;
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    final TextView textView;
    final CategoryAdapter adapter;
    final String category;
    final int position;
}
