/*
 * Hosts the PDF reader screen. It opens a document from a content stream or a file path, unlocks
 * protected ones with a built signature, and lays out the page view, inflated buttons, a sunset
 * overlay and an end-of-document notice. Page moves from the reader view drive bookmark state, the
 * slider, the thumbnail strip and reading-time analytics, and the last position is kept in private
 * preferences under the file name. In landscape each view index is a two-page spread: view i maps
 * to document page 2i-1, and a page maps back to view (page+1)/2. The core passes to the next
 * instance through onRetainNonConfigurationInstance, and alert polling runs between onStart and
 * onStop.
 */
package com.torberio.scoop.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewAnimator
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.element.SunsetView
import com.artifex.mupdf.AsyncTask
import com.artifex.mupdf.Hit
import com.artifex.mupdf.MuPDFAlert
import com.artifex.mupdf.MuPDFCore
import com.artifex.mupdf.MuPDFPageAdapter
import com.artifex.mupdf.MuPDFReaderView
import com.artifex.mupdf.MuPDFView
import com.artifex.mupdf.OutlineActivityData
import com.artifex.mupdf.ReaderView
import com.artifex.mupdf.SearchTask
import com.artifex.mupdf.SearchTaskResult
import com.artifex.mupdf.ThreadPerTaskExecutor
import com.artifex.mupdf.ThumbnailPageAdapter
import com.artifex.mupdf.TwoWayView
import unnamed.AppLogger
import unnamed.AppLogger.LogLevel
import unnamed.AppResources.ViewIds
import unnamed.AppStorage
import unnamed.AnalyticsTracker
import unnamed.PageSaver
import unnamed.CacheStore
import android.support.v4.content.ContextCompat
import unnamed.FileComparators.NumericFileComparator
import unnamed.HashKeyBuilder
import unnamed.urlToId
import unnamed.hideKeyboard
import java.io.File

/**
 * Acts as its own click listener for the bookmark, bookmark-list and sunset buttons, and as the
 * thumbnail strip's click listener.
 */
class MuPDFActivity : Activity(), View.OnClickListener, ThumbnailPageAdapter.ThumbnailPageImageOnClickListener {


    /**
     * Second-to-last path segment of the opened file. It is parsed as a number for the document id
     * and bookmark lookups and is part of the preference key, so it must be numeric.
     */
    private var fileName: String? = null
    /**
     * Decoded file path plus a trailing slash; the thumbnail folder is derived from it by text
     * replacement.
     */
    private var filePath: String? = null
    /**
     * Mirrors the bookmark button. updateBookmarkState sets it, and toggleBookmark flips it and
     * uses it to choose between remove and save.
     */
    private var bookmarked: Boolean = false
    private val returnUrl by lazy { intent?.getStringExtra("returnUrl") }
    private val itemTitle by lazy { intent?.getStringExtra("itemTitle") }
    private val reviewStatus by lazy { intent?.getBooleanExtra("reviewStatus", false) }
    /**
     * Private to this activity; holds the saved page under "page" plus fileName, and the sunset
     * flag under "Sunset".
     */
    private val prefs by lazy { getPreferences(Context.MODE_PRIVATE) }
    /**
     * Null until a document opens, and nulled again when onRetainNonConfigurationInstance hands it
     * to the next instance.
     */
    private var core: MuPDFCore? = null
    /**
     * Slider units per view index, computed in setupReader; progress is always set to index *
     * pageStep.
     */
    private var pageStep: Int = 0
    private var savedPage: Int = 0
    private lateinit var pageEndView: TextView
    private lateinit var sunsetView: SunsetView
    private var buttonsVisible: Boolean = false
    private var mode: PageMode = PageMode.Main
    /**
     * True until the first onMoveToChild, which initialises currentPage instead of logging time.
     */
    private var firstMove: Boolean = true
    private var reflowMode = false
    /**
     * Page number reported to analytics: the view index in landscape, index+1 in portrait.
     */
    private var currentPage: Int = 0
    private var documentId: Int = 0
    private var sunsetEnabled: Boolean = false

    private var thumbnailStrip: TwoWayView? = null
    private var thumbnailAdapter: ThumbnailPageAdapter? = null
    private var searchTask: SearchTask? = null
    private var alertDialog: android.app.AlertDialog? = null
    private var alertTask: AsyncTask<Void, Void, MuPDFAlert?>? = null
    /**
     * Cleared by stopAlertPolling so that a late dialog answer neither replies to the core nor
     * restarts polling.
     */
    private var alertsActive: Boolean = false

    private var pageStartTime: Long = 0// waktu selesai baca dalam 1 halaman
    private var resumeTime: Long = 0// waktu mulai baca 1 halaman
    private var dialogBuilder: android.app.AlertDialog.Builder? = null
    private var readerView: MuPDFReaderView? = null
    private var bookmarks: PageSaver? = null

    private var fileVersion: String = ""
    /**
     * Read from intent extras only for protected documents; editionId is also restored from the
     * bundle and returned on back.
     */
    private var mediaId: String = ""
    private var editionId: Long = 0
    /**
     * Set once from the configuration in onCreate; the page mappings below branch on it.
     */
    private var landscape: Boolean = false


    companion object {}

