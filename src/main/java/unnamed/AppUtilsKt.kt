/*
 * Gathers app-wide helpers as top-level functions and extensions: analytics reporting to the app
 * tracker and to Firebase, date and unit conversion, dialogs, keyboard and text-field helpers,
 * image loading, and opening the store app or its listing. Both tracking functions turn an
 * ApiFailureMessage into one error string before handing it to AnalyticsHelper. The dialog and
 * span helpers hand follow-up screens to ActivityNavigator. No function keeps state between calls;
 * each reads what it needs from its receiver, AppDelegate or BuildConfig, and Java callers reach
 * them as static methods of AppUtilsKt.
 */
@file:JvmName("AppUtilsKt")

package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.databinding.BindingAdapter
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torberio.eperpuswl.id.btpn.BuildConfig
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.activity.AddReviewActivity
import com.torberio.scoop.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.util.ApiFailureMessage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @param
 * item - the item that contains the data to be tracked
 * type - the item action type
 * message - the message that contains the error details
 * Use this method for tracking failed and success hit
 */

fun trackUserAction(item: UserItem?, type: AnalyticsHelper.ItemActionState, message: ApiFailureMessage?) {
    // A null item is dropped without any tracking call.
    if (item == null) return

    try {
        val appTracker = AppDelegate.getTracker(TrackerType.APP_TRACKER)
        // The whole item is sent as its Gson JSON form, so every serialized field of UserItem
        // reaches the tracker.
        val jsonItem = Gson().toJson(item)

        // Stays null for any outcome other than a failure with a message, and AnalyticsHelper
        // receives that null.
        var stringError: String? = null


        if (type == AnalyticsHelper.ItemActionState.Failed && message != null) {
            // For status 404 and error code 100 this gives "HTTP 404, error_code: 100", before any
            // message is added.
            stringError = "HTTP ${message.status}" + ", error_code: ${message.errorCode}"

            // If there is a user message,  append it to the string error else, append internal message
            stringError = if (message.userMessage?.isNotEmpty() == true) {
                // With user message "Not found" the example becomes "HTTP 404, error_code: 100,
                // Not found"; an empty user message counts as absent.
                stringError + ", ${message.userMessage}"
            } else if (message.developerMessage?.isNotEmpty() == true) {
                stringError + ", ${message.developerMessage}"
            } else {
                stringError
            }
        }

        AnalyticsHelper.trackReturn(appTracker, jsonItem, type, stringError)
    } catch (exception: Exception) {
        // Any exception while building or sending is printed and swallowed, so tracking never
        // breaks the caller.
        exception.printStackTrace()
    }

}


fun Context.hideKeyboard() {
    // The receiver must be an Activity, or the cast throws ClassCastException; with no focused
    // view nothing happens.
    val view = (this as Activity).currentFocus
    view?.let {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Context.showDialogNonCancel(content: String, btnPositive: String = getString(R.string.eperpus_btn_ok), callback: (() -> Unit)? = null) {
    // autoDismiss(false) and cancelable(false) mean back, outside taps and the button do not close
    // the dialog by themselves, so the positive handler must close it.
    MaterialDialog.Builder(this)
            .content(content)
            .autoDismiss(false)
            .cancelable(false)
            .positiveText(btnPositive)
            .positiveColor(ContextCompat.getColor(this, R.color.general_blue))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // The dialog is cancelled before the callback runs, so the callback may open
                    // another screen or dialog over a closed one.
                    dialog.cancel()
                    callback?.invoke()
                }
            }).show()
}

