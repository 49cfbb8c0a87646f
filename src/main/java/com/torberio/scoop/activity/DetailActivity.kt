/*
 * Shows one catalog item's details and drives its borrow, download or read, and watchlist actions.
 * onCreate inflates the data-bound layout, styles the buttons in a starting state, subscribes to
 * the DetailViewModel's LiveData fields and then asks it to load the item at itemUrl. Every later
 * screen change comes from those observers. Button clicks call back into the view model, and the
 * borrow path first goes through the storage-permission check. The borrow and watchlist buttons
 * keep their current state in their view tags: the update methods write the tags and the click
 * handlers read them.
 */
package com.torberio.scoop.activity

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.Toast
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.databinding.ActivityDetailBinding
import com.torberio.scoop.model.DetailItem
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.viewmodel.DetailViewModel
import kotlinx.android.synthetic.main.activity_detail.*
import java.util.Locale
import unnamed.ActivityNavigator
import unnamed.AnalyticsHelper
import unnamed.BookDetailAdapter
import unnamed.CatalogConstants
import unnamed.DownloadStates
import unnamed.PermissionManager
import unnamed.ReaderLauncher
import unnamed.TrackerType
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import unnamed.isDigitalStoreEnabled
import android.support.v4.view.ViewCompat
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.sendFirebaseScreenView
import unnamed.showDialogAddRatingReviews

/**
 * Acts as the group-expand listener for the details list. It also receives both the
 * PermissionManager result and the system permission result, which together form the borrow
 * permission path.
 */
