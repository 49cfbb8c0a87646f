/*
 * Base for the app's screens: it holds lazily built shared helpers (a user store, a client manager
 * and a progress dialog) and gives subclasses message and unauthorized dialogs, store and app
 * launching, and analytics screen tracking. onCreate clears the unauthorized flag and runs the
 * client manager's check, and onStop resets the manager's loaded state, so subclasses must call
 * through to both. A local factory builds the loading dialog on first use, and showLoading and
 * hideLoading toggle that one instance. findCachedViewById memoizes view lookups by id.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.TrackerType;
import unnamed.ClientManager;
import unnamed.UserStore;

/**
 * Base activity with shared dialogs, loading indicator and screen tracking.
 */
public class BaseActivity extends AppCompatActivity {
    
    /**
     * Both managers come from singleton providers whose invoke returns the class's getInstance().
     * Kotlin's lazy runs each provider once, on the first getValue call.
     */
    private final Lazy tokenManagerLazy = LazyKt.lazy(TokenManagerProvider.INSTANCE);
    private final Lazy clientManagerLazy = LazyKt.lazy(ClientManagerProvider.INSTANCE);
    /**
     * Assigned in the constructor because its factory needs the enclosing activity as the dialog's
     * context.
     */
    private final Lazy loadingDialogLazy;
    /**
     * Keeps showUnauthorizedDialog from stacking dialogs. It is set once a dialog is shown and
     * cleared only in onCreate.
     */
    private boolean unauthorizedShown;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    
    public BaseActivity() {
        
        final class LoadingDialogFactory extends Lambda implements Function0 {
            
            @Override
            public Object invoke() {
                return createLoadingDialog();
            }
            
            /**
             * The builder's show() displays the dialog as it is built, so the first
             * getLoadingDialog call already puts it on screen. The dialog cannot be cancelled by
             * the user and shows an indeterminate spinner.
             */
            public final MaterialDialog createLoadingDialog() {
                MaterialDialog result = (new MaterialDialog.Builder((Context) BaseActivity.this)).cancelable(false).progress(true, 0).content((CharSequence) BaseActivity.this.getString(R.string.eperpus_loading_please_wait))
                        .show();
                return result;
            }
            
            LoadingDialogFactory() {
                super(0);
            }
        }
        this.loadingDialogLazy = LazyKt.lazy(new LoadingDialogFactory());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation so this instance can show the unauthorized dialog once.
        this.unauthorizedShown = false;
        // Paired with onStop, which resets the same manager's loaded state each time the activity
        // stops.
        this.getClientManager().check();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        this.getClientManager().resetClientLoaded();
    }
    
    protected final void showUnauthorizedDialog(final Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!this.unauthorizedShown) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle((CharSequence) this.getString(R.string.eperpus_title_unauthorized));
            alertBuilder.setMessage((CharSequence) this.getString(R.string.eperpus_message_please_login));
            alertBuilder.setCancelable(false);
            // OK logs the user out, then opens LoginActivity with NEW_TASK | CLEAR_TASK so the
            // existing task is cleared.
            alertBuilder.setPositiveButton((CharSequence) this.getString(R.string.eperpus_btn_ok), (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    BaseActivity.this.getTokenManager().logout();
                    // The intent is built from the passed activity rather than this one, and that
                    // activity is the one finished afterwards.
                    Intent intent = new Intent((Context) activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }));
            alertBuilder.create().show();
            this.unauthorizedShown = true;
        }
        
    }
    
    protected final void showMessageDialog(String title, String message) {
        MaterialDialog.Builder messageDialogBuilder = (new MaterialDialog.Builder(this)).cancelable(false).positiveText((CharSequence) this.getString(R.string.eperpus_btn_ok)).positiveColor(ContextCompat
                .getColor(this, R.color.general_blue));
        if (title != null) {
            // A title is set only when it is non-null and non-empty. For example, title "" leaves
            // the dialog without a title, and the same rule applies to the message below.
            String nonEmptyTitle = title.length() > 0 ? title : null;
            if (nonEmptyTitle != null) {
                messageDialogBuilder.title((CharSequence) title);
            }
        }
        
        if (message != null) {
            String nonEmptyMessage = message.length() > 0 ? message : null;
            if (nonEmptyMessage != null) {
                messageDialogBuilder.content((CharSequence) message);
            }
        }
        
        messageDialogBuilder.show();
    }
    
    /**
     * Tries the market link for this app's package first. If starting it throws, the same package
     * is opened through the web store URL instead.
     */
    protected final void openPlayStore() {
        try {
            String marketLink = this.getString(R.string.googleplay_market_link) + BuildConfig.APPLICATION_ID;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketLink));
            this.startActivity(intent);
        } catch (Exception ex) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.getString(R.string.playstore_base_url) + BuildConfig.APPLICATION_ID));
            this.startActivity(intent);
        }
        
    }
    
    /**
     * Starts the installed app's launch intent in a new task. If the package has no launch intent,
     * the store's market link for appId is opened instead, and any exception while starting falls
     * back to the web store URL.
     */
    protected final void openApp(String appId) {
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        try {
            Intent intent = this.getPackageManager().getLaunchIntentForPackage(appId);
            if (intent == null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.getString(R.string.googleplay_market_link) + appId));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            
            this.startActivity(intent);
        } catch (Exception ex) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.getString(R.string.playstore_base_url) + appId));
            this.startActivity(intent);
        }
        
    }
    
    public final void trackScreen(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        // The screen name stays set on the shared app tracker, so the screen view hit built below
        // carries it.
        Tracker tracker = AppDelegate.getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        tracker.send(screenViewBuilder.build());
    }
    
    /**
     * Does nothing here; subclasses can override it.
     */
    protected void onSessionReady() {
    }
    
    protected final void showLoading() {
        // On the very first call the lazy factory creates and shows the dialog, so isShowing is
        // already true and no second show happens.
        if (!this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().show();
        }
        
    }
    
    protected final void hideLoading() {
        // If no dialog exists yet, reading it here builds and shows one, which this check then
        // cancels.
        if (this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().cancel();
        }
        
    }
    
    private final ClientManager getClientManager() {
        return (ClientManager) this.clientManagerLazy.getValue();
    }
    
    private final MaterialDialog getLoadingDialog() {
        return (MaterialDialog) this.loadingDialogLazy.getValue();
    }
    
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        // A null result from findViewById is stored too. Because get then returns null, the lookup
        // repeats on the next call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        
        return view;
    }
    
    protected final UserStore getTokenManager() {
        return (UserStore) this.tokenManagerLazy.getValue();
    }
}