@JvmOverloads
fun Date.formatFromIsoDate(expectFormat: String = "dd-MM-yyyy", isoFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
    // Returns the date written in expectFormat with the default locale and time zone, or "error
    // format date" if formatting throws.
    return try {
        val format = SimpleDateFormat(isoFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT")
        SimpleDateFormat(expectFormat, Locale.getDefault()).format(this)
    } catch (e: Exception) {
        "error format date"
    }
}

/**
 * Parses the receiver with isoFormat as GMT, then writes it in expectFormat in the default locale
 * and time zone; a parse failure gives "error format date" instead of throwing.
 */
fun String.formatFromIsoDate(expectFormat: String = "dd MMM yyyy", isoFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"): String {
    return try {
        val format = SimpleDateFormat(isoFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT")
        val date = format.parse(this)
        SimpleDateFormat(expectFormat, Locale.getDefault()).format(date)
    } catch (e: Exception) {
        "error format date"
    }

}


fun trackActivity(json: String, activitiesType: AnalyticsHelper.LibraryActionType, type: AnalyticsHelper.ItemActionState, message: ApiFailureMessage?) {


    // Starts empty rather than null, so non-failed calls pass an empty error string.
    var stringError = ""
    if (type == AnalyticsHelper.ItemActionState.Failed && message != null) {
        // Locale.US keeps the digits ASCII; status 404 and code 100 give "HTTP 404, error_code:
        // 100", the same text trackUserAction builds.
        stringError = String.format(Locale.US, "%s %d%s %d", "HTTP", message.status, ", error_code:", message.errorCode)
        // If there is a user message,  append it to the string error else, append internal message
        stringError = if (message.userMessage != null && message.userMessage.isNotEmpty()) {
            stringError + ", ${message.userMessage}"
        } else if (message.developerMessage != null && message.developerMessage.isNotEmpty()) {
            stringError + ", ${message.developerMessage}"
        } else {
            stringError
        }
    }

    // Only Borrow and Download are sent; any other action type is silently not tracked, and
    // exceptions here are not caught.
    if (activitiesType == AnalyticsHelper.LibraryActionType.Borrow) {
        // send tracking
        AnalyticsHelper.trackBorrow(AppDelegate.getTracker(TrackerType.APP_TRACKER), json, type, stringError)
    } else if (activitiesType == AnalyticsHelper.LibraryActionType.Download) {
        // send tracking
        AnalyticsHelper.trackDownload(AppDelegate.getTracker(TrackerType.APP_TRACKER), json, type, stringError)
    }

}

fun String?.isValidEmail(): Boolean {
    // A null receiver is false; otherwise the text is checked against the platform email pattern.
    return this != null && TextUtil.matches(this, Patterns.EMAIL_ADDRESS.pattern())
}

fun Int.dpToPx(): Int {
    // Uses the system density and truncates: 10 dp at density 2.625 is 26.25, giving 26 px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Returns how many columns of columnWidthDp fit across the screen width, rounded half up.
 */
fun Context.autoGridSpanSize(columnWidthDp: Float): Int {
    val displayMetrics = resources.displayMetrics
    val widthPixels = displayMetrics.widthPixels
    val displayDensity = displayMetrics.density
    // Screen width in dp, so columnWidthDp is compared as dp.
    val widthDp = widthPixels / displayDensity
    val columnCount = (widthDp / columnWidthDp).toDouble()

    // Adding 0.5 before truncating rounds: 1080 px at density 2.625 is about 411.4 dp, and 411.4 /
    // 120 = 3.43 gives 3; a ratio under 0.5 gives 0 columns.
    return (columnCount + 0.5).toInt()
}

fun ImageView.setImage(url: String?) {
    // Caches at every disk level and applies no transformation, so the image keeps the ImageView's
    // own scale handling.
    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform()
    Glide.with(context).load(url).apply(options).into(this)
}

/**
 * Lets layouts bind a rating attribute; a null rating leaves the bar's current value untouched.
 */
@BindingAdapter("rating")
fun bindRating(ratingBar: RatingBar, rating: Float?) {
    rating?.let { ratingBar.setRating(it) }
}

fun String.urlToId(): Long {
    // Takes the last "/"-separated part: "items/123" gives 123, while a trailing slash or
    // non-numeric tail gives 0.
    val parts = this.split("/".toRegex())
    return parts[parts.lastIndex].toLongOrNull() ?: 0
}

/*
* Convenience function on edittext listener.
* */
fun EditText.afterTextChanged(afterText: ((String) -> Unit)) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Only the after-change event is forwarded; a null Editable becomes the string "null".
            afterText(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun Activity.sendFirebaseScreenView(screenName: String, screenClass: String? = null) {
    FirebaseAnalytics.getInstance(this).setCurrentScreen(this, screenName, screenClass)
}

fun Context.sendFirebaseSelectContent(itemName: String, downloaded: Boolean) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    // Logged under the standard select-content event with the item name and whether it was
    // downloaded.
    val bundle = Bundle().apply { putString("item_name", itemName)
        putBoolean("downloaded", downloaded)
        }
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
}

fun Context.sendFirebaseEvent(event: String, bundle: Bundle? = null) {
    FirebaseAnalytics.getInstance(this).logEvent(event, bundle)
}


/*
* show add review dialog
*/
fun Activity.showDialogAddRatingReviews(borrowingId: Long, itemId: Long, itemTitle: String): MaterialDialog {
    // Only builds the dialog; the caller must call show() on the result.
    return MaterialDialog.Builder(this)
            .title(R.string.eperpus_review)
            .content(getString(R.string.eperpus_content_dialog_add_review, itemTitle))
            .positiveText(R.string.eperpus_add_review)
            .negativeText(R.string.eperpus_later)
            .positiveColor(ContextCompat.getColor(this, R.color.general_blue))
            .negativeColor(ContextCompat.getColor(this, R.color.general_blue))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    dialog.dismiss()
                    // Request code 11 is what the calling activity sees in its result callback;
                    // the ids and title go to AddReviewActivity as extras.
                    ActivityNavigator.startActivityForResult(this@showDialogAddRatingReviews, AddReviewActivity::class.java, 11,
                            arrayOf(
                                    "borrowingId" to borrowingId,
                                    "itemId" to itemId,
                                    "itemTitle" to itemTitle)
                    )
                }
            })
            .onNegative(DismissDialogListener).build()
}

