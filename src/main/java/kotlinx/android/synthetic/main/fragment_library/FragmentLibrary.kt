// Views of layout fragment_library, looked up by id, as the Kotlin Android Extensions plugin
// (kotlinx.android.synthetic) provided them; that plugin does not run in this Maven build.
// A view that is not in the layout, or a fragment without a view, reads as null, like the
// plugin's platform-typed properties.
package kotlinx.android.synthetic.main.fragment_library

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.torberio.eperpuswl.id.btpn.R

/**
 * Used by the Fragment properties through getView(), which is null before onCreateView returns and
 * after onDestroyView; the lookup then skips findViewById entirely.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> View?.view(id: Int): T = this?.findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.view(id: Int): T = findViewById<View>(id) as T

/**
 * Every read repeats findViewById, so code that touches these often, such as a loop, should keep
 * the result in a local.
 */
val Activity.swipe_refresh_all_cat: SwipeRefreshLayout get() = view(R.id.swipe_refresh_all_cat)
val Activity.recyclerview: RecyclerView get() = view(R.id.recyclerview)
val Activity.btn_category: Button get() = view(R.id.btn_category)

val Fragment.swipe_refresh_all_cat: SwipeRefreshLayout get() = view.view(R.id.swipe_refresh_all_cat)
val Fragment.recyclerview: RecyclerView get() = view.view(R.id.recyclerview)
val Fragment.btn_category: Button get() = view.view(R.id.btn_category)

/**
 * Also works on any view that holds fragment_library's views, such as a root inflated by hand,
 * without an Activity or Fragment.
 */
val View.swipe_refresh_all_cat: SwipeRefreshLayout get() = view(R.id.swipe_refresh_all_cat)
val View.recyclerview: RecyclerView get() = view(R.id.recyclerview)
val View.btn_category: Button get() = view(R.id.btn_category)
