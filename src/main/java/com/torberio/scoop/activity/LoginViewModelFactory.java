/*
 * Builds the login view model for ViewModelProviders. create returns the LoginViewModel from a new
 * ViewModelComponentImpl only when asked for the class given to the constructor, and throws
 * IllegalArgumentException otherwise.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import unnamed.ViewModelComponentImpl;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
    final Class viewModelClass;
    final FragmentActivity activity;

    public LoginViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
        this.activity = activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // equals needs the exact class, so a subclass is rejected too.
        if (modelClass.equals(viewModelClass)) {
            return (T) ViewModelComponentImpl.create()
                    .getLoginViewModel();
        }
        throw new IllegalArgumentException("Unexpected argument: " + modelClass);
    }
}