fun isTelkomselFlavor() = BuildConfig.FLAVOR == "telkomsel"

/**
 * The store app's button ("open in the store app") is offered only while that app is installed
 * and enabled on the device.
 */
fun isDigitalStoreEnabled() = isPackageEnabled(AppDelegate.getAppContext(), "com.torberio.scoop")

/**
 * Whether the catalog lists show every item as available whatever its count of free copies: only
 * in the telkomsel flavor; the detail screen still checks the count.
 */
fun isAvailabilityIgnored() = isTelkomselFlavor()

fun openScoopProduct(productId: Int) {
    val context = AppDelegate.getCurrentActivity()
    val packageID = "com.torberio.scoop"

    // When the store app is installed and enabled it opens straight on the product through its
    // scoop deep link carrying the product id.
    if (isPackageEnabled(context, packageID)) {
        // scoop app enabled, open the mobile app
        val deepLinkUri = Uri.parse("scoop://product")
        val intentUri = deepLinkUri.buildUpon().apply {
            appendQueryParameter("id", productId.toString())
        }
        // REORDER_TO_FRONT brings an already running store screen forward instead of stacking a
        // new one.
        context.startActivity(Intent(Intent.ACTION_VIEW, intentUri.build()).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    } else {
        // try open playstore
        try {
            // Without the app, the store listing is opened through the market scheme, carrying the
            // product id as well.
            val playStoreUri = Uri.parse("market://details").buildUpon().apply {
                appendQueryParameter("id", "com.torberio.scoop")
                appendQueryParameter("product", productId.toString())
            }
            val storeIntent = Intent(Intent.ACTION_VIEW, playStoreUri.build())
            context.startActivity(storeIntent)
        } catch (error: ActivityNotFoundException) {
            // With no market handler, the same listing opens as a web page; a failure here is not
            // caught.
            val browserUri = Uri.parse("https://play.google.com/store/apps/details").buildUpon().apply {
                appendQueryParameter("id", "com.torberio.scoop")
                appendQueryParameter("product", productId.toString())
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, browserUri.build()))
        }
    }

}

fun isPackageEnabled(context: Context, packageName: String): Boolean {
    var enabled = false

    try {
        // A missing package throws NameNotFoundException, which leaves the result false.
        val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
        enabled = applicationInfo.enabled
    } catch (ignored: PackageManager.NameNotFoundException) { }

    return enabled
}

/**
 * Colours both titles and makes each clickable to open the terms or privacy page; plainText must
 * contain both titles, since a missing one gives index -1 and setSpan then throws.
 */
fun Context.spannableTermAndCondition(plainText: String): Spannable {
    // Substring data
        val termsAndCondition = getString(R.string.eperpus_title_terms_and_conditions)
        val privacyPolicy = getString(R.string.eperpus_title_privacy_policy)

        // Get the start and end pins for the required substring
        val startTerms = plainText.indexOf(termsAndCondition)
        val endTerms = startTerms + termsAndCondition.length
        val startTermsAndPrivacy = plainText.indexOf(privacyPolicy)
        val endTermsAndPrivacy = startTermsAndPrivacy + privacyPolicy.length

        // Update the colours
    return SpannableString(plainText).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@spannableTermAndCondition, R.color.tabBackgroundColor)), startTerms, endTerms,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityNavigator.startActivity(this@spannableTermAndCondition, TCsAndPrivacyPolicyActivity::class.java,
                            arrayOf(
                                    "pref.TCsAndPrivacyPolicy" to "terms"))
                }

                // Not calling super keeps the ForegroundColorSpan colour instead of the default
                // link colour, and the override turns the underline off.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startTerms, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@spannableTermAndCondition, R.color.tabBackgroundColor)), startTermsAndPrivacy, endTermsAndPrivacy,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityNavigator.startActivity(this@spannableTermAndCondition, TCsAndPrivacyPolicyActivity::class.java,
                            arrayOf(
                                    "pref.TCsAndPrivacyPolicy" to "privacy"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startTermsAndPrivacy, endTermsAndPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
