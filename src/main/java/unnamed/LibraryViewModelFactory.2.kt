package unnamed

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.FragmentActivity

@Suppress("UNCHECKED_CAST")
class LibraryViewModelFactory(
    private val clazz: Class<*>, private val activity: FragmentActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only the class given at construction is accepted; any other request throws.
        if (modelClass != clazz) {
            throw IllegalArgumentException("Unexpected argument: $modelClass")
        }
        return ViewModelComponentImpl.create().createLibraryViewModel() as T
    }
}
