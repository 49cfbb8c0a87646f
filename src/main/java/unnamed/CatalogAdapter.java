/*
 * Shows catalog items in a RecyclerView. Batches are appended through addItems and the list is
 * emptied through clear; no other code changes the private items list. Each row is created from an
 * ItemLibraryListBinding. On bind, the holder sets the item and its availability flag, the cover
 * is loaded from the item's cover href, and the card's click is wired to the optional
 * clickListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torberio.scoop.databinding.ItemLibraryListBinding;
import com.torberio.scoop.model.organization.CatalogItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogAdapter extends RecyclerView.Adapter<
        CatalogAdapter.CatalogViewHolder> {
    public CatalogAdapter(Function1<? super CatalogItem, Unit> clickListener) {
        // May be null, in which case card clicks do nothing.
        this.clickListener = (Function1<CatalogItem, Unit>) clickListener; // nullable
        this.items = new ArrayList<>();
    }

    public final void addItems( List<CatalogItem> catalogItemArrayList) {
        Intrinsics.checkParameterIsNotNull(catalogItemArrayList, "catalogItemArrayList");
        // New items go after the existing ones; the check above rejects a null list.
        this.items.addAll((Collection) catalogItemArrayList);
        this.notifyItemInserted(this.getItemCount());
    }

    public final void clear() {
        this.items.clear();
        // Every row is refreshed because all positions are gone.
        this.notifyDataSetChanged();
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final ItemLibraryListBinding binding = ItemLibraryListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemLibraryListBinding.i\u2026tInflater, parent, false)");
        return new CatalogViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CatalogViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        final CatalogItem catalogItem = this.items.get(position);
        viewHolder.bind(catalogItem);

        ItemLibraryListBinding binding = viewHolder.getBinding();
        ImageView imageView = binding.coverImage;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "coverImage");
        // The cover is loaded from the item's cover href each time the row is bound.
        AppUtilsKt.setImage(imageView, catalogItem.coverImage.href);
        // A new listener is set on each bind and captures this position's item, so a recycled card
        // reports the item it now shows.
        binding.bookCardView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener field is read at click time, and the returned Unit is discarded.
                Function1 listener = CatalogAdapter.this.clickListener;
                if (listener != null) {
                    Unit result = (Unit) listener.invoke(catalogItem);
                }

            }
        }));
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private final Function1<CatalogItem, Unit> clickListener;
    private List<CatalogItem> items;

    public static final Function1 getClickListener(CatalogAdapter adapter) {
        return adapter.clickListener;
    }

    public static final class CatalogViewHolder extends RecyclerView.ViewHolder {
        public CatalogViewHolder( ItemLibraryListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final ItemLibraryListBinding getBinding() {
            return this.binding;
        }

        public final void bind(CatalogItem catalogItem) {
            Intrinsics.checkParameterIsNotNull(catalogItem, "catalogItem");
            ItemLibraryListBinding binding = this.binding;
            // Available when AppUtilsKt.isAvailabilityIgnored() returns true or currentlyAvailable
            // is nonzero. For example, currentlyAvailable 0 with the ignore check false gives
            // false, while 2 gives true.
            boolean isAvailable = AppUtilsKt.isAvailabilityIgnored() || catalogItem.currentlyAvailable != 0;
            binding.setIsAvailable(isAvailable);
            binding.setCatalogItem(catalogItem);
            // Applies the bound values immediately, so the row is complete before onBindViewHolder
            // goes on to the cover and click listener.
            this.binding.executePendingBindings();
        }

        private final ItemLibraryListBinding binding;
    }

}