class DetailActivity : BaseActivity(), ExpandableListView.OnGroupExpandListener, ActivityCompat.OnRequestPermissionsResultCallback,
    PermissionManager.PermissionCallback
{

    private lateinit var binding: ActivityDetailBinding
    // Rebuilt on every bindDetailItem call and null until the first item is bound, so review
    // updates that arrive earlier are not applied to any list.
    private var adapter: BookDetailAdapter? = null
    private val permissionManager by lazy { PermissionManager.getInstance() }
    // Prefers the href query parameter of a deep-link URI, then the catalogItemType string extra,
    // and falls back to an empty string when neither is present. It is computed once, on first use
    // in onCreate.
    private val itemUrl by lazy {
        intent?.data?.getQueryParameter("href")?.toString()
                ?: intent?.getStringExtra(CatalogConstants.CatalogKeys.catalogItemType)
                ?: ""
    }

    // Created lazily through DetailViewModelFactory. ViewModelProviders keeps the instance for
    // this activity across configuration changes.
    private val viewModel by lazy {
        ViewModelProviders.of(this, DetailViewModelFactory(
                DetailViewModel::class.java, this))
                .get(DetailViewModel::class.java)
    }
    // Image URLs opened by tapping the cover. bindDetailItem fills the list, and it is empty until
    // then.
    private val previewUrls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, because synthetic view properties such as
        // toolbar and btn_borrow look up their views in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail)
        binding.setIsOpenGDVisible(isDigitalStoreEnabled())
        initViews()
        // Observers are attached before the load request, so the loading, data and error updates
        // it causes reach the screen.
        observeViewModel()
        viewModel.getDetailItem(itemUrl)
    }

    public override fun onResume()
    {
        super.onResume()
        sendFirebaseScreenView("Detail Screen")
        trackScreen("Detail Screen")
    }

    override fun finish()
    {
        super.finish()
        // Runs after super.finish, so the closing transition uses no enter animation for the
        // screen below and fades this one out.
        this.overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            android.R.id.home -> onBackPressed()
        }

        return false
    }

    private fun initViews()
    {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
        }

        // Both buttons start in an unavailable look until the view model publishes real states.
        // Watchlist state 4 is disabled and not clickable.
        updateBorrowButton(DownloadStates.ItemAvailability.NOT_AVAILABLE)
        updateWatchlistButton(4)
        ViewCompat.setNestedScrollingEnabled(expandable_list_view, true)

        img_cover?.setOnClickListener {
            // Does nothing before the item is bound. After binding, previewUrls always holds at
            // least the cover image.
            if (previewUrls.isNotEmpty())
                ActivityNavigator.startActivity(this@DetailActivity, PreviewActivity::class.java,
                    "pref.detail" to previewUrls)
        }

        btn_borrow?.setOnClickListener {
            // Borrowing needs storage write access. The answer arrives in onResult, which either
            // borrows or asks the system for the permission.
            permissionManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this@DetailActivity)
        }

        openGramediaDigital?.run {
            this.styleButton(
                    R.string.eperpus_open_gramedia_digital,
                    R.color.blue_color,
                    R.color.white_color,
                    true, true)

            this.setOnClickListener {
                showGramediaDialog()
            }
        }

        // The confirm dialog shown depends on the watchlist state that updateWatchlistButton
        // stored in this button's tag.
        btn_watchlist
                ?.setOnClickListener {
                    showWatchlistConfirmDialog()
                }
    }

    override fun onGroupExpand(position: Int)
    {
        val title = text_view_title?.text.toString()
        // Group 0 of the details list counts as the summary, and any other group counts as an
        // information click. Both events are labeled with the displayed title.
        if (position == 0)
        {
            trackSummaryClick(title)
        }
        else
        {
            trackInformationClick(title)
        }
    }

    private fun updateBorrowButton(buttonState: DownloadStates.ItemAvailability)
    {
        // The current state is kept in the tag, so repeating a state, for example DOWNLOAD twice,
        // returns early without restyling the button.
        if (btn_borrow?.tag == buttonState)
        {
            return
        }

        btn_borrow?.tag = buttonState

        // Every listed state leaves the button enabled and clickable, and only the text and colors
        // differ. The grey out-of-stock look therefore still accepts taps.
        when (buttonState)
        {
            DownloadStates.ItemAvailability.BORROW     ->
            {
                btn_borrow?.apply {
                    styleButton(R.string.eperpus_btn_borrow, R.color.blue_color, R.color.white_color, true,
                            true)
                }
            }
            DownloadStates.ItemAvailability.DOWNLOAD   ->
            {
                btn_borrow?.apply {
                    styleButton(R.string.eperpus_btn_download, R.color.green_color_success, R.color.white_color, true,
                            true)
                }
            }
            DownloadStates.ItemAvailability.DOWNLOADING ->
            {
                btn_borrow?.apply {
                    styleButton(R.string.eperpus_btn_downloading, R.color.background_btn_download_with_opacity, R.color.text_color_btn_download, true,
                            true)
                }
            }
            DownloadStates.ItemAvailability.DOWNLOADED  ->
            {
                btn_borrow?.apply {
                    styleButton(R.string.eperpus_btn_read, R.color.green_color_success, R.color.white_color, true,
                            true)
                }
            }
            DownloadStates.ItemAvailability.NOT_AVAILABLE ->
            {
                btn_borrow?.apply {
                    styleButton(R.string.eperpus_btn_out_of_stock, R.color.text_recommendation_backissues_inactive,
                            R.color.inactive_grey_text, true, true)
                }
            }
            else                                       ->
            {

            }
        }
    }

    private fun updateWatchlistButton(state: Int)
    {
        btn_watchlist?.tag = state
        // showWatchlistConfirmDialog reads the tag written above. A value outside 1 to 4 keeps the
        // old look but still overwrites the tag.
        when (state)
        {
            // Can be added to the watchlist
            1 ->
            {
                btn_watchlist?.apply {
                    styleButton(R.string.eperpus_btn_notify_me, R.color.color_button_notify_me,
                            R.color.white_color,
                            true,
                            true)
                }
            }
            // Already in the watchlist
            2 ->
            {
                btn_watchlist?.apply {
                    styleButton(R.string.eperpus_btn_stop_notifying, R.color.color_button_stop_notify,
                            R.color.white_color,
                            true,
                            true)
                }
            }
            // Item is already borrowed
            3 ->
            {
                btn_watchlist?.apply {
                    styleButton(R.string.eperpus_btn_borrowed, R.color.text_recommendation_backissues_inactive,
                            R.color.inactive_grey_text,
                            false,
                            false)
                }
            }
            // Watchlist not available
            4 ->
            {
                btn_watchlist?.apply {
                    styleButton(R.string.eperpus_btn_notify_me, R.color.text_recommendation_backissues_inactive,
                            R.color.inactive_grey_text,
                            false,
                            false)
                }
            }
        }
    }

    // Puts the title resource into a message dialog from showMessageDialog. All watchlist,
    // download and borrow failure observers below use it.
    fun showErrorMessage(title: Int, message: String)
    {
        showMessageDialog(getString(title), message)
    }

    // Single-button dialog whose button reloads the item from itemUrl. The title is skipped when
    // null or empty, as in the network-error case.
    private fun showDialog(title: String?, message: String, buttonText: String)
    {
        val builder = MaterialDialog.Builder(this)
        if (title != null && title.isNotEmpty())
        {
            builder.title(title)
        }

        builder
                .canceledOnTouchOutside(false)
                .content(message)
                .positiveText(buttonText)
                .onPositive { _, _ ->
                    viewModel.getDetailItem(itemUrl)
                }
                .build().show()
    }

    // The dialog cannot be cancelled, so its button, which finishes the screen, is the only way
    // out.
    private fun showItemNotFoundDialog(message: String)
    {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(getString(R.string.eperpus_title_item_not_found))
                .content(message)
                .positiveText(getString(R.string.eperpus_btn_close))
                .onPositive { _, _ ->
                    finish()
                }
                .show()
    }

    // The positive button opens this app's system settings page through a package URI. The
    // negative button only closes the dialog.
    private fun showEnableNotificationDialog()
    {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(getString(R.string.eperpus_title_enable_notification))
                .content(String.format(Locale.US, getString(R.string.eperpus_message_enable_notification),
                        "Example Reader"))
                .positiveText(getString(R.string.eperpus_btn_open_settings))
                .onPositive { _, _ ->
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    }.also { intent ->
                        startActivity(intent)
                    }
                }
                .negativeText(getString(R.string.eperpus_btn_no_thanks))
                .show()
    }

    // The retry button calls actionButtonWatchlist again, so the same watchlist action is
    // attempted once more.
    private fun showRetryDialog(title: Int, message: Int)
    {
        MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title(getString(title))
                .content(getString(message))
                .positiveText(getString(R.string.eperpus_btn_retry))
                .onPositive { _, _ ->
                    viewModel.actionButtonWatchlist()
                }
                .negativeText(getString(R.string.cancel))
                .show()
    }

    private fun trackInformationClick(label: String)
    {
        val trackerInstance = AppDelegate.getTracker(TrackerType.APP_TRACKER)
        AnalyticsHelper.sendEvent(trackerInstance, "Detail Page", "click_pdp_information", label, null)
    }

    private fun trackSummaryClick(label: String)
    {
        val trackerInstance = AppDelegate.getTracker(TrackerType.APP_TRACKER)
        AnalyticsHelper.sendEvent(trackerInstance, "Detail Page", "click_pdp_summary", label, null)
    }

    private fun showWatchlistConfirmDialog()
    {
        val title: String
        val message: String
        val positiveText: String
        val negativeText: String

        // Tag 1 means the item can be watched, so the dialog offers to start notifying. Any other
        // tag, such as 2, gets the stop-notifying dialog.
        if (btn_watchlist?.tag as Int == 1)
        {
            title = getString(R.string.eperpus_title_notify_me)
            message = getString(R.string.eperpus_message_notify_me)
            positiveText = getString(R.string.eperpus_btn_notify)
            negativeText = getString(R.string.eperpus_btn_cancel)
        }
        else
        {
            title = getString(R.string.eperpus_title_stop_notifying)
            message = getString(R.string.eperpus_message_stop_notifying)
            positiveText = getString(R.string.eperpus_btn_stop)
            negativeText = getString(R.string.eperpus_btn_keep)
        }

        showWatchlistDialog(title, message, positiveText, negativeText)
    }

    override fun onBackPressed()
    {
        // When this screen is the only one in its task, for example when opened straight from a
        // link, back starts LibraryActivity in a fresh task instead of leaving the app.
        if (isTaskRoot)
        {
            val libraryIntent = Intent(this, LibraryActivity::class.java)
            libraryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            libraryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            libraryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(libraryIntent)
            finish()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1 is the request code used for the storage permission
        if (requestCode == 1)
        {
            // An empty result array counts as not granted. A denial here ends the flow without
            // borrowing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                viewModel.actionButtonBorrow()
            }
        }
    }

    // First step of the borrow permission path. When the storage permission is not reported as
    // granted, it is requested with code 1, so onRequestPermissionsResult receives the answer.
    override fun onResult(grantedPermissions: ArrayList<String>, deniedPermissions: ArrayList<String>)
    {
        if (grantedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            viewModel.actionButtonBorrow()
        else
            permissionManager.requestPermissionWithCode(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)
    }

    // Neither back nor an outside tap closes this dialog, so one of its two buttons must be
    // chosen. Only the positive button runs the watchlist action.
    private fun showWatchlistDialog(title: String, message: String, positiveText: String, negativeText: String)
    {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .onPositive { _, _ ->
                    viewModel.actionButtonWatchlist()
                }
                .negativeText(negativeText)
                .show()
    }

    // Extension functions
    private fun Button?.styleButton(text: Int, backgroundColor: Int, textColor: Int, enabled: Boolean,
        clickable: Boolean)
    {
        // When the receiver is null there is nothing to style, and the call does nothing.
        if (this != null)
        {
            this.text = getString(text)
            this.isEnabled = enabled
            this.isClickable = clickable
            this.setTextColor(ContextCompat.getColor(this@DetailActivity, textColor))
            // From Android M on, the existing background drawable is tinted with MULTIPLY and
            // keeps its shape. Older versions replace the background with a flat color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                this.background.setColorFilter(ContextCompat.getColor(this@DetailActivity, backgroundColor), PorterDuff.Mode.MULTIPLY)
            }
            else
            {
                this.setBackgroundColor(ContextCompat.getColor(this@DetailActivity, backgroundColor))
            }
        }
    }

    private fun observeViewModel()
    {
        with(viewModel)
        {
            // A null loading value hides the loading indicator, the same as false.
            isLoading.observe(this@DetailActivity, Observer {
                if (it != null && it)
                {
                    showLoading()
                }
                else
                {
                    hideLoading()
                }
            })

            detailItemData.observe(this@DetailActivity, Observer { detailItem ->
                detailItem?.let { data -> bindDetailItem(data) }
            })

            // Only the UN_AUTHORIZED state has an effect here, and other request states are
            // ignored.
            requestState.observe(this@DetailActivity, Observer { request ->
                if (request != null && request == RequestState.UN_AUTHORIZED)
                    showUnauthorizedDialog(this@DetailActivity)
            })

            // styleButton also sets isEnabled, so when this value and buttonState both change, the
            // later update decides whether the borrow button is enabled.
            isButtonEnable.observe(this@DetailActivity, Observer {
                if (it != null)
                    btn_borrow?.isEnabled = it
            })

            showDialogNotification.observe(this@DetailActivity, Observer {
                if (it != null && it)
                {
                    showEnableNotificationDialog()
                }
            })

            buttonState.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    updateBorrowButton(it)
                }
            })

            watchlistState.observe(this@DetailActivity, Observer {
                if (it != null)
                    updateWatchlistButton(it)
            })

            itemNotFoundMessage.observe(this@DetailActivity, Observer {
                if (it != null) showItemNotFoundDialog(it)
            })

            // When loading fails on the network, a dialog with no title appears, and its reload
            // button calls getDetailItem again.
            isReload.observe(this@DetailActivity, Observer {
                if (it != null && it)
                {
                    val message = getString(R.string.eperpus_message_network_error)
                    val buttonText = getString(R.string.eperpus_btn_reload)
                    this@DetailActivity.showDialog(null, message, buttonText)
                }
            })

            errorAddWatchlistMessage.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    this@DetailActivity.showErrorMessage(R.string.eperpus_title_watchlist_add_failed, it)
                }
            })

            errorUpdateWatchlistMessageResource.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    this@DetailActivity.showRetryDialog(it, R.string.eperpus_message_network_error)
                }
            })

            errorRemoveWatchlistMessage.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    this@DetailActivity.showErrorMessage(R.string.eperpus_title_watchlist_remove_failed, it)
                }
            })

            errorMetaDownloadMessage.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    this@DetailActivity.showErrorMessage(R.string.eperpus_message_download_failed, it)
                }
            })

            errorBorrowMessage.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    this@DetailActivity.showErrorMessage(R.string.eperpus_message_borrow_failed, it)
                }
            })

            // This uses the reloading dialog, so closing this borrow error also fetches the item
            // again.
            reloadBorrowMessage.observe(this@DetailActivity, Observer {
                if (it != null)
                {
                    val title = getString(R.string.eperpus_message_borrow_failed)
                    val buttonText = getString(R.string.eperpus_btn_close)
                    this@DetailActivity.showDialog(title, it, buttonText)
                }
            })

            // Reviews are applied only when the list is non-empty and an adapter already exists.
            responseReview.observe(this@DetailActivity, Observer {
                if (it != null && it.data.isNotEmpty())
                {
                    adapter?.apply {
                        isEmptyReview = it.data.isEmpty()
                        reviewCount = it.metadata.total
                        reviews = it.data.toMutableList()
                    }
                }
            })

            // State for open gramedia digital button
            stateOpenGramediaDigital.observe(this@DetailActivity, Observer { stateVisible ->
                binding.setIsOpenGDVisible(stateVisible ?: false)
                binding.executePendingBindings()
            })
        }
    }

    private fun bindDetailItem(detailItem: DetailItem)
    {
        // Each bind replaces the whole adapter and rebuilds previewUrls, so binding the same item
        // twice leaves no duplicate entries.
        img_cover?.setImageUrl(detailItem.highResImage.href, null)

        //binding the view with View Model Data
        binding.detailItem = detailItem

        //bind new data to view
        binding.executePendingBindings()

        // Publisher, author, genre
        var authors = ""
        var genres = ""

        // Titles are joined with a comma and a space: authors A, B and C give A, then A, B, then
        // A, B, C. An empty list leaves an empty string. Genres are built the same way below.
        for (author in detailItem.authors)
        {
            authors = if (authors.isEmpty()) author.title else String.format(Locale.US, "%s, %s", authors, author.title)
        }

        for (category in detailItem.categories)
        {
            genres = if (genres.isEmpty()) category.title else String.format(Locale.US, "%s, %s", genres, category.title)
        }

        val description = detailItem.description
        val publisher = detailItem.vendor.title
        val fileSize = detailItem.fileSize
        val pdfPage = detailItem.pageCount
        val onAllReviewClick: () -> Unit = {
            ActivityNavigator.startActivity(this@DetailActivity, RatingReviewActivity::class.java,
                "itemUrl" to detailItem.href)
        }

        adapter = BookDetailAdapter(description, authors, publisher, genres,
                fileSize, pdfPage, onAllReviewClick)
        expandable_list_view?.apply {
            setAdapter(this@DetailActivity.adapter)
            setOnGroupExpandListener(this@DetailActivity)
        }

        // Cleared first so that a reload does not append to the old URLs. Without previews, the
        // high-resolution cover becomes the single entry.
        previewUrls.clear()
        detailItem.previews.let { previews ->
            if (previews != null && previews.isNotEmpty())
            {
                for (img in previews) previewUrls.add(img.href)
            }
            else
            {
                previewUrls.add(detailItem.highResImage.href)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handled only when RESULT_OK comes with an Intent. Code 11 shows a toast, and
        // the two reader codes may offer the review dialog.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            when (requestCode)
            {
                11       -> showToastFromIntent(data)
                ReaderLauncher.REQUEST_READ_PDF, ReaderLauncher.REQUEST_READ_OTHER -> handleBorrowResult(data = data)
            }
        }
    }

    private fun handleBorrowResult(data: Intent)
    {
        val hasReviewShown    = data.getBooleanExtra("resultAddReview", false)
        val hasDownloadMethod = data.getBooleanExtra("reviewStatus", false)

        // Missing extras count as false, so a result without them still shows the rating dialog.
        // Missing ids default to 0.
        if (!hasReviewShown && !hasDownloadMethod)
        {
            val parentActivity = this
            val borrowingId = data.getLongExtra("borrowingId", 0)
            val itemId = data.getLongExtra("itemId", 0)
            val itemTitle = data.getStringExtra("itemTitle")
            val dialog = parentActivity.showDialogAddRatingReviews(borrowingId, itemId, itemTitle)
            dialog.show()
        }
    }

    private fun showToastFromIntent(intent: Intent)
    {
        val message = intent.getStringExtra("message")
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast.show()
    }

    private fun showGramediaDialog()
    {
        // This can be null before the item has loaded, and it is still passed into the content
        // format.
        val itemTitle = viewModel.detailItemData.value?.title

        MaterialDialog
            .Builder(this)
            .title(R.string.eperpus_title_dialog_gramedia_digital)
            .content(getString(R.string.eperpus_content_dialog_gramedia_digital, itemTitle))
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .positiveColor(ContextCompat.getColor(this, R.color.general_blue))
            .negativeColor(ContextCompat.getColor(this, R.color.general_blue))
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the view model acts.
                viewModel.actionOpenGramediaDigital()
            }
            .onNegative(DismissDialogListener)
            .build()
            .show()
    }

}
