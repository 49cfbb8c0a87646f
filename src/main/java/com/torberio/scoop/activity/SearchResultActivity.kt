/*
 * Shows catalog search results for a keyword taken from the launch intent, and lets the user
 * search again from a toolbar search view. onCreate builds the result list and the search view,
 * then attaches the view model observers, and only then requests the first page, so results and
 * loading state always reach views that exist. The load-more listener asks the view model for more
 * data with the current keyword. A new search, whether submitted or picked from suggestions,
 * clears the list, updates the keyword and requests again with an extra true flag. Non-blank
 * typing requests suggestions, which are then filtered by the typed text.
 */
package com.torberio.scoop.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.databinding.ActivitySearchResultBinding
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.viewmodel.SearchResultViewModel
import com.lapism.searchview.SearchAdapter
import com.lapism.searchview.SearchHistoryTable
import com.lapism.searchview.SearchItem
import com.lapism.searchview.SearchView
import kotlinx.android.synthetic.main.activity_search_result.*
import unnamed.ActivityNavigator
import unnamed.AnalyticsHelper
import unnamed.CatalogConstants
import unnamed.LoadMoreScrollListener
import unnamed.SearchResultAdapter
import unnamed.ViewModelComponentImpl
import unnamed.sendFirebaseEvent
import unnamed.sendFirebaseScreenView

class SearchResultActivity : BaseActivity() {

