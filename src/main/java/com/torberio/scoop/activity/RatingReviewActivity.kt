/*
 * Shows the rating summary and a paged list of reviews for the item whose URL comes in the
 * launching intent's "itemUrl" extra. Setup wires two lists, swipe-to-refresh and a scroll pager,
 * and each of them asks the view model for reviews. The view model's LiveData streams then feed
 * the adapters, the header views and the dialogs. Reviews build up in the review adapter's list:
 * each batch is appended, and a refresh empties the list so the next batch starts it again.
 * Reporting takes two steps, because the report dialog only exists once the report reasons have
 * arrived from the view model.
 */
package com.torberio.scoop.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.widget.TextView
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.databinding.ActivityRatingReviewBinding
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.viewmodel.RatingReviewViewModel
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import unnamed.LoadMoreScrollListener
import unnamed.RatingAdapter
import unnamed.ReviewAdapter
import unnamed.ViewModelComponentImpl
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.sendFirebaseScreenView
import unnamed.showDialogNonCancel

class RatingReviewActivity : BaseActivity() {
    /**
     * Created through ViewModelFactory, so the provider returns the same instance for this
     * activity's scope instead of building a new one each time.
     */
    private val viewModel: RatingReviewViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory(RatingReviewViewModel::class.java, this))
                .get(RatingReviewViewModel::class.java)
    }
    private val ratingAdapter: RatingAdapter by lazy {
        RatingAdapter()
    }
    /**
     * Read from the intent on first access and passed unchanged to every getRatingReviews call; it
     * is null if the extra was not supplied.
     */
    private val itemUrl by lazy {
        intent.getStringExtra("itemUrl")
    }
    private lateinit var reviewAdapter: ReviewAdapter
    /**
     * Assigned only inside setupViews when the reviews list has a layout manager. Both the scroll
     * registration and the reviews observer use it, so it must be set before either runs.
     */
    private lateinit var loadMoreScroll: LoadMoreScrollListener
    private lateinit var binding: ActivityRatingReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, because updateEmptyState writes to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_review)
        setupViews()
        observeViewModel()
        viewModel.getRatingReviews(itemUrl)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.eperpus_review)
        }
        findViewById<RecyclerView>(R.id.rvRating)?.apply {
            layoutManager = LinearLayoutManager(this@RatingReviewActivity)
            setHasFixedSize(true)
            adapter = ratingAdapter
        }
        // The adapter calls back with the id of the review the user wants to report.
        reviewAdapter = ReviewAdapter(
                {
                    showReportDialog(it)
                })
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.review_list_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        findViewById<RecyclerView>(R.id.rvReviews)?.apply {
            layoutManager = LinearLayoutManager(this@RatingReviewActivity)
            setHasFixedSize(true)
            adapter = reviewAdapter
            layoutManager?.let {
                // The pager is given the layout manager and a callback that requests more reviews
                // without isRefresh. The reviews observer resets it after each batch so that it
                // can fire again.
                loadMoreScroll = LoadMoreScrollListener(it, {
                    viewModel.getRatingReviews(itemUrl)
                })
            }
            addItemDecoration(dividerItemDecoration)
            addOnScrollListener(loadMoreScroll)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            setColorSchemeResources(R.color.general_blue)
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The request is sent with isRefresh = true, and the adapter list is then
                    // emptied, so the observer's addAll rebuilds the list instead of adding to the
                    // old pages.
                    isRefreshing = true
                    viewModel.getRatingReviews(itemUrl, isRefresh = true)
                    reviewAdapter.reviews.clear()
                    reviewAdapter.notifyDataSetChanged()
                }
            })
        }
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // The empty flag is true when no reviews are held. executePendingBindings applies it at
        // once instead of on the next frame.
        binding.isEmpty = reviewAdapter.reviews.isNullOrEmpty()
        binding.executePendingBindings()
    }

    private fun showReportDialog(reviewId: Long) {
        // The dialog is built once the report reasons have been loaded
        if (reportDialog == null) {
            // On this path the review id is not stored and nothing is shown. The reasons observer
            // builds the dialog, and a later tap sets the id and shows it.
            viewModel.fetchReviewReasons()
        } else {
            viewModel.setReportReviewId(reviewId)
            reportDialog?.show()
        }
    }

    private var reportDialog: MaterialDialog? = null

    /**
     * Builds the dialog without showing it, with the first reason preselected. The callback sends
     * the chosen position to reportReview, which relies on the review id stored earlier through
     * setReportReviewId.
     */
    private fun showReportReasons(items: List<String>) {
        reportDialog = MaterialDialog.Builder(this)
                .title(R.string.eperpus_title_report_review)
                .content(R.string.eperpus_content_report_review)
                .items(items)
                .itemsCallbackSingleChoice(0) { dialog, itemView, which, text ->
                    viewModel.reportReview(which)
                    // Returning true lets the chosen item be accepted as the selection.
                    true
                }
                .positiveText(R.string.eperpus_choose)
                .negativeText(R.string.cancel)
                .build()
    }

    /**
     * The home arrow acts as Back. Both branches return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return false
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseScreenView("Review Screen")
        trackScreen("Review Screen")
    }

    private fun observeViewModel() {
        // Every loading change stops the refresh spinner, and the value then picks between showing
        // and hiding the general loading indicator.
        viewModel.isLoading.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
                isRefreshing = false
            }
            when (it) {
                true -> showLoading()
                else -> hideLoading()
            }
        })
        viewModel.userErrorMessage.observe(this, Observer {
            it?.let {
                showDialogNonCancel(it)
            }
        })
        // A batch of reviews stops the spinner, re-arms the pager, appends to the adapter and
        // recomputes the empty flag.
        viewModel.listReviews.observe(this, Observer {
            it?.run {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
                    isRefreshing = false
                }
                loadMoreScroll.reset()
                reviewAdapter.apply {
                    reviews.addAll(it)
                    notifyDataSetChanged()
                }
                updateEmptyState()
            }
        })
        // Rating counts and the total arrive on separate streams. Each one updates its part of the
        // adapter and redraws it.
        viewModel.listRating.observe(this, Observer {
            it?.run {
                ratingAdapter.apply {
                    setRatingCounts(it)
                    notifyDataSetChanged()
                }
            }
        })

        viewModel.totalRating.observe(this, Observer {
            it?.run {
                ratingAdapter.apply {
                    setMaxRating(it)
                    notifyDataSetChanged()
                }
            }
        })
        // The same average fills both the numeric label and the star bar.
        viewModel.averageRating.observe(this, Observer {
            it?.run {
                findViewById<TextView>(R.id.txtRatingValue)?.apply {
                    text = it.toString()
                }
                findViewById<MaterialRatingBar>(R.id.ratingValue)?.apply {
                    rating = it
                }
            }
        })
        viewModel.errorMessageUserResource.observe(this, Observer {
            it?.run {
                this@RatingReviewActivity.showDialogNonCancel(getString(it))
            }
        })
        // Reasons are reduced to their names in the same order, so the dialog position matches the
        // list position that reportReview receives.
        viewModel.listReasonReportReview.observe(this, Observer {
            it?.run {
                val items = arrayListOf<String>()
                this.forEach {
                    items.add(it.name)
                }
                showReportReasons(items)
            }
        })
        // A connection failure and an unauthorized response apply to any request, while the two
        // response outcomes show the report result messages. All other states are ignored.
        viewModel.requestState.observe(this, Observer {
            it?.run {
                when (it) {
                    RequestState.FAILURE -> this@RatingReviewActivity.showDialogNonCancel(getString(R.string.eperpus_message_connection_problem))
                    RequestState.UN_AUTHORIZED -> showUnauthorizedDialog(this@RatingReviewActivity)
                    RequestState.RESPONSE_FAILURE -> this@RatingReviewActivity.showDialogNonCancel(getString(R.string.eperpus_message_report_review_error))
                    RequestState.RESPONSE_SUCCESS -> this@RatingReviewActivity.showDialogNonCancel(getString(R.string.eperpus_message_report_review_success))
                    else -> {
                    }
                }
            }
        })
    }

    companion object {
    }

    /**
     * Accepts only the class it was built with and throws for any other. create always returns the
     * RatingReviewViewModel from ViewModelComponentImpl, and the equality check is what keeps the
     * unchecked cast consistent.
     */
    class ViewModelFactory(private val viewModelClass: Class<*>, private val activity: FragmentActivity)
        : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass != viewModelClass) {
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }

            return ViewModelComponentImpl.create().getRatingReviewViewModel() as T
        }
    }
}
