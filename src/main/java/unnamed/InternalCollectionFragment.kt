/*
 * Shows a paged grid of internal catalog items from a LibraryViewModel shared with the host
 * activity. The first page loads during setup, and further pages load as the list scrolls.
 * setupViews must run before observeViewModel, because the observers use the adapter and scroll
 * listener it creates. Each published list is appended to the adapter, and a category change
 * clears the adapter and relabels the category button.
 */
package unnamed

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.activity.CategoryActivity
import com.torberio.scoop.activity.DetailActivity
import com.torberio.scoop.databinding.FragmentInternalContentBinding
import com.torberio.scoop.model.organization.CatalogItem
import com.torberio.scoop.viewmodel.LibraryViewModel
import unnamed.CatalogConstants.CatalogKeys

class InternalCollectionFragment : Fragment() {

    private lateinit var viewModel: LibraryViewModel
    private lateinit var loadMoreScroll: LoadMoreScrollListener
    private lateinit var catalogListAdapter: CatalogAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so other fragments of the same activity share
        // its instance and data; without an attached activity the fragment fails here.
        val activity = activity ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProviders.of(
            activity,
            LibraryViewModelFactory(LibraryViewModel::class.java, activity)
        ).get(LibraryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentInternalContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {

        // Pull-to-refresh passes true, as the first load at the end of this method does, while
        // scroll paging calls with no argument.
        view?.findViewById<SwipeRefreshLayout>(AppResources.ViewIds.swipe_refresh_all_cat)
            ?.apply {
                setColorSchemeResources(R.color.general_blue)
                setOnRefreshListener {
                    viewModel.getListInternalCatalogItem(true)
                }
            }

        // Each tap logs the item's title, then opens DetailActivity with the item's href under
        // CatalogKeys.catalogItemType.
        catalogListAdapter = CatalogAdapter { selectedCatalog: CatalogItem ->
            activity?.let { nonNullActivity ->
                nonNullActivity.sendFirebaseSelectContent(selectedCatalog.title, false)
                ActivityNavigator.startActivity(
                    nonNullActivity,
                    DetailActivity::class.java,
                    arrayOf(CatalogKeys.catalogItemType to selectedCatalog.href)
                )
                nonNullActivity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }

        val spanCount = requireContext().autoGridSpanSize(180f)
        view?.findViewById<RecyclerView>(AppResources.ViewIds.recyclerview)?.apply {
            adapter = catalogListAdapter
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            // layoutManager was just assigned, so this block runs and loadMoreScroll is set before
            // addOnScrollListener reads it; otherwise the lateinit access would throw.
            layoutManager?.let {
                loadMoreScroll = LoadMoreScrollListener(it) {
                    viewModel.getListInternalCatalogItem()
                }
            }
            // Uses the same spanCount as the grid so the spacing matches the columns.
            addItemDecoration(GridSpacingItemDecoration(spanCount, 16.dpToPx(), true))
            addOnScrollListener(loadMoreScroll)
        }

        view?.findViewById<Button>(AppResources.ViewIds.btn_category)?.apply {
            text = viewModel.tokenManager.getSelectedCategory(false)
                ?: getString(R.string.eperpus_btn_all_categories)
            setOnClickListener {
                val activity = activity
                if (activity != null) {
                    val intent = Intent(activity, CategoryActivity::class.java)
                    intent.putExtra("is_internal", true)
                    // Started from the activity, so the result for request code 100 goes to the
                    // activity's onActivityResult, not to this fragment.
                    activity.startActivityForResult(intent, 100)
                    activity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }
        }

        viewModel.getListInternalCatalogItem(true)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so observers stop with the view; each list is appended
        // rather than replacing the grid, then the scroll listener is reset so it can ask for the
        // next page.
        viewModel.listInternalCatalogItem.observe(viewLifecycleOwner) { items ->
            items?.let {
                catalogListAdapter.addItems(it.toMutableList())
                loadMoreScroll.reset()
            }
        }
        // Only an explicit true clears the grid; false or null leave it unchanged.
        viewModel.changeInternalCategory.observe(viewLifecycleOwner) { isChange ->
            if (isChange == true) {
                catalogListAdapter.clear()
                view?.findViewById<Button>(AppResources.ViewIds.btn_category)?.apply {
                    text = viewModel.tokenManager.getSelectedCategory(true)
                        ?: getString(R.string.eperpus_btn_all_categories)
                }
            }
        }
        viewModel.internalLoading.observe(viewLifecycleOwner) {
            // A null loading value hides the spinner.
            view?.findViewById<SwipeRefreshLayout>(AppResources.ViewIds.swipe_refresh_all_cat)?.isRefreshing = it ?: false
        }
    }

    /**
     * Each time the fragment becomes visible, the screen view is reported, and it is also tracked
     * when the host is a BaseActivity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.let { nonNullActivity ->
                nonNullActivity.sendFirebaseScreenView(
                    "Internal Collection Screen", javaClass.simpleName
                )
                (nonNullActivity as? BaseActivity)?.trackScreen("Internal Collection Screen")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