    /**
     * Read once from the intent extra, defaulting to false, and passed with every result and
     * suggestion request.
     */
    private val isInternal by lazy {
        intent.getBooleanExtra("is_internal", false)
    }
    private lateinit var binding: ActivitySearchResultBinding
    private lateinit var searchResultListAdapter: SearchResultAdapter
    /**
     * Keyword of the results on screen; paging, the empty-state binding and analytics all use it,
     * so it must change before a new request is made.
     */
    private var keyword = ""
    /**
     * Latest non-blank text in the search field, used to filter suggestions; it starts equal to
     * the intent keyword.
     */
    private var typedText = ""
    private lateinit var loadMoreScroll: LoadMoreScrollListener
    /**
     * Created on first access in observeViewModel; the factory rejects any class but
     * SearchResultViewModel, and ViewModelProviders keeps the instance tied to this activity.
     */
    private val viewModel by lazy {
        SearchResultViewModel::class.java.let { clazz ->
            // factory that only hands out the search result view model
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass != clazz) {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                    // The cast holds because the check above lets only SearchResultViewModel
                    // through.
                    @Suppress("UNCHECKED_CAST")
                    return ViewModelComponentImpl.create().getSearchResultViewModel() as T
                }
            }).get(clazz)
        }
    }
    /**
     * Opened lazily, so the table is only created once performSearch records a query.
     */
    private val mHistoryDatabase: SearchHistoryTable by lazy {
        SearchHistoryTable(this)
    }
    private lateinit var searchAdapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)

        keyword = intent.getStringExtra("keyword")
        typedText = keyword

        //setup list
        setupRecyclerView()

        //setup view model
        observeViewModel()
        viewModel.searchData(keyword, isInternal)

        AnalyticsHelper.trackSearch(AnalyticsHelper.SearchEvent2.Started, null, keyword)
    }

    private fun setupRecyclerView() {

        // Runs first so searchAdapter exists before any suggestion list arrives.
        setupSearchView()

        // A tapped result opens DetailActivity with the item's href, then logs the tapped title
        // together with the current keyword.
        searchResultListAdapter = SearchResultAdapter {
            ActivityNavigator.startActivity(
                this@SearchResultActivity,
                DetailActivity::class.java,
                Pair(CatalogConstants.CatalogKeys.catalogItemType, it.href)
            )
            AnalyticsHelper.trackSearch(
                AnalyticsHelper.SearchEvent2.TappedOnResult,
                it.title,
                keyword
            )
        }
        // If the synthetic RecyclerView is null, no adapter or scroll listener is attached.
        content?.let { recyclerView ->
            with(recyclerView) {
                adapter = searchResultListAdapter
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
                // The listener is built from the layout manager, so it is only created when the
                // layout already supplies one.
                layoutManager?.let {
                    loadMoreScroll = LoadMoreScrollListener(it) {
                        // Unlike performSearch, no third argument is passed here.
                        viewModel.searchData(keyword, isInternal)
                    }
                }
                addOnScrollListener(loadMoreScroll)
            }
        }
    }

    private fun setupSearchView() {
        val list = mutableListOf<SearchItem>()
        searchAdapter = SearchAdapter(this, list)

        // The chosen word is read from the row's text view; analytics records the typed text
        // against that word before the search starts.
        searchAdapter.a(object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val textView = view.findViewById<TextView>(R.id.textView)
                val searchWord = textView.text.toString()
                AnalyticsHelper.trackSearch(
                    AnalyticsHelper.SearchEvent2.SelectedSuggetion,
                    typedText,
                    searchWord
                )
                performSearch(searchWord)
            }
        })


        searchViewLapism?.apply {
            setAdapter(searchAdapter)
            setTextOnly(keyword)
            setVersion(SearchView.VERSION_TOOLBAR)
            setVersionMargins(SearchView.VERSION_MARGINS_TOOLBAR_BIG)
            setTextSize(16F)
            setHint(getString(R.string.eperpus_hint_search))
            setVoice(false)
            setTheme(SearchView.THEME_LIGHT, true)
            setShadowColor(ContextCompat.getColor(this@SearchResultActivity, R.color.search_shadow_layout))
            setNavigationIcon(R.drawable.ic_arrow_back)
            // Both navigation handlers call finish, so the fade-out transition in finish applies
            // to either path.
            setNavigationIconClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
            setOnNavigationIconClickListener(object : SearchView.OnNavigationIconClickListener {
                override fun onNavigationIconClick(navigationIconArrowDrawable: Float) {
                    finish()
                }
            })


            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled.
                override fun onQueryTextSubmit(query: String): Boolean {
                    performSearch(query)

                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Blank text is skipped, so clearing the field keeps the last typed text and
                    // sends no suggestion request.
                    if (newText.isNotBlank()) {
                        // The typed text is what showSuggestions filters by; the keyword of the
                        // shown results changes only when a search is made.
                        typedText = newText
                        viewModel.requestSuggestionKeyword(newText, isInternal)
                    }
                    return true
                }

            })

        }


    }

    /**
     * executePendingBindings applies the empty flag and keyword at once instead of on the next
     * frame; the analytics label is "empty list" only when nothing is shown.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        with(binding) {
            this.isEmptyResult = isEmpty
            this.keyword = this@SearchResultActivity.keyword
            executePendingBindings()
        }

        AnalyticsHelper.trackSearch(
            if (isEmpty) AnalyticsHelper.SearchEvent2.CompleteWithNoResult else AnalyticsHelper.SearchEvent2.CompleteWithResults,
            if (isEmpty) "empty list" else "",
            keyword
        )
    }

    private fun observeViewModel() {
        with(viewModel) {
            isLoading.observe(this@SearchResultActivity, Observer {
                // Comparing with true turns a null value into hideLoading.
                when (it == true) {
                    true -> showLoading()
                    false -> hideLoading()
                }
            })
            // Only FAILURE and UN_AUTHORIZED show a dialog; every other state is ignored.
            requestState.observe(this@SearchResultActivity, Observer { state ->
                when (state) {
                    RequestState.FAILURE -> showMessageDialog(
                        "", getString(R.string.eperpus_message_network_error)
                    )
                    RequestState.UN_AUTHORIZED -> showUnauthorizedDialog(this@SearchResultActivity)
                    else -> {
                    }
                }
            })
            listSuggestionKeyword.observe(this@SearchResultActivity, Observer {
                if (it != null) {
                    showSuggestions(it)
                }
            })

            // Each batch is appended, so pages build up; the scroll listener is reset after each
            // batch, and the empty check uses the adapter's total count, e.g. an empty second page
            // after twenty items still counts as a result.
            listCatalogItem.observe(this@SearchResultActivity, Observer {
                if (it != null) {

                    searchResultListAdapter.addItems(it)
                    loadMoreScroll.reset()
                    updateEmptyState(searchResultListAdapter.itemCount == 0)

                }
            })
        }
    }

    /**
     * Each string is wrapped in a SearchItem and handed to the adapter, then filtered by
     * typedText, so the list matches what is currently in the field.
     */
    private fun showSuggestions(list: List<String>) {
        val arrayList = ArrayList<SearchItem>()
        for (x in list) {
            val item = SearchItem(x)
            arrayList.add(item)
        }
        searchAdapter.a(arrayList)
        searchAdapter.filter?.filter(typedText)
    }

    /**
     * Keyword and typed text are set first so that later paging and analytics use the new term;
     * clearing the adapter keeps the new results from being appended to the old ones.
     */
    private fun performSearch(query: String) {
        keyword = query
        typedText = query
        searchResultListAdapter.clearItems()
        Bundle().run {
            putString("search",query)
            sendFirebaseEvent("search", this)
        }


        // The extra true flag is what sets a new search apart from the paging call in
        // setupRecyclerView.
        viewModel.searchData(query, isInternal, true)
        // The query is stored in the search history table; the field then shows the query and
        // loses focus.
        mHistoryDatabase.a(SearchItem(query))
        searchViewLapism?.let {
            it.setTextOnly(query)
            it.clearFocus()
        }

    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just on first creation.
        sendFirebaseScreenView("Search Result Screen")
        trackScreen("Search Result Screen")
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(): no enter animation for the activity below, and this one fades
        // out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
