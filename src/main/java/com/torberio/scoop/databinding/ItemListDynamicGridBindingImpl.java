/*
 * Binds a grid card to a WatchlistItemSummary. The item's title and subtitle go into the title and
 * publisher views, and its available and total counts are formatted into the stock text. Bit 0x1
 * marks the summary and 0x2 is set by invalidateAll. setWatchlistItemSummary sets bit 0x1 and
 * requests a rebind, and executeBindings clears both bits under the lock before writing the three
 * texts. The card, cover image, menu and overlay are mapped but never written here.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

public class ItemListDynamicGridBindingImpl extends ItemListDynamicGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover image, menu and overlay have ids but no expressions, so they take fixed slots
        // 4 to 6.
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.more_menu, 5);
        sViewsWithIds.put(R.id.view_overlay, 6);
    }

    public ItemListDynamicGridBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 hold the card and the three bound texts, and 4 to 6 hold the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListDynamicGridBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the card and the three text views that mapBindings located by tag.
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches mask 0x3 in executeBindings, so the first bind writes all three
                // texts even if no summary was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 21 is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (21 == variableId) {
                setWatchlistItemSummary((com.torberio.scoop.model.user.WatchlistItemSummary) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWatchlistItemSummary(@Nullable com.torberio.scoop.model.user.WatchlistItemSummary WatchlistItemSummary) {
        this.mWatchlistItemSummary = WatchlistItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The summary bit and the invalidate bit both fall within mask 0x3, so any dirty state
     * rewrites all three texts together.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.user.WatchlistItemSummary watchlistItemSummary = mWatchlistItemSummary;
        int watchlistItemSummaryCurrentlyAvailable = 0;
        java.lang.String watchlistItemSummarySubtitle = null;
        java.lang.String stockText = null;
        java.lang.String watchlistItemSummaryTitle = null;
        int watchlistItemSummaryTotalInCollection = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary leaves the titles null and both counts 0, so the stock text is
                // formatted with 0 and 0. With currentlyAvailable 3 and totalInCollection 10, the
                // string receives 3 and 10 as its two format arguments.
                if (watchlistItemSummary != null) {
                    // read watchlistItemSummary.currentlyAvailable
                    watchlistItemSummaryCurrentlyAvailable = watchlistItemSummary.currentlyAvailable;
                    // read watchlistItemSummary.subtitle
                    watchlistItemSummarySubtitle = watchlistItemSummary.subtitle;
                    // read watchlistItemSummary.title
                    watchlistItemSummaryTitle = watchlistItemSummary.title;
                    // read watchlistItemSummary.totalInCollection
                    watchlistItemSummaryTotalInCollection = watchlistItemSummary.totalInCollection;
                }


                // read @string/eperpus_message_currently_available
                stockText = stock.getResources().getString(R.string.eperpus_message_currently_available, watchlistItemSummaryCurrentlyAvailable, watchlistItemSummaryTotalInCollection);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, watchlistItemSummarySubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, stockText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, watchlistItemSummaryTitle);
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
