/*
 * Handles a click on the first category row when it is not selected: fades the row's text from
 * full to 80% opacity, then calls the adapter's selectedListener with null instead of a category
 * name.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

final class AllCategoryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.textView.startAnimation(new AlphaAnimation(1.0F, 0.8F));
        // The stored category is not passed, so this row always reports null to the listener.
        this.adapter.getSelectedListener().invoke(null);
    }

    AllCategoryClickListener(TextView textView, CategoryAdapter adapter, String category, int position) {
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
