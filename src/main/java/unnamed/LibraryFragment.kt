/*
 * Shows a pull-to-refresh grid of catalog items backed by a LibraryViewModel shared with the host
 * activity, loading more pages as the user scrolls. onCreate gets the view model, onViewCreated
 * wires the grid, refresh, paging and category button, then observes LiveData that appends items,
 * clears them on a category change and drives the spinner. setupRecyclerView must run before
 * observeViewModel because the observers read the lateinit adapter and scroll listener. Tapping an
 * item opens DetailActivity with its href, and the category button starts CategoryActivity for a
 * result.
 */
package unnamed

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.activity.CategoryActivity
import com.torberio.scoop.activity.DetailActivity
import com.torberio.scoop.databinding.FragmentLibraryBinding
import com.torberio.scoop.viewmodel.LibraryViewModel
import unnamed.CatalogConstants.CatalogKeys
import kotlinx.android.synthetic.main.fragment_library.*

class LibraryFragment : Fragment() {
    // Obtained through ViewModelProviders.of(activity), so it is scoped to the host activity
    // rather than to this fragment.
    private lateinit var viewModel: LibraryViewModel
    private lateinit var catalogListAdapter: CatalogAdapter
    // Created in setupRecyclerView only once the grid's layout manager exists, then reset after
    // each batch of items arrives.
    private lateinit var loadMoreScroll: LoadMoreScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment with no activity cannot build its view model, so it fails here with "Invalid
        // Activity".
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(
                activity, LibraryViewModelFactory(
                    LibraryViewModel::class.java,
                    activity
                )
            ).get(LibraryViewModel::class.java)
        }
            ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The synthetic view references used later resolve against this root, so they are touched
        // only from onViewCreated onward.
        val viewDataBinding = FragmentLibraryBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        val swipeRefreshMain = swipe_refresh_all_cat
        swipeRefreshMain?.run {
            setColorSchemeResources(R.color.general_blue)
            setOnRefreshListener {
                // Pull-to-refresh asks for the list again with reset, not for the next page.
                viewModel.getListCatalogItem(reset = true)
            }
        }

        catalogListAdapter = CatalogAdapter { item ->
            activity?.let { activity ->
                activity.sendFirebaseSelectContent(item.title, false)
                // The item's href is passed to DetailActivity under the catalogItemType key.
                ActivityNavigator.startActivity(
                    activity, DetailActivity::class.java,
                    CatalogKeys.catalogItemType to item.href
                )
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }

        // The same spanCount feeds both the layout manager and the spacing decoration, so the gaps
        // line up with the columns.
        val spanCount = requireContext().autoGridSpanSize(180f)
        recyclerview?.run {
            adapter = catalogListAdapter
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), spanCount)

            layoutManager?.let {
                // Fires when scrolling nears the end and requests the next page, without reset.
                loadMoreScroll = LoadMoreScrollListener(it) {
                    viewModel.getListCatalogItem()
                }
            }

            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount, 16.dpToPx(), true
                )
            )
            addOnScrollListener(loadMoreScroll)
        }

        btn_category?.run {
            // With no selected category (null), the button falls back to the "all categories"
            // label.
            text = (viewModel.tokenManager.getSelectedCategory(false) ?: getString(R.string.eperpus_btn_all_categories))
            setOnClickListener {
                activity?.let { activity ->
                    val chooseCategoryIntent = Intent(activity, CategoryActivity::class.java)
                    chooseCategoryIntent.putExtra("is_internal", false)
                    // request code for the category picker
                    activity.startActivityForResult(chooseCategoryIntent, 100)
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }

        // The first load runs after all listeners are set, so its results reach a ready adapter.
        viewModel.getListCatalogItem(reset = true)
    }

    private fun observeViewModel() {
        viewModel.listCatalogItem.observe(viewLifecycleOwner, Observer { catalogItems ->
            catalogItems?.let {
                // The adapter gets a fresh ArrayList copy of the delivered list, and the load-more
                // listener is reset so it can trigger the next page.
                catalogListAdapter.addItems(ArrayList(it))
                loadMoreScroll.reset()
            }
        })

        viewModel.changeCategory.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Only true clears the grid and refreshes the label; false and null are ignored.
                if (it) {
                    catalogListAdapter.clear()
                    btn_category?.run {
                        text = (viewModel.tokenManager.getSelectedCategory(false) ?: getString(R.string.eperpus_btn_all_categories))
                    }
                }
            }
        })

        viewModel.catalogLoading.observe(viewLifecycleOwner, Observer {
            swipe_refresh_all_cat?.run {
                // A null loading value is treated as not loading and hides the spinner.
                isRefreshing = it ?: false
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Screen-view analytics are sent only when the fragment becomes visible, not when it is
        // hidden.
        if (isVisibleToUser) {
            activity?.let { activity ->
                activity.sendFirebaseScreenView("Library Screen", this::class.java.simpleName)
                if (activity is BaseActivity) activity.trackScreen("Library Screen")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
