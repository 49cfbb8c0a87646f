/*
 * Lists the user's borrowed items in a grid and turns item clicks, menu picks and pull-to-refresh
 * into calls on a LibraryViewModel taken from the host activity. onCreate obtains the view model,
 * onCreateView inflates the binding, and onViewCreated wires the widgets before subscribing to the
 * view model's item list and download flag. The list observer refills the adapter's own list in
 * place, stops the refresh spinner and toggles the empty state. Downloads pass a
 * storage-permission check run through EasyPermissions, whose grant calls
 * checkPermissionAndDownloadItem again. Widget lookups go through a per-view cache that
 * onDestroyView empties.
 */
package unnamed;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.databinding.CollectionLayoutBinding;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.viewmodel.LibraryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows the borrowed items as a grid. It is also the adapter's action listener, so item clicks,
 * menu picks and reload requests from the list arrive here.
 */
public final class CollectionFragment extends Fragment implements DownloadedItemAdapter.ItemActionListener {

    /**
     * Assigned once in onCreate; every click, refresh, dialog callback and observer goes through
     * this same instance.
     */
    private LibraryViewModel viewModel;
    /**
     * Replaced on every onCreateView; updateEmptyState writes to whichever binding is current.
     */
    private CollectionLayoutBinding viewBinding;

    /**
     * Both hold kotlin Lazy values whose getValue builds the object on the first call and returns
     * it afterwards; getCollectionAdapter and getDownloadNotifier unwrap them with a cast.
     */
    private final Lazy collectionAdapter;
    private final Lazy downloadNotifier;

    {
        // Builds the adapter with this fragment as its listener. It is wrapped in a lazy, so the
        // adapter is created on first use by the list or an observer and then reused.
        class AdapterFactory extends Lambda implements Function0 {
            AdapterFactory() {
                // The 0 passed to Lambda is the arity of this no-argument Function0.
                super(0);
            }

            public final DownloadedItemAdapter createAdapter() {
                return new DownloadedItemAdapter(CollectionFragment.this);
            }

            @Override
            public Object invoke() {
                return createAdapter();
            }
        }

        collectionAdapter = LazyKt.lazy(new AdapterFactory());
        // The notifier is also lazy, so DownloadNotifier.getInstance() runs only when a borrowed
        // item is first clicked.
        downloadNotifier = LazyKt.lazy(ManagerProvider.INSTANCE);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The view model comes from the host activity's provider. It outlives this fragment
            // and is shared with other fragments of the same activity.
            ViewModelProvider.Factory factory = new LibraryViewModelFactory(LibraryViewModel.class, activity);
            // ViewModelProviders.of returns the provider scoped to the activity, and get calls the
            // factory only when the activity's store holds no LibraryViewModel yet.
            LibraryViewModel libraryViewModel = ViewModelProviders.of(activity, factory).get(LibraryViewModel.class);
            if (libraryViewModel != null) {
                viewModel = libraryViewModel;
                return;
            }
        }
        // With no activity or no view model, creation stops here with a checked Exception, so
        // viewModel is never null once onCreate returns.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        CollectionLayoutBinding binding = CollectionLayoutBinding.inflate(inflater, container, false);
        // Kept so the list observer can change the empty flag later through updateEmptyState.
        viewBinding = binding;
        // This is only the starting value; onViewCreated sets it to false before any list arrives.
        binding.setIsEmpty(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first: findCachedView relies on getView(), which is set only after
        // onCreateView has returned.
        setupViews();
        observeViewModel();
        // Observers owned by this fragment's view receive values only once it is started, so the
        // empty view stays hidden until the first list is delivered.
        updateEmptyState(false);
    }