    override fun onClick(v: View) {
        when (v.id) {
            // Passes the view index, not the document page; PageSaver receives the landscape flag
            // alongside it.
            R.id.bookMark -> toggleBookmark(fileName?.toLong(), readerView?.displayedViewIndex)
            R.id.btnBookmarkList -> {
                buttonsVisible = false
                val intent = Intent(this, BookMarkListActivity::class.java)
                intent.putExtra("edition_id", fileName)
                // Request code 1 is the only one onActivityResult acts on; the list receives the
                // thumbs folder under the app storage root.
                intent.putExtra("path", "${AppStorage.appStorageRoot}.eperpus_btpn_android/$fileName/thumbs/")
                startActivityForResult(intent, 1)
            }
            // Toggles from the overlay's actual visibility rather than from sunsetEnabled.
            R.id.sunsetBtn -> setSunsetEnabled(sunsetView.getMainLayoutVisibility() != View.VISIBLE)
        }
    }

    /**
     * Runs one wait for a core alert on a worker thread and shows the alert as a dialog. After the
     * user answers or cancels, it replies to the core and calls itself again to wait for the next
     * alert. Any earlier task and dialog are cancelled first.
     */
    fun startAlertPolling() {
        alertsActive = true
        alertTask?.cancel(true)
        alertTask = null
        alertDialog?.cancel()
        alertDialog = null
        alertTask = object : AsyncTask<Void, Void, MuPDFAlert?>() {
            // Blocks on the worker thread until the core raises an alert; returns null if polling
            // was stopped before it began.
            override fun doInBackground(vararg v: Void?): MuPDFAlert? {
                if (alertsActive) {
                    return core?.waitForAlert()
                }
                return null
            }

            override fun onPostExecute(alert: MuPDFAlert?) {
                // A null result ends this round without restarting polling.
                alert ?: return

                // Maps dialog button slots 0..2 to the answer sent back; slots not filled below
                // stay None.
                val pressed = Array(3) { MuPDFAlert.ButtonPressed.None }

                val buttonClickListener = DialogInterface.OnClickListener { _, which ->
                    alertDialog = null
                    if (!alertsActive) {
                        return@OnClickListener
                    }
                    var index: Int
                    // BUTTON1, BUTTON2 and BUTTON3 map to slots 0, 1 and 2. For example, No in a
                    // YesNoCancel group sits on BUTTON2, so slot 1 holds No.
                    when (which) {
                        AlertDialog.BUTTON1 -> index = 0
                        AlertDialog.BUTTON2 -> index = 1
                        AlertDialog.BUTTON3 -> index = 2
                        else -> index = 0
                    }
                    alert.buttonPressed = pressed[index]
                    core?.replyToAlert(alert)
                    startAlertPolling()
                }


                alertDialog = dialogBuilder?.create()
                alertDialog?.setTitle(alert.title)
                alertDialog?.setMessage(alert.message)

                when (alert.buttonGroupType) {
                    MuPDFAlert.ButtonGroupType.OkCancel -> {
                        alertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.cancel), buttonClickListener)
                        pressed[1] = MuPDFAlert.ButtonPressed.Cancel
                        alertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.okay), buttonClickListener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Ok
                    }
                    MuPDFAlert.ButtonGroupType.Ok -> {
                        alertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.okay), buttonClickListener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Ok
                    }

