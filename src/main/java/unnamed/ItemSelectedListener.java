/*
 * Turns an AdapterView item selection into a callback call that carries a fixed position, set at
 * construction, along with the selection details.
 */
package unnamed;

import android.databinding.adapters.AdapterViewBindingAdapter;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    final ItemSelectedCallback listener;
    final int position;

    public interface ItemSelectedCallback {
        void _internalCallbackOnItemSelected(int position, AdapterView view, View view1, int itemPosition, long itemId);
    }

    public ItemSelectedListener(@NonNull ItemSelectedCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public void onItemSelected(AdapterView view, View view1, int itemPosition, long itemId) {
        // The stored position goes first and is separate from itemPosition, which is the index of
        // the chosen entry in the adapter view.
        this.listener._internalCallbackOnItemSelected(this.position, view, view1, itemPosition, itemId);
    }
}