    @SuppressWarnings("ConstantConditions")
    private void observeViewModel() {
        // Observed with the view's lifecycle owner, so each recreated view registers fresh
        // observers and the old ones are removed when their view is destroyed.
        MutableLiveData<List<BorrowedItemSummary>> listBorrowedItemData = viewModel.getListBorrowedItemSummary();

        // LiveData hands the latest stored list to a newly started observer, so a recreated view
        // is refilled without a new request.
        listBorrowedItemData.observe(getViewLifecycleOwner(), new Observer<List<BorrowedItemSummary>>() {
            @Override
            public void onChanged(@Nullable List<BorrowedItemSummary> borrowedItemSummaryList) {
                updateBorrowedItems(borrowedItemSummaryList);
            }

            public final void updateBorrowedItems(@Nullable List<BorrowedItemSummary> borrowedItemSummaryList) {

                // For example, a list of 3 items replaces whatever the adapter held and shows the
                // grid, while a null list leaves 0 items and shows the empty state.
                DownloadedItemAdapter adapter = collectionAdapterOf(CollectionFragment.this);
                // The list is refilled in place because the adapter keeps this same list object. A
                // null list is treated as an empty one.
                List<BorrowedItemSummary> items = adapter.getItems();
                items.clear();
                items.addAll(borrowedItemSummaryList != null ? borrowedItemSummaryList : new ArrayList());
                adapter.notifyDataSetChanged();
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findCachedView(AppResources.ViewIds.swipeRefresh);

                // The refresh spinner is stopped only while it is showing. This ends both
                // pull-to-refresh and reloads started elsewhere.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // Both a null list and an empty list show the empty state.
                boolean isEmpty = borrowedItemSummaryList == null || borrowedItemSummaryList.isEmpty();
                updateEmptyStateOf(CollectionFragment.this, isEmpty);
            }
        });

        // Set by the view model around downloads; a true value redraws the rows from the same list
        // without reloading it.
        MutableLiveData<Boolean> bookDownloadedStatus = viewModel.isDownloadedItem();

        bookDownloadedStatus.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean downloadedSuccessfully) {
                updateDownloaded(downloadedSuccessfully);
            }

