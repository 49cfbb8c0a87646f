/*
 * Turns a view click into a callback call that also carries a fixed position given at
 * construction, so one callback can tell apart clicks from several views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ClickCallback listener;
    final int position;

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }

    public ItemClickListener(@NonNull ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public void onClick(View view) {
        this.listener._internalCallbackOnClick(this.position, view);
    }
}
