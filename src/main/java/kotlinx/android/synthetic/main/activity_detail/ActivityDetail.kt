// Views of layout activity_detail, looked up by id, as the Kotlin Android Extensions plugin
// (kotlinx.android.synthetic) provided them; that plugin does not run in this Maven build.
// A view that is not in the layout reads as null, like the plugin's platform-typed properties.
package kotlinx.android.synthetic.main.activity_detail

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import com.github.snowdream.android.widget.SmartImageView
import com.torberio.eperpuswl.id.btpn.R

/**
 * Fragment.getView() is null before the fragment's view is created and after it is destroyed. The
 * safe call turns that into null instead of a NullPointerException, so the Fragment properties
 * below read as null in those states.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> View?.view(id: Int): T = this?.findViewById<View>(id) as T

/**
 * The receiver is non-null by type, so findViewById is called straight on the activity's window
 * content.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Activity.view(id: Int): T = findViewById<View>(id) as T

/**
 * The target type comes from the property's declared type. The cast inside view is unchecked, so a
 * view of another class fails with ClassCastException when the property is read. Nothing is
 * cached: each read runs findViewById again.
 */
val Activity.toolbar: Toolbar get() = view(R.id.toolbar)
val Activity.expandable_list_view: ExpandableListView get() = view(R.id.expandable_list_view)
val Activity.img_cover: SmartImageView get() = view(R.id.img_cover)
val Activity.btn_borrow: Button get() = view(R.id.btn_borrow)
val Activity.openGramediaDigital: Button get() = view(R.id.openGramediaDigital)
val Activity.btn_watchlist: Button get() = view(R.id.btn_watchlist)
val Activity.text_view_title: TextView get() = view(R.id.text_view_title)

/**
 * Here the first view is Fragment.getView() and the second is the View? extension above.
 */
val Fragment.toolbar: Toolbar get() = view.view(R.id.toolbar)
val Fragment.expandable_list_view: ExpandableListView get() = view.view(R.id.expandable_list_view)
val Fragment.img_cover: SmartImageView get() = view.view(R.id.img_cover)
val Fragment.btn_borrow: Button get() = view.view(R.id.btn_borrow)
val Fragment.openGramediaDigital: Button get() = view.view(R.id.openGramediaDigital)
val Fragment.btn_watchlist: Button get() = view.view(R.id.btn_watchlist)
val Fragment.text_view_title: TextView get() = view.view(R.id.text_view_title)

val View.toolbar: Toolbar get() = view(R.id.toolbar)
val View.expandable_list_view: ExpandableListView get() = view(R.id.expandable_list_view)
val View.img_cover: SmartImageView get() = view(R.id.img_cover)
val View.btn_borrow: Button get() = view(R.id.btn_borrow)
val View.openGramediaDigital: Button get() = view(R.id.openGramediaDigital)
val View.btn_watchlist: Button get() = view(R.id.btn_watchlist)
val View.text_view_title: TextView get() = view(R.id.text_view_title)