            public final void updateDownloaded(@Nullable Boolean downloadStatus) {
                // Only a true value redraws the list; null and false are ignored.
                if (downloadStatus != null && downloadStatus) {
                    collectionAdapterOf(CollectionFragment.this).notifyDataSetChanged();
                }
            }
        });
    }

    private void setupViews() {

        // The lookups here may return null when the fragment has no view, so each widget is
        // configured only if it was found.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findCachedView(AppResources.ViewIds.swipeRefresh);
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(R.color.general_blue);
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // The spinner is cleared by the list observer once the new list arrives.
                    viewModel.getBorrowedItems();
                }
            });
        }

        // requireContext throws IllegalStateException when detached; during onViewCreated the
        // fragment is always attached.
        Context context = requireContext();
        // A column count derived from 180 dp. The grid and the spacing decoration take the same
        // count so the 16 dp gaps line up with the columns.
        int spanCount = AppUtilsKt.autoGridSpanSize(context, 180.0F);

        RecyclerView recyclerView = (RecyclerView) findCachedView(AppResources.ViewIds.rvCurrentBorrowed);
        if (recyclerView != null) {
            // The list's own size does not depend on its contents, so content changes do not
            // request a new layout.
            recyclerView.setHasFixedSize(true);
            // The same lazy adapter the observers fill, so their updates show up in this list.
            recyclerView.setAdapter(getCollectionAdapter());
            // For example, a span count of 2 lays the items out two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, AppUtilsKt.dpToPx(16), true));
        }

        Button btnBorrowItem = (Button) findCachedView(AppResources.ViewIds.btnBorrowItem);
        if (btnBorrowItem != null) {
            btnBorrowItem.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    FragmentActivity activity = CollectionFragment.this.getActivity();
                    // The click is acted on only when the host is a LibraryActivity; under any
                    // other host it is ignored.
                    LibraryActivity libraryActivity = (LibraryActivity) ((activity instanceof LibraryActivity) ? activity : null);
                    if (libraryActivity != null) libraryActivity.showLibraryTab();
                }
            });
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Screen views are reported only when the fragment becomes visible and is attached. Both
        // reports use the same screen name.
        if (isVisibleToUser) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AppUtilsKt.sendFirebaseScreenView(activity, "Device Screen", this.getClass().getSimpleName());
                BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
                if (baseActivity != null) baseActivity.trackScreen("Device Screen");
            }
        }
    }

    /**
     * Adapter callback. The analytics event is sent only while an activity is attached, but the
     * selection and the read or download request go ahead either way.
     */
    public void onItemClicked(BorrowedItemSummary borrowedItemSummary, boolean isBorrowed) {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtilsKt.sendFirebaseSelectContent(activity, borrowedItemSummary.title, isBorrowed);
        }

        // The selection is stored first because readItem and the download request both act on it.
        // Borrowed items are read at once; other items must pass the storage permission check
        // first.
        viewModel.setBorrowedItemSummaryData(borrowedItemSummary);
        if (isBorrowed) {
            // Cancels only the completed and failed download notifications before the book opens;
            // the notifier tracks no others, so running progress notifications stay.
            getDownloadNotifier().removeDownloadedItem();
            viewModel.readItem();
        } else {
            this.checkPermissionAndDownloadItem();
        }

    }

    /**
     * Adapter callback for an item's menu; it hands both arguments on unchanged.
     */
    public void onMenuItemSelected(BorrowedItemSummary borrowedItemSummary, int menuItemId) {

        this.handleItemMenuAction(borrowedItemSummary, menuItemId);
    }

    private void handleItemMenuAction(BorrowedItemSummary borrowedItemSummary, int menuItemId) {

        // Unknown menu ids only change the selection. A return is never requested directly; only
        // the dialog callback calls requestReturnItem.
        viewModel.setBorrowedItemSummaryData(borrowedItemSummary);
        switch (menuItemId) {
            case R.id.read_item:
                viewModel.readItem();
                break;

            case R.id.download_item:
                this.checkPermissionAndDownloadItem();
                break;

            case R.id.return_item:
                (new MaterialDialog.Builder(this.requireContext())).cancelable(false)
                        .title(getString(R.string.eperpus_title_return_book))
                        .content(getString(R.string.eperpus_message_return_book))
                        .negativeText(getString(R.string.eperpus_btn_no))
                        .negativeColor(ContextCompat.getColor(requireContext(), R.color.general_blue))
                        .positiveText(getString(R.string.eperpus_btn_yes))
                        .positiveColor(ContextCompat.getColor(requireContext(), R.color.general_blue))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                // Acts on the item stored by setBorrowedItemSummaryData just
                                // before the dialog opened.
                                viewModel.requestReturnItem();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Reloading the borrowed items makes the list observer refill the grid with the new state.
     */
    public void onDownloadCompleted() {
        viewModel.getBorrowedItems();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to EasyPermissions so that, once access is granted, it can run the
        // @AfterPermissionGranted method for request code 45.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 45 must match the code passed to requestPermissions. EasyPermissions calls this
     * no-argument method by reflection after a grant; by then hasPermissions is true and the
     * download starts.
     */
    @AfterPermissionGranted(
            value = 45
    )
    public final void checkPermissionAndDownloadItem() {

        // When access was already granted the download starts at once; otherwise the system prompt
        // is shown with the rationale string, and a denial starts nothing.
        if (EasyPermissions.hasPermissions(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            viewModel.requestDownloadItem();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.eperpus_permission_storage_rationale), 45, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    private void updateEmptyState(boolean isEmpty) {
        // Valid only between onCreateView and view destruction, since viewBinding is set in
        // onCreateView. executePendingBindings applies the flag immediately instead of on the next
        // frame.
        CollectionLayoutBinding binding = viewBinding;
        binding.setIsEmpty(isEmpty);
        binding.executePendingBindings();
    }

    /**
     * Maps a view id to the View found for it; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * The cast is needed because the Lazy is raw; the first call builds the adapter through
     * AdapterFactory.
     */
    private final DownloadedItemAdapter getCollectionAdapter() {
        return (DownloadedItemAdapter) this.collectionAdapter.getValue();
    }

    /**
     * The first call runs ManagerProvider; later calls return the same notifier.
     */
    private final DownloadNotifier getDownloadNotifier() {
        return (DownloadNotifier) this.downloadNotifier.getValue();
    }

    /**
     * Caches lookups by id. When the fragment has no view it returns null, and that null is not
     * cached.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The int id is boxed to an Integer to serve as the map key.
        View view = (View) viewCache.get(id);

        if (view == null) {

            View subjectView = getView();
            if (subjectView == null) {
                return null;
            }

            view = subjectView.findViewById(id);
            // An id that is not in the layout stores null, so it is searched for again on every
            // call.
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {

        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared on every view destruction; otherwise views from the old hierarchy would be
        // returned after the view is recreated.
        clearViewCache();
    }

    /**
     * Static accessor that lets the observer classes reach the adapter.
     */
    public static final DownloadedItemAdapter collectionAdapterOf(CollectionFragment instance) {
        return instance.getCollectionAdapter();
    }

    /**
     * Same kind of accessor, used by the list observer to update the empty state.
     */
    public static final void updateEmptyStateOf(CollectionFragment instance, boolean empty) {
        instance.updateEmptyState(empty);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given Throwable is thrown unchanged; this
        // never returns, and callers write throw sneakyThrow(...) only so the compiler sees the
        // method end.
        throw (T) thrown;
    }
}
