/*
 * Lists category names in a RecyclerView, highlights the one matching selectedCategory, and
 * reports a click on any other row to selectedListener. Callers fill the list through
 * getCategories(), which returns the adapter's own list. Row 0 is handled apart from the rest: its
 * click goes through AllCategoryClickListener and sends null, while other rows go through
 * CategoryClickListener and send their own name. The selected row gets the highlighted style and
 * no click listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ItemCategoryListBinding;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Null when no category is selected. The field is final, so the highlighted row changes only
     * with a new adapter.
     */
    private final String selectedCategory;
    private final Function1<String, Unit> selectedListener;
    private final List<String> categories;

    public final Function1<String, Unit> getSelectedListener() {
        return this.selectedListener;
    }

    public CategoryAdapter(String selectedCategory,  Function1<? super String, Unit> selectedListener) {
        super();

        // Must be non-null because both click listener classes invoke it without a check.
        Intrinsics.checkParameterIsNotNull(selectedListener, "selectedListener");
        this.selectedCategory = selectedCategory;

        this.selectedListener = (Function1<String, Unit>) selectedListener;
        this.categories = new ArrayList<>();
    }

    public final List<String> getCategories() {
        // Returns the live list, not a copy, so adding to it changes what the adapter shows.
        return this.categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final ItemCategoryListBinding binding = ItemCategoryListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemCategoryListBinding.\u2026tInflater, parent, false)");
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        String category = this.categories.get(position);
        holder.bind(category);

        final ItemCategoryListBinding binding = holder.getBinding();
        TextView tvCategory = binding.tvCategory;
        // Position 0 is selected exactly when no category is selected, and clicking it reports
        // null rather than its text. The selected row has no click listener, even on a recycled
        // row that had one.
        if (position == 0) {
            if (this.selectedCategory == null) {
                this.applySelectedStyle(tvCategory);
                tvCategory.setOnClickListener(null);
            } else {
                this.applyUnselectedStyle(tvCategory);
                tvCategory.setOnClickListener(new AllCategoryClickListener(tvCategory, this, category, position));
            }
        } else if (StringsKt.equals(category, this.selectedCategory, true)) {
            this.applySelectedStyle(tvCategory);
            tvCategory.setOnClickListener(null);
        } else {
            this.applyUnselectedStyle(tvCategory);
            tvCategory.setOnClickListener(new CategoryClickListener(tvCategory, this, category, position));
        }

    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * Each style sets text color, typeface and background together, so a recycled row never keeps
     * part of the other style.
     */
    private final void applySelectedStyle(TextView view) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.blue_color));
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setBackgroundResource(R.drawable.bg_pressed_category);
    }

    private final void applyUnselectedStyle(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setTypeface(Typeface.DEFAULT);
        view.setBackgroundResource(R.drawable.bg_unpressed_category);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder( ItemCategoryListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final ItemCategoryListBinding getBinding() {
            return this.binding;
        }

        /**
         * Rejects a null category, then binds it; executePendingBindings applies the text right
         * away.
         */
        public final void bind(String category) {
            Intrinsics.checkParameterIsNotNull(category, "category");
            final ItemCategoryListBinding itemBinding = this.binding;
            itemBinding.setCategory(category);
            itemBinding.executePendingBindings();
        }

        private final ItemCategoryListBinding binding;
    }

}