                    MuPDFAlert.ButtonGroupType.YesNoCancel -> {
                        alertDialog?.setButton(AlertDialog.BUTTON3, getString(R.string.cancel), buttonClickListener)
                        pressed[2] = MuPDFAlert.ButtonPressed.Cancel
                        alertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.yes), buttonClickListener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Yes
                        alertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.no), buttonClickListener)
                        pressed[1] = MuPDFAlert.ButtonPressed.No
                    }

                    MuPDFAlert.ButtonGroupType.YesNo -> {
                        alertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.yes), buttonClickListener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Yes
                        alertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.no), buttonClickListener)
                        pressed[1] = MuPDFAlert.ButtonPressed.No
                    }
                }
                // Dismissing without pressing a button replies None and keeps polling.
                alertDialog?.setOnCancelListener {
                    alertDialog = null
                    if (alertsActive) {
                        alert.buttonPressed = MuPDFAlert.ButtonPressed.None
                        core?.replyToAlert(alert)
                        startAlertPolling()
                    }
                }

                alertDialog?.show()
            }
        }

        alertTask?.executeOnExecutor(ThreadPerTaskExecutor())
    }

    /**
     * Clears alertsActive first so that callbacks from the cancelled dialog neither reply nor
     * restart polling.
     */
    private fun stopAlertPolling() {
        alertsActive = false
        alertDialog?.cancel()
        alertDialog = null
        alertTask?.cancel(true)
        alertTask = null
    }

    /**
     * Example: "/data/books/123/magazine.pdf" splits into [..., "123", "magazine.pdf"], so
     * fileName becomes "123". Trailing empty segments are dropped first, so a trailing slash does
     * not shift the result. A path with fewer than two segments throws outside the try. Returns
     * null after logging when the core cannot be built.
     */
    private fun openFile(path: String): MuPDFCore? {
        val lastSlashPos = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        fileName = lastSlashPos[lastSlashPos.size - 2]
        Log.i("MuPdfActivity", "Trying to open $path")
        try {
            core = MuPDFCore(this, path)
            // Clears the shared outline data whenever a new core opens.
            OutlineActivityData.set(null)
        } catch (e: Exception) {
            println(e)
            return null
        }
        return core
    }

    /**
     * Same as openFile but opens bytes held in memory. magic carries the intent's MIME type, and
     * fileName is left unchanged.
     */
    private fun openBuffer(buffer: ByteArray, magic: String?): MuPDFCore? {
        Log.i("MuPdfActivity", "Trying to openBuffer")
        try {
            core = MuPDFCore(this, buffer, magic)
            OutlineActivityData.set(null)
        } catch (e: Exception) {
            println(e)
            return null
        }
        return core
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // set fullscreen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Read once here; landscape is not updated again in this class.
        val orientation = resources.configuration.orientation
        landscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        dialogBuilder = android.app.AlertDialog.Builder(this)
        bookmarks = PageSaver()
        // On recreation the core comes back from onRetainNonConfigurationInstance, and the file
        // name, path and edition id come back from the saved bundle.
        if (core == null) {
            core = lastNonConfigurationInstance as? MuPDFCore
            if (savedInstanceState != null && savedInstanceState.containsKey("FileName")) {
                fileName = savedInstanceState.getString("FileName")
                filePath = savedInstanceState.getString("filePath")
                editionId = savedInstanceState.getLong("edition_id")
            }
        }

        // Only a VIEW intent opens a document. Any other action leaves core null and ends in the
        // cannot-open dialog below.
        if (core == null) {
            var intent = getIntent()
            var buffer: ByteArray? = null
            if (Intent.ACTION_VIEW == intent.action) {
                var uri: Uri? = getIntent().data
                var reason: String? = null
                Log.i("MuPdfActivity", "URI to open is: " + uri)
                // Content URIs are read through the resolver; other URIs fall through to opening
                // their path as a file.
                if (uri != null && uri.toString().startsWith("content://")) {

                    try {
                        val `is` = contentResolver.openInputStream(uri)
                        if (`is` != null) {
                            // The whole stream is read into memory at once, so a very large
                            // document can raise OutOfMemoryError. That error becomes the reason
                            // shown to the user.
                            // read to its end, and closed even when reading fails
                            buffer = `is`.use { it.readBytes() }
                        }
                    } catch (e: java.lang.OutOfMemoryError) {
                        Log.e("MuPdfActivity", "Out of memory during buffer reading")
                        reason = e.toString()
                    } catch (e: Exception) {
                        Log.e("MuPdfActivity", "Exception reading from stream: " + e)
                        // When the stream cannot be read, the provider's _data column is tried as
                        // a file path, and it replaces uri.
                        try {
                            var cursor = contentResolver.query(uri, arrayOf("_data"), null, null, null)

                            if (cursor != null && cursor.moveToFirst()) {
                                val filename = cursor.getString(0)
                                if (filename != null) uri = Uri.parse(filename)
                                else reason = "Couldn't parse data in intent"
                            }
                            cursor?.close()
                        } catch (e2: Exception) {
                            Log.e("MuPdfActivity", "Exception in Transformer Prime file manager code: " + e2)
                            reason = e2.toString()
                        }
                    }

                }

                // Any failure reason shows a dialog whose button finishes the activity.
                if (reason != null) {
                    val alert = dialogBuilder?.create() ?: return
                    val resources = resources
                    alert.setTitle(resources.getString(R.string.cannot_open_document_Reason, reason))
                    alert.setButton(AlertDialog.BUTTON1, getString(R.string.dismiss)) { dialog, which -> finish() }
                    alert.show()
                    return
                }

                if (buffer != null) {
                    core = openBuffer(buffer, getIntent().type)
                } else {
                    // Example: a file URI ending in ".../123/magazine.pdf" gives filePath
                    // ".../123/magazine.pdf/".
                    val path = Uri.decode(uri?.encodedPath)
                    core = openFile(path)
                    filePath = Uri.decode(uri?.encodedPath) + "/"
                }
                // Clears any search result left over from a previous document.
                SearchTaskResult.set(null)
            }
            // Protected documents are unlocked with a signature built from the file_version,
            // media_id and edition_id extras. This path returns before the zero-page check
            // below.
            if (core != null && core?.needsPassword() == true) {
                try {
                    // A missing extra throws here and is caught, which leaves the empty default in
                    // the signature.
                    fileVersion = intent.getStringExtra("file_version")!!
                    mediaId = intent.getStringExtra("media_id")!!
                    editionId = intent.getLongExtra("edition_id", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AppLogger.log(LogLevel.info, "file version mupdf", fileVersion, null)
                AppLogger.log(LogLevel.info, "media_id mupdf", mediaId, null)
                AppLogger.log(LogLevel.info, "edition_id mupdf $editionId", null, null)


                val signature = HashKeyBuilder().buildSignature(fileVersion, mediaId, editionId.toString())
                core?.authenticatePassword(signature)
                core?.setDisplayPage(orientation)
                setupReader()
                return
            }
            // A document with zero pages is treated as unopenable.
            if (core != null && core?.countPages() == 0) core = null
        }
        if (core == null) {
            val alert = dialogBuilder?.create() ?: return
            alert.setTitle(R.string.cannot_open_document)
            alert.setButton(AlertDialog.BUTTON1, getString(R.string.dismiss)) { dialog, which -> finish() }
            alert.setOnCancelListener { finish() }
            alert.show()
            return
        }

        core?.setDisplayPage(orientation)
        setupReader()
    }

    /**
     * Restarts the timer that logReadingTime measures from.
     */
    override fun onResume() {
        super.onResume()
        this.resumeTime = System.currentTimeMillis()
    }

    /**
     * Builds the reader UI. It must run after core is set, because the page adapter, search task,
     * slider step and bookmark page count all read it.
     */
    private fun setupReader() {

        try {
            resumeTime = System.currentTimeMillis()
            pageStartTime = System.currentTimeMillis()
        } catch (e: Exception) {
            AppLogger.log(LogLevel.error, "", "send log at", e)
        }

        // fileName must parse as an Int here; it becomes the document id sent with analytics.
        fileName?.let { documentId = it.toInt() }

        readerView = object : MuPDFReaderView(this) {

            // Called on each page move. After the first move, the time spent on the page being
            // left is logged and the start time resets. On the first move only currentPage is
            // initialised, and only if it is still 0.
            override fun onMoveToChild(i: Int) {
                if (core == null) return
                if (firstMove.not()) {
                    logReadingTime()
                    pageStartTime = System.currentTimeMillis()
                } else {
                    if (currentPage == 0) {
                        currentPage = if (landscape) displayedViewIndex else displayedViewIndex + 1
                    }
                    firstMove = false
                }
                loadBookmarks(i)
                hideControls()
                // On reaching the last view index, the end-of-document notice fades in and out.
                if (i == core!!.countPages() - 1) showEndOfPage()
                val slider = this@MuPDFActivity.findViewById<View>(ViewIds.pageSlider) as SeekBar?
                if (slider != null) {
                    // Example: 5 views with pageStep 6 give a max of 24, and view 2 sets progress
                    // to 12.
                    val max = (core!!.countPages() - 1) * pageStep
                    slider.max = max
                    slider.progress = i * pageStep
                }
                readerView?.setLinksEnabled(true)
                super.onMoveToChild(i)
            }

            // A tap shows the controls. A second tap hides them only in Main mode, so search
            // controls stay up.
            override fun onTapMainDocArea() {
                if (!buttonsVisible) {
                    showControls()
                } else {
                    if (mode == PageMode.Main) {
                        hideControls()
                    }
                }
            }

            override fun onDocMotion() {
                hideControls()
            }

            override fun onHit(item: Hit?) {
                // The switcher's displayed child follows mode.ordinal, so its children are ordered
                // like PageMode.
                when (mode) {
                    PageMode.Annot ->
                        if (item == Hit.Annotation) {
                            showControls()
                            mode = PageMode.Delete
                            val switcher = this@MuPDFActivity.findViewById<View>(ViewIds.switcher) as ViewAnimator?
                            switcher?.displayedChild = mode.ordinal
                        }
                    // A hit in Delete mode drops back to Annot and clears the selection.
                    PageMode.Delete -> {
                        mode = PageMode.Annot
                        val switcher = this@MuPDFActivity.findViewById<View>(ViewIds.switcher) as ViewAnimator?
                        switcher?.displayedChild = mode.ordinal
                        val pageView = readerView?.displayedView as? MuPDFView
                        pageView?.deselectAnnotation()
                    }
                    else -> {
                        val view = readerView?.displayedView as? MuPDFView
                        view?.deselectAnnotation()
                    }
                }
            }
        }

        readerView?.adapter = MuPDFPageAdapter(this, NoOpFilePickerSupport, core)

        searchTask = object : SearchTask(this, core) {
            // Stores the hit for the page views, jumps to its page and rebuilds the displayed
            // children.
            override fun onTextFound(result: SearchTaskResult) {
                SearchTaskResult.set(result)
                readerView?.setDisplayedViewIndex(result.pageNumber)
                readerView?.resetupChildren()
            }
        }


        core?.let {
            // pageStep is 2 * ceil(10 / div). 5 pages give div 4 and step 6; 100 pages give div 99
            // and step 2; 1 page gives div 1, step 20 and a slider max of 0.
            val div = Math.max(it.countPages() - 1, 1)
            pageStep = (div + 10 - 1) / div * 2
            // This page count is lost when loadBookmarks replaces the PageSaver; toggleBookmark
            // sets it again.
            bookmarks?.setPageCount(it.totalPage)
        }

        val infoView = TextView(this)
        infoView.setBackgroundResource(R.drawable.bg_end_of_page)
        infoView.visibility = View.INVISIBLE
        this.pageEndView = infoView

        val sunsetView = SunsetView(this)
        val sunsetViewLayoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        sunsetView.layoutParams = sunsetViewLayoutParam
        this.sunsetView = sunsetView

        val searchBtn: ImageButton? = findViewById(ViewIds.searchBtn)
        searchBtn?.visibility = if (isGproofDocument()) View.VISIBLE else View.GONE

        // The saved value is a document page. In landscape, page 5 maps to view (5+1)/2 = 3, and
        // page -1 maps to view 0.
        savedPage = prefs.getInt("page$fileName", 0)
        //check landscape orientation
        readerView?.setDisplayedViewIndex(if (landscape) (savedPage + 1) / 2 else savedPage)

        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)

        // Children are added back to front: the reader, the inflated buttons, the sunset overlay,
        // and finally the end notice, centred on top.
        val layout = RelativeLayout(this)
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_reader_scoopv4))
        layout.addView(readerView)

        val v = layoutInflater.inflate(R.layout.buttons, null)
        layout.addView(v)

        layout.addView(sunsetView)

        layout.addView(pageEndView, lp)

        setContentView(layout)

        // Controls are wired only after setContentView, because they are found in the inflated
        // layout.
        setupControls()
    }

    /**
     * The fade-in listener starts the fade-out when it ends, so the notice shows once per arrival
     * at the last view.
     */
    private fun showEndOfPage() {
        val fadeInAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        val view = pageEndView

        view.setText(R.string.end_of_page)
        view.textSize = 20F
        view.setTextColor(Color.WHITE)
        view.gravity = Gravity.CENTER

        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(fadeOutAnimation)
            }

            override fun onAnimationStart(animation: Animation?) {
                view.visibility = View.VISIBLE
            }

        })

        view.startAnimation(fadeInAnimation)
    }

    /**
     * Hands the core to the next instance and nulls it here, so this instance's onDestroy does not
     * destroy it.
     */
    override fun onRetainNonConfigurationInstance(): Any? {
        val mycore = core
        core = null
        return mycore
    }

    /**
     * Saves the file identity for recreation, and saves the current page to preferences after
     * converting it to a document page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)

        if (fileName != null) {
            outState.putString("FileName", fileName)
            outState.putString("filePath", filePath)
            outState.putLong("edition_id", editionId)
            outState.putString("returnUrl", returnUrl)

            // Store current page in the prefs against the file name,
            // so that we can pick it up each time the file is loaded
            // Other info is needed only for screen-orientation change,
            // so it can go in the bundle
            readerView?.let {
                val page = toDocumentPage(it.displayedViewIndex)
                val edit: SharedPreferences.Editor = prefs.edit()
                edit.putInt("page$fileName", page)
                edit.apply()
            }
        }

        if (!buttonsVisible) {
            outState.putBoolean("ButtonsHidden", true)
        }

        if (mode == PageMode.Search) {
            outState.putBoolean("SearchMode", true)
        }

        if (reflowMode) outState.putBoolean("ReflowMode", true)
    }

    /**
     * Stops any running search, saves the position and logs reading time for the current page.
     */
    public override fun onPause() {
        super.onPause()
        searchTask?.stop()
        readerView?.let {
            val page = toDocumentPage(it.displayedViewIndex)
            val edit: SharedPreferences.Editor = prefs.edit()
            edit.putInt("page$fileName", page)
            edit.apply()

            logReadingTime()
        }
    }

    /**
     * Frees thumbnail and page bitmaps before destroying the core; core is null here if it was
     * retained for the next instance.
     */
    public override fun onDestroy() {
        clearThumbnails()
        readerView?.applyToChildren(object : ReaderView.ViewMapper() {
            override fun applyToView(view: View?) {
                (view as? MuPDFView)?.releaseBitmaps()
            }
        })

        core?.onDestroy()
        alertTask?.cancel(true)
        super.onDestroy()
    }

    private fun clearThumbnails() {
        val mTwtvGallery = thumbnailStrip
        // An empty strip gives the range 0..-1, which runs no iterations. Children that are not
        // attached come back null and are skipped.
        if (mTwtvGallery != null) for (i in 0..(mTwtvGallery.count - 1)) {
            mTwtvGallery.getChildAt(i)?.findViewById<ImageView>(R.id.reader_thumbnail_cell_image_left)?.let {
                it.setImageBitmap(null)
                it.destroyDrawingCache()
            }
            mTwtvGallery.getChildAt(i)?.findViewById<ImageView>(R.id.reader_thumbnail_cell_image_right)?.let {
                it.setImageBitmap(null)
                it.destroyDrawingCache()
            }
        }
    }

    /**
     * Does nothing without a core or when the controls are already shown. Before sliding them in,
     * it syncs bookmark state, page label, slider and thumbnail position with the displayed view.
     */
    private fun showControls() {
        if (core == null || buttonsVisible) return
        buttonsVisible = true


        readerView?.let {
            val index = it.displayedViewIndex
            loadBookmarks(index)
            updatePageLabel(index)
            val slider = findViewById<SeekBar>(ViewIds.pageSlider)
            if (slider != null) {
                val max = (core!!.countPages() - 1) * pageStep
                slider.max = max
                slider.progress = index * pageStep
                scrollThumbnails(slider.progress)
            }
        }

        // In search mode an empty query takes focus and shows the keyboard; otherwise the keyboard
        // is hidden.
        if (mode == PageMode.Search) {
            val searchText = findViewById<EditText>(ViewIds.searchText)?.text
            if (searchText != null && searchText.isBlank()) {
                findViewById<EditText>(ViewIds.searchText)?.requestFocus()
                showKeyboard()
            } else {
                this.hideKeyboard()
            }
        }

        findViewById<ViewAnimator>(ViewIds.switcher)?.let {
            // The top bar starts one height above its place and the bottom bar one height below;
            // both become visible as the animation starts.
            val anim = TranslateAnimation(0f, 0f, -it.height.toFloat(), 0f)
            anim.duration = 200
            anim.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            it.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {}
                    })
            it.startAnimation(anim)
        }

        findViewById<ViewAnimator>(ViewIds.reader_options_bottom_layout)?.let {
            val anim = TranslateAnimation(0f, 0f, it.height.toFloat(), 0f)
            anim.duration = 200
            anim.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            it.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {}
                    })
            it.startAnimation(anim)
        }
    }

    /**
     * Mirror of showControls: both bars slide out over 200 ms and become invisible only when the
     * animation ends.
     */
    private fun hideControls() {
        if (!buttonsVisible) return
        buttonsVisible = false

        findViewById<ViewAnimator>(ViewIds.switcher)?.let {
            val anim = TranslateAnimation(0f, 0f, 0f, -it.height.toFloat())
            anim.duration = 200
            anim.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            it.visibility = View.INVISIBLE
                        }
                    })
            it.startAnimation(anim)
        }

        findViewById<ViewAnimator>(ViewIds.reader_options_bottom_layout)?.let {
            val anim = TranslateAnimation(0f, 0f, 0f, it.height.toFloat())
            anim.duration = 200
            anim.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            it.visibility = View.INVISIBLE
                        }
                    })
            it.startAnimation(anim)
        }
    }

    /**
     * Saves or removes the bookmark depending on the current bookmarked state, then swaps the
     * icon. Does nothing when either argument is null.
     */
    private fun toggleBookmark(editionId: Long?, page: Int?) {
        AppLogger.log(LogLevel.info, "pdf check edition id & pageNumber", "editionId=$editionId& page number=$page", null)
        bookmarks?.let { tracker ->
            core?.let { tracker.setPageCount(it.countPages()) }
            if (editionId != null && page != null) {
                bookmarked = if (bookmarked) {
                    tracker.removePages(landscape, editionId, page)
                    val btnBookmark = findViewById<ImageButton>(ViewIds.bookMark)
                    btnBookmark?.setImageResource(R.drawable.ic_bookmark_off)
                    false
                } else {
                    tracker.savePages(landscape, editionId, page)
                    val btnBookmark = findViewById<ImageButton>(ViewIds.bookMark)
                    btnBookmark?.setImageResource(R.drawable.ic_bookmark_on)
                    true
                }
            }
        }
    }

    /**
     * Persists the choice under "Sunset", then swaps the button icon and animates the overlay in
     * or out.
     */
    private fun setSunsetEnabled(enable: Boolean) {
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putBoolean("Sunset", enable)
        edit.apply()
        sunsetEnabled = enable
        if (sunsetEnabled) {
            val sunsetBtn: ImageButton? = findViewById(ViewIds.sunsetBtn)
            sunsetBtn?.setImageResource(R.drawable.ic_sunset_on)
            sunsetView.showAnimated()
        } else {
            val sunsetBtn: ImageButton? = findViewById(ViewIds.sunsetBtn)
            sunsetBtn?.setImageResource(R.drawable.ic_sunset_off)
            sunsetView.hideAnimated()
        }

    }

    /**
     * Entering Search shows the search bar as switcher child 1 and brings up the keyboard for the
     * query field.
     */
    private fun enterSearch() {
        if (mode != PageMode.Search) {
            mode = PageMode.Search
            findViewById<EditText>(ViewIds.searchText)?.requestFocus()
            showKeyboard()
            findViewById<ViewAnimator>(ViewIds.switcher)?.displayedChild = mode.ordinal
        }
    }

    /**
     * Returns to Main and clears the stored result so that its highlights are not kept.
     */
    private fun exitSearch() {
        if (mode == PageMode.Search) {
            mode = PageMode.Main
            hideKeyboard()
            findViewById<ViewAnimator>(ViewIds.switcher)?.let { it.displayedChild = mode.ordinal }
            SearchTaskResult.set(null)
            // Ensure that display reflows if exiting whilst a search has been performed.
            readerView?.resetupChildren()
        }
    }

    /**
     * Portrait shows index+1. In landscape, view 0 shows "1", the last view shows 2*index, and any
     * other view shows a pair: view 3 gives "6 - 7". The total comes from totalPage.
     */
    private fun updatePageLabel(index: Int) {
        var currentPage = (index + 1).toString()
        val pages = core

        if (landscape) {
            when (index) {
                0 -> {
                    currentPage = (index + 1).toString()
                }
                // Compares index with countPages()-1; when core is null this branch matches
                // nothing.
                pages?.countPages()?.minus(1) -> {
                    currentPage = (index * 2 - 1 + 1).toString()
                }
                else -> {
                    val currentPageRange = (index * 2 - 1) + 1
                    currentPage = currentPageRange.toString() + " - " + (currentPageRange + 1)
                }
            }
        }
        pages?.let {
            val pageLabel = findViewById<TextView>(ViewIds.txtInfoPage)
            pageLabel?.text = getString(R.string.preview_toolbar_title, currentPage, it.totalPage)
        }
    }

    /**
     * Wires the search, bookmark and sunset controls, adds the thumbnail strip and restores the
     * saved sunset state.
     */
    private fun setupControls() {
        findViewById<ImageButton>(ViewIds.cancelSearch)?.let {
            it.setOnClickListener { exitSearch() }
        }

        findViewById<ViewAnimator>(ViewIds.switcher)?.let { it.visibility = View.INVISIBLE }

        findViewById<ViewAnimator>(ViewIds.reader_options_bottom_layout)?.let {
            it.visibility = View.INVISIBLE
        }

        findViewById<ImageButton>(ViewIds.bookMark)?.let {
            it.setOnClickListener(this)
        }

        findViewById<ImageButton>(ViewIds.btnBookmarkList)?.let {
            it.setOnClickListener(this)
        }

        findViewById<ImageButton>(ViewIds.searchBtn)?.let {
            // Search is hidden in landscape.
            it.visibility = if (landscape) View.GONE else View.VISIBLE
            it.setOnClickListener {
                enterSearch()
            }
        }

        setupThumbnails()
        findViewById<LinearLayout>(ViewIds.reader_thumbnail_layout)?.addView(thumbnailStrip)

        // buttonsVisible is still false here, so this returns at once; both bars were already made
        // invisible above.
        hideControls()

        findViewById<SeekBar>(ViewIds.pageSlider)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}

            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                scrollThumbnails(progress)
            }
        })

        findViewById<ImageButton>(ViewIds.searchBack)?.let {
            // Both arrows start disabled and grey until the query has non-blank text.
            it.setEnabled(false)
            it.setColorFilter(Color.argb(255, 128, 128, 128))
            it.setOnClickListener { runSearch(-1) }
        }

        findViewById<ImageButton>(ViewIds.searchForward)?.let {
            it.setColorFilter(Color.argb(255, 128, 128, 128))
            it.setEnabled(false)
            it.setOnClickListener { runSearch(1) }
        }

        findViewById<EditText>(ViewIds.searchText)?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    val haveText = p0?.toString()?.isNotBlank() == true
                    setButtonEnabled(findViewById(ViewIds.searchBack), haveText)
                    setButtonEnabled(findViewById(ViewIds.searchForward), haveText)
                    // Remove any previous search results
                    if (SearchTaskResult.get() != null && findViewById<EditText>(ViewIds.searchText)?.text.toString() != SearchTaskResult.get().txt) {
                        SearchTaskResult.set(null)
                        readerView?.resetupChildren()
                    }
                }

            })

            it.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Done and Enter both search forward; returning false lets the default
                    // handling continue.
                    if (actionId == EditorInfo.IME_ACTION_DONE) runSearch(1)
                    return false
                }
            })

            it.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        runSearch(1)
                    }
                    return false
                }
            })

            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    it.requestFocus()
                }
            })
        }


        findViewById<ImageButton>(ViewIds.sunsetBtn)?.let {
            it.setOnClickListener(this)
        }
        // Restores the saved overlay state and writes it back to preferences unchanged.
        setSunsetEnabled(prefs.getBoolean("Sunset", false))
    }

    /**
     * Builds the strip from every plain file in the thumbs folder beside the document, sorted
     * numerically. A null path or a missing folder leaves the strip empty.
     */
    private fun setupThumbnails() {
        var mFiles: ArrayList<File> = ArrayList<File>()
        AppLogger.log(LogLevel.info, "create thumbnail", "add thumbnail", null)
        thumbnailStrip = TwoWayView(this)
        thumbnailStrip?.let {
            it.orientation = TwoWayView.Orientation.HORIZONTAL
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        try {
            // Example: ".../123/magazine.pdf/" becomes ".../123/thumbs/".
            val f: File = File(filePath?.replace("magazine.pdf", "thumbs"))
            f.listFiles()?.forEach {
                if (it.isDirectory.not()) {
                    mFiles.add(it)
                }
            }
            mFiles.sortWith(NumericFileComparator())
        } catch (e: Exception) {
            println(e.toString())
        }
        thumbnailAdapter = ThumbnailPageAdapter(this, mFiles, this)

        thumbnailStrip?.adapter = thumbnailAdapter
    }

    private fun showKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val edit = findViewById<EditText>(ViewIds.searchText)
        imm.showSoftInput(edit, 0)
    }

    /**
     * dir is 1 for forward and -1 for back. The search starts from the displayed view and the
     * previous hit's page, or -1 when there is none.
     */
    private fun runSearch(dir: Int) {

        hideKeyboard()
        val displayPage = readerView?.displayedViewIndex ?: return
        val searchPage = SearchTaskResult.get()?.pageNumber ?: -1
        searchTask?.go(findViewById<EditText>(ViewIds.searchText)?.text.toString(), dir, displayPage, searchPage)
    }

    /**
     * Toggles: hides the controls if search is already showing, otherwise shows them and enters
     * search.
     */
    override fun onSearchRequested(): Boolean {
        if (buttonsVisible && mode == PageMode.Search) {
            hideControls()
        } else {
            showControls()
            enterSearch()
        }
        return super.onSearchRequested()
    }

    /**
     * Alerts are enabled in the core before polling starts; onStop stops them after polling ends.
     */
    override fun onStart() {
        if (core != null) {
            core?.startAlerts()
            startAlertPolling()
        }
        super.onStart()
    }

    override fun onStop() {
        if (core != null) {
            stopAlertPolling()
            core?.stopAlerts()
        }
        super.onStop()
    }

    /**
     * Returns the title, id, borrowing id and review status. The result code becomes -1, the value
     * of Activity.RESULT_OK, once the view index passes 30% of totalPage.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("itemTitle", itemTitle)
        data.putExtra("itemId", editionId)
        data.putExtra("borrowingId", returnUrl?.let { it.urlToId() })
        data.putExtra("reviewStatus", reviewStatus)
        var resultCode: Int = 0
        readerView?.let {
            // Example: totalPage 50 gives 50*30/100 = 15, so view 16 or later counts as read far
            // enough.
            if (it.displayedViewIndex > ((core?.totalPage ?: 0) * 30) / 100) {
                resultCode = -1
            }
        }

        setResult(resultCode, data)

        // With unsaved changes, Yes saves first and both buttons finish; otherwise the normal back
        // handling runs.
        if (core?.hasChanges() == true) {
            val listener = DialogInterface.OnClickListener { dialog, which ->
                if (which == AlertDialog.BUTTON1) core?.save()
                finish()
            }

            val alert = dialogBuilder?.create() ?: return
            alert.setTitle("MuPDF")
            alert.setMessage(getString(R.string.document_has_changes_save_them_))
            alert.setButton(android.app.AlertDialog.BUTTON1, getString(R.string.yes), listener)
            alert.setButton(android.app.AlertDialog.BUTTON2, getString(R.string.no), listener)
            alert.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inverse of the (page+1)/2 mapping used when reopening: in landscape, view 3 gives page 5 and
     * view 0 gives -1.
     */
    private fun toDocumentPage(index: Int): Int {
        val landscape: Boolean = landscape
        if (landscape) return index * 2 - 1
        return index
    }

    /**
     * A thumbnail index is treated as a document page, so in landscape thumbnail 5 selects view 3.
     */
    override fun thumbnailPageImageOnClick(index: Int) {
        var index = index
        if (landscape) {
            index++
            index = index / 2
        }
        loadBookmarks(index)
        updatePageLabel(index)
        readerView?.setDisplayedViewIndex(index)
        findViewById<SeekBar>(ViewIds.pageSlider)?.let {
            it.progress = (index * pageStep)
        }
    }

    /**
     * Rebuilds bookmark state for a view index from this document's cached pages. A new PageSaver
     * replaces the old one on every call.
     */
    private fun loadBookmarks(index: Int) {
        val documentBookmarks = mutableListOf<Int>()
        bookmarks = PageSaver()

        fileName?.let {
            // fileName must parse as an Int, and a null page number throws.
            documentBookmarks.addAll(CacheStore.getInstance().findPages(it.toInt()).map { b -> b.pageNumber!! })
        }

        // Removed under the same document id they were read under.
        val documentId = fileName?.toLong() ?: editionId
        // Entries at -1 or at countPages lie outside 0..countPages-1 and are removed from storage.
        // The local list still holds them for the check below.
        if (documentBookmarks.contains(-1)) bookmarks?.removePages(landscape, documentId, -1)
        core?.let {
            if (documentBookmarks.contains(it.countPages())) bookmarks?.removePages(landscape, documentId, it.countPages())
        }
        updateBookmarkState(documentBookmarks, index)
    }

    private fun updateBookmarkState(
        documentBookmarks: MutableList<Int>,
        index: Int
    ) {
        // In landscape, a middle spread counts as bookmarked only if both its pages are; the first
        // and last views count if either page is. Portrait checks the view index directly.
        bookmarked = if (landscape) {
            val documentIndex = bookmarks?.getLeftPage(index) ?: 0

            if (core?.let { index == it.countPages() - 1 } == true || index == 0) {
                documentBookmarks.contains(documentIndex) || documentBookmarks.contains(documentIndex + 1)
            } else {
                documentBookmarks.contains(documentIndex) && documentBookmarks.contains(documentIndex + 1)
            }
        } else {
            documentBookmarks.contains(index)
        }

        val btnBookmark = findViewById<ImageButton>(ViewIds.bookMark)
        btnBookmark?.setImageResource(if (bookmarked) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off)
    }

    /**
     * Maps slider progress straight to a thumbnail index, clamped at 0. Portrait progress 40 gives
     * (40+2)/4-1 = 9; landscape progress 40 gives 40/2-2 = 18.
     */
    private fun scrollThumbnails(position: Int) {
        val landscape: Boolean = landscape
        var index = if (landscape)
            (position / 2) - 2
        else
            ((position + 2) / 4) - 1

        if (index < 0) index = 0
        thumbnailStrip?.setSelection(index)
    }

    /**
     * Hides both bars. Then, only for an OK result from request 1, jumps to the returned page,
     * mapped to a spread index in landscape.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<ViewAnimator>(ViewIds.switcher)?.setVisibility(View.INVISIBLE)
        findViewById<ViewAnimator>(ViewIds.reader_options_bottom_layout)?.setVisibility(View.INVISIBLE)

        if (resultCode != Activity.RESULT_OK || requestCode != 1 || data == null) return

        var index = data.getIntExtra("result", 0)
        if (landscape) {
            index++
            index = index / 2
        }
        readerView?.setDisplayedViewIndex(index)
    }

    /**
     * Same toggle as the no-argument overload, for the SearchEvent variant.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        if (buttonsVisible && mode == PageMode.Search) {
            hideControls()
        } else {
            showControls()
            enterSearch()
        }
        return super.onSearchRequested(searchEvent)
    }

    /**
     * The menu key toggles the controls, and leaves search mode when it shows them.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (buttonsVisible && mode != PageMode.Search) {
            hideControls()
        } else {
            showControls()
            exitSearch()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Logs the seconds since resumeTime for the page in currentPage, then restarts the timer and
     * moves currentPage to the displayed view. Example: 12500 ms gives 12.5 seconds. Any failure,
     * such as a non-numeric last segment in returnUrl, is logged and skips the rest.
     */
    private fun logReadingTime() {
        try {
            //hitung berapa lama user publication page 
            var stopTime = System.currentTimeMillis() - resumeTime
            var totalTimeSpentOnViewMagazine: Double = stopTime.toDouble() / 1000
            resumeTime = System.currentTimeMillis()
            var pageLabel = getPageLabel(currentPage)
            var oritentation = if (landscape) "landscape" else "portrait"
            AnalyticsTracker.getInstance()
                    .trackPageView(
                            totalTimeSpentOnViewMagazine,
                            pageLabel,
                            oritentation,
                            returnUrl?.split("/")?.last()?.toLong(),
                            documentId,
                            pageStartTime
                    )
            readerView?.let {
                currentPage = if (landscape) it.displayedViewIndex else it.displayedViewIndex + 1
            }
        } catch (ex: Exception) {
            AppLogger.log(LogLevel.error, "", "setDataForLog. ", ex)
        }
    }

    /**
     * Portrait uses the number as it is; landscape turns a view index into its page pair.
     */
    private fun getPageLabel(index: Int): String {
        var label = index.toString()
        if (landscape) {
            label = getPageRange(index)
        }
        return label
    }

    /**
     * Same mapping as updatePageLabel but with a comma: landscape view 3 gives "6,7".
     */
    private fun getPageRange(index: Int): String {
        var currentPage = index.toString()
        var pages = core

        if (landscape) {
            when (index) {
                0 -> {
                    currentPage = (index + 1).toString()
                }
                pages?.countPages()?.minus(1) -> {
                    currentPage = (index * 2 - 1 + 1).toString()
                }

                else -> {
                    val currentPageRange = (index * 2 - 1) + 1
                    currentPage = currentPageRange.toString() + "," + (currentPageRange + 1)
                }
            }
        }
        return currentPage
    }

    private fun setButtonEnabled(
        button: ImageButton?,
        enabled: Boolean
    ) {
        button?.isEnabled = enabled
        // White tint when enabled, grey when disabled.
        val color = if (enabled) Color.argb(255, 255, 255, 255) else Color.argb(255, 128, 128, 128)
        button?.setColorFilter(color)
    }


    private fun isGproofDocument(): Boolean {
        // Compares the format name the core reports; false when there is no core.
        return core?.fileFormat() == "GPROOF"
    }

    /**
     * Order matters, because the ordinal selects the switcher child.
     */
    enum class PageMode { Main, Search, Annot, Delete, More, Accept }
}
