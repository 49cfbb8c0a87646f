/*
 * Leaves the launch work to SplashViewModel and reacts only to its login flag. onCreate fills the
 * version label, subscribes to getIsLoggedIn and then calls start(). The first non-null flag picks
 * the next screen. The nested ViewModelFactory builds the view model from ViewModelComponentImpl
 * when ViewModelProviders holds none for this activity.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.SplashScreenBinding;
import com.torberio.scoop.viewmodel.SplashViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityNavigator;
import unnamed.ViewModelComponentImpl;

/**
 * Launcher screen: shows the logo and the version while SplashViewModel registers the device,
 * starts analytics and waits for the update check, then opens the home screen for a signed-in
 * user or the login screen, and finishes so Back does not return here.
 */
public final class SplashActivity extends BaseActivity {

    /**
     * Evaluated on the first getViewModel call. ViewModelProviders keeps one instance for this
     * activity across configuration changes.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }

        public final SplashViewModel createViewModel() {
            SplashActivity activity = SplashActivity.this;
            ViewModel model = ViewModelProviders
                    .of(activity, (ViewModelProvider.Factory) new ViewModelFactory(SplashViewModel.class, activity))
                    .get(SplashViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            return (SplashViewModel) model;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreenBinding binding = (SplashScreenBinding) DataBindingUtil
                .setContentView(this, R.layout.splash_screen);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // The version name follows the label string directly, and no separator is added here.
        binding.versionName.setText((CharSequence) (getString(R.string.eperpus_label_version) + BuildConfig.VERSION_NAME));
        observeViewModel();
        // The observer is in place first, so the answer of start() is not missed.
        getViewModel().start();
    }

    private final void observeViewModel() {
        // Observed with this activity as owner, so values arrive only while it is started, and the
        // subscription ends when it is destroyed.
        getViewModel().getIsLoggedIn().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoggedIn) {
                // No value yet means the checks are still running.
                if (isLoggedIn == null) {
                    return;
                }
                // true leads to LibraryActivity and false to LoginActivity, with no extras either
                // way.
                if (isLoggedIn.booleanValue()) {
                    ActivityNavigator.startActivity(SplashActivity.this, LibraryActivity.class, new Pair[0]);
                } else {
                    ActivityNavigator.startActivity(SplashActivity.this, LoginActivity.class, new Pair[0]);
                }
                SplashActivity.this.finish();
            }
        });
    }

    private final SplashViewModel getViewModel() {
        // The first call, just before observing in onCreate, creates the view model.
        return (SplashViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds only SplashViewModel, taken from ViewModelComponent. Any other class throws
     * IllegalArgumentException.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        final Class viewModelClass;
        final FragmentActivity activity;

        public ViewModelFactory(Class viewModelClass, FragmentActivity activity) {
            this.viewModelClass = viewModelClass;
            this.activity = activity;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // equals on Class needs an exact match. Any other class, even a subclass, falls
            // through to the exception.
            if (modelClass.equals(viewModelClass)) {
                return (T) ViewModelComponentImpl.create().getSplashViewModel();
            }
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
    }
}
