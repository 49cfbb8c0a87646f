/*
 * Shows the signed-in user's profile and offers two actions: changing the password and signing
 * out. onCreate inflates the layout and calls setupViews, which fills the name, email and
 * ID-number fields from getTokenManager() and attaches click listeners to the two action rows.
 * Every view lookup goes through findCachedViewById, so each id is resolved once and then served
 * from a map. Signing out clears the session and restarts the task at LoginActivity.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.AppResources.ViewIds;
import unnamed.AppUtilsKt;
import kotlin.Pair;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ProfileActivity extends BaseActivity
{
    /**
     * Maps a view id to the View found for it. It is created lazily on the first
     * findCachedViewById call.
     */
    private HashMap cachedViews;
    
    private final void setupViews() {
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it. The null check covers a layout with no toolbar.
        this.setSupportActionBar((Toolbar)this.findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence)this.getString(R.string.eperpus_title_profile));
        }
        TextView textview = (TextView)this.findCachedViewById(ViewIds.tv_name);
        if (textview != null) {
            // Joins first and last name with a single space, so a missing part leaves a leading or
            // trailing space.
            textview.setText(this.getTokenManager().getFirstName() + " " + this.getTokenManager().getLastName());
        }
        textview = (TextView)this.findCachedViewById(ViewIds.tv_email);
        if (textview != null) {
            textview.setText(this.getTokenManager().getEmail());
        }
        textview = (TextView)this.findCachedViewById(ViewIds.tv_no_induk);
        if (textview != null) {
            // String.valueOf accepts the ID number whatever its type; passing a bare int to
            // setText would be taken as a string resource id.
            textview.setText(String.valueOf(this.getTokenManager().getIdNumber()));
        }
        LinearLayout linearlayout = (LinearLayout)this.findCachedViewById(ViewIds.change_password_layout);
        if (linearlayout != null) {
            linearlayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    ActivityNavigator.startActivity((Activity)ProfileActivity.this, (Class)ChangePasswordActivity.class, new Pair[0]);
                    // Called right after starting the new activity so the slide animation replaces
                    // the default transition for that switch.
                    ProfileActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }
        linearlayout = (LinearLayout)this.findCachedViewById(ViewIds.logout_layout);
        if (linearlayout != null) {
            linearlayout.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    ProfileActivity.this.showSignOutDialog();
                }
            });
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from ChangePasswordActivity
        // logs the screen again to both trackers.
        AppUtilsKt.sendFirebaseScreenView(this, "Profile Screen", (String)null);
        this.trackScreen("Profile Screen");
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every way this screen closes, including the home button and sign-out: there
        // is no enter animation, and this screen fades out.
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The home item is the action bar's up arrow enabled in setupViews. After finishing, the
        // call still falls through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private final void showSignOutDialog() {
        // The dialog is not cancelable, so the user must press either button. Only the positive
        // button has a callback; the negative button just dismisses.
        new MaterialDialog.Builder(this).cancelable(false).title((CharSequence)this.getString(R.string.eperpus_title_sign_out)).content((CharSequence)this.getString(R.string.eperpus_message_sign_out)).negativeText((CharSequence)this.getString(R.string.eperpus_btn_cancel)).negativeColor(Color.GRAY).positiveText((CharSequence)this.getString(R.string.eperpus_btn_yes)).positiveColor(Color.GRAY).onPositive((MaterialDialog.SingleButtonCallback)new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
                // The session is cleared before LoginActivity starts, so the login screen never
                // sees the old credentials.
                ProfileActivity.this.getTokenManager().clearSession();
                final Intent intent = new Intent((Context)ProfileActivity.this, (Class)LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from the login screen cannot return to the profile.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ProfileActivity.this.startActivity(intent);
                ProfileActivity.this.finish();
            }
        }).show();
    }

    @Override
    public View findCachedViewById(final int n) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // The key is the int id boxed to an Integer.
        View viewById = (View) this.cachedViews.get(n);
        // A null result is stored too, but because null reads as a miss, a missing id is looked up
        // again on every call.
        if (viewById == null) {
            viewById = this.findViewById(n);
            this.cachedViews.put(n, viewById);
        }
        return viewById;
    }
}
