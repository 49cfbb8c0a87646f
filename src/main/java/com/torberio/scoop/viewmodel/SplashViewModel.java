/*
 * Decides the launch outcome: start() registers the device and starts analytics, then checks the
 * stored login, first waiting for any must-update prompt to be dismissed. A logged-in user
 * triggers a subscribed-catalog fetch before isLoggedIn becomes true; otherwise isLoggedIn becomes
 * false at once.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import unnamed.AnalyticsTracker;
import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.DeviceRegistrar;
import unnamed.ClientManager;
import unnamed.UserStore;

public final class SplashViewModel extends ViewModel {
    private final UserStore tokenManager;
    private final ClientManager clientManager;
    private final MutableLiveData<Boolean> isLoggedIn;

    public final MutableLiveData<Boolean> getIsLoggedIn() {
        return this.isLoggedIn;
    }

    /**
     * Device registration and analytics run on every call, before the update check.
     */
    public final void start() {
        DeviceRegistrar.getInstance().registerDeviceIfNeeded();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.trackAppOpen();
        tracker.start();

        // The login check continues only after the update checker reports back.
        if (this.clientManager.isMustUpdateShown()) {
            this.clientManager.setListener(new ClientManager.UpdateListener() {
                @Override
                public final void onDismissed() {
                    SplashViewModel.this.clientManager.clearListener();
                    SplashViewModel.this.checkLoginState();
                }
            });
            // The listener is set before check(), so a dismissal reported while checking already
            // finds it.
            this.clientManager.check();
        } else {
            this.checkLoginState();
        }
    }

    private final void checkLoginState() {
        // Only a stored login leads to the network fetch; a logged-out user gets false without a
        // request.
        if (this.tokenManager.isLoggedIn()) {
            this.fetchSubscribedCatalogs();
        } else {
            this.isLoggedIn.setValue(false);
        }
    }

    private final void fetchSubscribedCatalogs() {
        // Every outcome reports the user as logged in.
        ApiCallback<SubscribedCatalogList> callback = new ApiCallback<SubscribedCatalogList>() {
            @Override
            public void onSuccess(int statusCode, SubscribedCatalogList response) {
                SplashViewModel.this.getIsLoggedIn().setValue(true);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage message) {
                SplashViewModel.this.getIsLoggedIn().setValue(true);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                SplashViewModel.this.getIsLoggedIn().setValue(true);
            }

            // This ViewModel has no loading state, so onStart does nothing.
            @Override
            public void onStart() {
            }
        };
        this.tokenManager.fetchSubscribedCatalogs(callback);
    }

    /**
     * isLoggedIn starts with no value, so observers see nothing until checkLoginState or a fetch
     * callback sets it.
     */
    public SplashViewModel(UserStore tokenManager, ClientManager clientManager) {
        this.tokenManager = tokenManager;
        this.clientManager = clientManager;
        this.isLoggedIn = new MutableLiveData();
    }

}
