// Views of layout activity_search_result, looked up by id, as the Kotlin Android Extensions plugin
// (kotlinx.android.synthetic) provided them; that plugin does not run in this Maven build.
// A view that is not in the layout reads as null, like the plugin's platform-typed properties.
package kotlinx.android.synthetic.main.activity_search_result

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import com.lapism.searchview.SearchView
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.view.DynamicRecyclerViewLinear

/**
 * The nullable receiver lets a Fragment with no view yet pass through and yield null rather than
 * throw.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> View?.view(id: Int): T = this?.findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.view(id: Int): T = findViewById<View>(id) as T

/**
 * DynamicRecyclerViewLinear is the declared type, so the layout's content view must be of that
 * class.
 */
val Activity.content: DynamicRecyclerViewLinear get() = view(R.id.content)
val Activity.searchViewLapism: SearchView get() = view(R.id.searchViewLapism)

val Fragment.content: DynamicRecyclerViewLinear get() = view.view(R.id.content)
val Fragment.searchViewLapism: SearchView get() = view.view(R.id.searchViewLapism)

/**
 * Searches only the given view and its descendants, for use on an inflated layout root or an item
 * view.
 */
val View.content: DynamicRecyclerViewLinear get() = view(R.id.content)
val View.searchViewLapism: SearchView get() = view(R.id.searchViewLapism)
