package unnamed;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Builds only the view model class given at construction. Any other class, including a subclass,
 * raises IllegalArgumentException.
 */
public final class LibraryViewModelFactory implements ViewModelProvider.Factory {
    final Class viewModelClass;
    final FragmentActivity activity;

    public LibraryViewModelFactory(@NotNull Class viewModelClass, @NotNull FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public ViewModel create(@NotNull Class modelClass) {
        if (Intrinsics.areEqual(modelClass, viewModelClass)) {
            return ViewModelComponentImpl.create().getLibraryViewModel();
        } else {
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
    }
}
