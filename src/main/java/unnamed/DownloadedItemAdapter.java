/*
 * Shows borrowed items in a RecyclerView, with each row's download state and actions. On bind, a
 * cached record from CacheStore decides whether the item counts as downloaded. That flag picks the
 * popup menu opened from the row's more button and is passed to the listener when the row is
 * clicked. When an item's download task is running, trackDownload registers a DownloadManager
 * listener for that row, keyed by the item id as text. It disables the more button during progress
 * and updates the binding when the download completes or stops. The ItemActionListener is
 * optional, and each callback checks it for null; callers fill the items list through getItems().
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBinding;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.PopupMenu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

   public final class DownloadedItemAdapter extends RecyclerView.Adapter<DownloadedItemAdapter.DownloadedItemViewHolder> {

        /**
         * When bit 0 of defaultMask is set, the passed listener is replaced with null; the marker
         * argument is never read.
         */
        public DownloadedItemAdapter(ItemActionListener listener,  int defaultMask,  DefaultConstructorMarker marker) {
            this((defaultMask & 1) != 0 ? (ItemActionListener) null : listener);
        }

        /**
         * Returns the adapter's own list, so callers add items to it directly.
         */
        public final List<BorrowedItemSummary> getItems() {
            return this.items;
        }

        @Override
        public DownloadedItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            final ItemListDownloadedUseritemBinding binding = ItemListDownloadedUseritemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "ItemListDownloadedUserit\u2026tInflater, parent, false)");

           return new DownloadedItemViewHolder(binding);
        }


        @Override
        public void onBindViewHolder(DownloadedItemViewHolder viewHolder, int i) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");

            final BorrowedItemSummary borrowedItemSummary = this.items.get(i);
            // The int item id is looked up in the cache as a long through findDownload.
            Item record = this.findDownload(borrowedItemSummary.details.id);
            // Complete only when a cached record exists and its download status equals the
            // ordinal of COMPLETED. A missing record means not downloaded.
            boolean downloadCompleted = record != null && record.getDownloadStatus() == DownloadStates.DownloadState.COMPLETED.ordinal();
            viewHolder.bind(borrowedItemSummary, downloadCompleted);
            final ItemListDownloadedUseritemBinding itemBinding = viewHolder.getBinding();
            // The value is captured at bind time. The click lambdas keep reporting it until the
            // row is bound again, even after onCompleted marks the binding as downloaded.
            final boolean isDownloaded = downloadCompleted;
            // Opens the popup anchored on the clicked more button, using that view's context.
            itemBinding.moreMenu.setOnClickListener( view -> {
               Intrinsics.checkExpressionValueIsNotNull(view, "it");
               Context context = view.getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
               showPopupMenuFor(DownloadedItemAdapter.this, context, view, borrowedItemSummary, isDownloaded);

            });
            itemBinding.container.setOnClickListener( view -> {
               ItemActionListener listener = DownloadedItemAdapter.getListener(DownloadedItemAdapter.this);
               if (listener != null) {
                  listener.onItemClicked(borrowedItemSummary, isDownloaded);
               }

            });

            SmartImageView coverImage = itemBinding.coverImage;
            // RemeasureOnLoadCallback measures the cover view again once its image has loaded.
            coverImage.setImageUrl(borrowedItemSummary.coverImage.href, null, new RemeasureOnLoadCallback(coverImage));

            // The task is looked up by the item id as a decimal string; for example, id 42 becomes
            // "42".
            this.trackDownload(viewHolder, String.valueOf(borrowedItemSummary.details.id), i);

        }

        /**
         * A listener is attached only while a task is running; otherwise the row keeps the state
         * set by bind. The row's listener from its previous bind is removed first, so a recycled
         * row follows only the item it shows now.
         */
        private final  void trackDownload( final DownloadedItemViewHolder viewHolder, String taskId, int i) {
            final ItemListDownloadedUseritemBinding itemBinding = viewHolder.getBinding();
            DownloadManager downloadManager = DownloadManager.getInstance();
            if (viewHolder.trackedListener != null) {
                // The stored task id is used because the old listener was registered under the
                // previous item's id, which may differ from taskId.
                downloadManager.removeListener(viewHolder.trackedTaskId, viewHolder.trackedListener);
                viewHolder.trackedListener = null;
            }
            if (downloadManager.isTaskRunning(taskId)) {
                viewHolder.trackedTaskId = taskId;
                // The listener is stored on the holder as it is registered, so the next bind of
                // this row can remove it.
                downloadManager.addListener(taskId, viewHolder.trackedListener = new DownloadListener() {
                    @Override
                    public void onProgress(int bytesRead,  DownloadStates.DownloadState state) {

                        ImageView moreMenu = itemBinding.moreMenu;
                        Intrinsics.checkExpressionValueIsNotNull(moreMenu, "moreMenu");
                        moreMenu.setEnabled(false);
                        itemBinding.setIsDownloadProgress(true);
                        itemBinding.executePendingBindings();

                    }

                    @Override
                    public void onCompleted() {
                        ImageView moreMenu = itemBinding.moreMenu;
                        Intrinsics.checkExpressionValueIsNotNull(moreMenu, "moreMenu");
                        moreMenu.setEnabled(true);
                        itemBinding.setIsDownloaded(true);
                        itemBinding.executePendingBindings();
                        DownloadedItemAdapter.ItemActionListener listener = DownloadedItemAdapter.getListener(DownloadedItemAdapter.this);
                        if (listener != null) {
                            listener.onDownloadCompleted();
                        }

                    }

                    @Override
                    public void onStopped() {
                        ImageView moreMenu = itemBinding.moreMenu;
                        Intrinsics.checkExpressionValueIsNotNull(moreMenu, "moreMenu");
                        moreMenu.setEnabled(true);
                        itemBinding.setIsDownloadProgress(false);
                        itemBinding.executePendingBindings();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        private final void showPopupMenu(Context context,  View anchor,  final BorrowedItemSummary borrowedItemSummary, boolean isDownloaded) {


            PopupMenu popupMenu = new PopupMenu(context, anchor);
            // The menu resource is chosen by the download flag captured when the row was bound.
            if (isDownloaded) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_item_exist_popup, popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.menu_item_not_exist_popup, popupMenu.getMenu());
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    ItemActionListener listener = DownloadedItemAdapter.getListener(DownloadedItemAdapter.this);
                    if (listener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        // Forwards the chosen menu item's id together with the row's item.
                        listener.onMenuItemSelected(borrowedItemSummary, item.getItemId());
                    }

                    // Returning false reports the click as not consumed by this handler.
                    return false;
                }
            });
            popupMenu.show();

        }

        private final Item findDownload(int id) {
            // Returns null when the cache has no record, which onBindViewHolder treats as not
            // downloaded.
            return CacheStore.getInstance().findBorrowed((long)id);
        }

        public DownloadedItemAdapter(ItemActionListener listener) {
            this.listener = listener;
            this.items = new ArrayList<>();
        }

        public DownloadedItemAdapter() {
            // Mask 1 selects the null listener, so an adapter built this way raises no callbacks.
            this(null, 1, null);
        }

        private final ItemActionListener listener;
        private final List<BorrowedItemSummary> items;


        /**
         * Static accessor the row lambdas and the download listener use to read the optional
         * listener.
         */
        public static final ItemActionListener getListener(DownloadedItemAdapter adapter) {
            return adapter.listener;
        }

        public static final void showPopupMenuFor(DownloadedItemAdapter adapter, Context context,  View anchor,  BorrowedItemSummary borrowedItemSummary, boolean isDownloaded) {
            adapter.showPopupMenu(context, anchor, borrowedItemSummary, isDownloaded);
        }

       /**
        * Receives row clicks, popup menu choices, and download completion from the adapter.
        */
       public static interface ItemActionListener {
            void onItemClicked( BorrowedItemSummary summary, boolean isDownloaded);

            void onMenuItemSelected( BorrowedItemSummary summary, int menuItemId);

            void onDownloadCompleted();
        }


     public static final class DownloadedItemViewHolder extends RecyclerView.ViewHolder {
            public DownloadedItemViewHolder( ItemListDownloadedUseritemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");

            this.binding = binding;

        }

        public final ItemListDownloadedUseritemBinding getBinding() {
            return this.binding;
        }

         public final void bind( BorrowedItemSummary borrowedItemSummary, boolean isDownloaded) {
            Intrinsics.checkParameterIsNotNull(borrowedItemSummary, "borrowedItemSummary");
            final ItemListDownloadedUseritemBinding itemBinding = this.binding;
            itemBinding.setIsDownloaded(isDownloaded);
            itemBinding.setBorrowedItemSummary(borrowedItemSummary);
            itemBinding.executePendingBindings();
        }

         private final ItemListDownloadedUseritemBinding binding;
         /**
          * The key and listener from this row's last registration; both are null when the row
          * tracks nothing.
          */
         private String trackedTaskId;
         private DownloadListener trackedListener;
        }


    }
