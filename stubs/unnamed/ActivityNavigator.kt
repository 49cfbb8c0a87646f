// Stand-in for Anko's start-activity helper (org.jetbrains.anko, AnkoInternals.internalStartActivity
// and internalStartActivityForResult), which the app calls under this name.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object ActivityNavigator {

    /** Starts [activity] with each pair of [params] put as an extra of its own type. */
    @JvmStatic
    fun startActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @JvmStatic
    @JvmName("startActivityWith")
    fun startActivity(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        startActivity(ctx, activity, params)
    }

    /** Like [startActivity], but the result comes back to [act]'s onActivityResult with [requestCode]. */
    @JvmStatic
    fun startActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int,
                               params: Array<out Pair<String, Any?>>) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
    }

    private fun createIntent(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Unlike Anko, Char, Short and array values have no branch of their own and go in as
            // Serializable, and an unsupported type throws IllegalArgumentException rather than
            // AnkoException.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
