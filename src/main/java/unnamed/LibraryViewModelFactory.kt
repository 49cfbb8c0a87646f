/*
 * Builds only the model class it was constructed with, taking the LibraryViewModel from a newly
 * created ViewModelComponentImpl; any other requested class throws IllegalArgumentException.
 */
package unnamed

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.FragmentActivity

@Suppress("UNCHECKED_CAST")
class LibraryViewModelFactory(val modelClass: Class<*>, val activity: FragmentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass == this.modelClass -> ViewModelComponentImpl.create().getLibraryViewModel() as T
        else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
    }
}
