/*
 * Supplies ViewModelProviders with the add-review view model. create compares the requested class
 * with the one given at construction and, when they match, returns an AddReviewViewModel taken
 * from a newly created ViewModelComponentImpl. The factory holds no other state between calls.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelComponentImpl;

public final class AddReviewViewModelFactory implements ViewModelProvider.Factory {
   final Class viewModelClass;
   final FragmentActivity activity;

   public AddReviewViewModelFactory(Class viewModelClass, FragmentActivity activity) {
      this.viewModelClass = viewModelClass;
      this.activity = activity;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Throws at once if the provider passes a null class, before any comparison.
      Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
      // Accepts only the class given at construction. Any other class throws
      // IllegalArgumentException.
      if (!Intrinsics.areEqual(modelClass, this.viewModelClass)) {
         throw (new IllegalArgumentException("Unexpected argument: " + modelClass));
      }

      // A new instance is built on every call. Caching across configuration changes is left to
      // ViewModelProviders.
      return (T) ViewModelComponentImpl.create().getAddReviewViewModel();
   }
}
