/*
 * Displays either the Terms of Use or the Privacy Policy text, taken from string resources, inside
 * a web view. onCreate picks the document from an intent extra and sets the action-bar title.
 * setupWebView then wraps the text in a minimal HTML page, and setupFooter decides whether the
 * agree and disagree buttons appear. Every resume reports the screen to both tracking calls.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityTcsAndPrivacyPolicyBinding;
import com.torberio.scoop.model.key.Preferences;

import unnamed.AppUtilsKt;

/**
 * Shows the Terms of Use ("pref.TCsAndPrivacyPolicy" = "terms") or the Privacy Policy ("privacy")
 * in a web view, with a progress bar while the page loads. The agree/disagree footer is shown
 * only to a caller that waits for a result, which gets RESULT_OK or RESULT_CANCELED.
 */
public final class TCsAndPrivacyPolicyActivity extends BaseActivity {

    /**
     * Set in onCreate before anything else reads it; the chrome client and both footer listeners
     * reach their views through it.
     */
    private ActivityTcsAndPrivacyPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTcsAndPrivacyPolicyBinding) DataBindingUtil
                .setContentView(this, R.layout.activity_tcs_and_privacy_policy);
        // Any value other than "privacy" opens the terms, including a missing extra, because
        // "privacy".equals(null) is false.
        boolean isTerms = !"privacy".equals(getIntent().getStringExtra(Preferences.keyOpenTCsAndPrivacyPolicy));
        ActionBar actionBar = getSupportActionBar();
        // Null when the theme gives no action bar; the title and up arrow are then skipped, but
        // the page still loads.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence) getString(isTerms ? R.string.eperpus_title_terms : R.string.eperpus_title_privacy_policy));
        }
        setupWebView(getString(isTerms ? R.string.eperpus_content_terms : R.string.eperpus_content_privacy_policy));
        setupFooter();
    }

    /**
     * The text is plain words: it is escaped and each line break becomes a new line of the page.
     */
    private final void setupWebView(String text) {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressbar.setProgress(newProgress);
                // The bar hides when progress reaches 100 and shows again if a later load reports
                // less.
                binding.progressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Example: "A & B\nC" becomes "<html><body>A &amp; B<br/>C</body></html>".
        String html = "<html><body>" + TextUtils.htmlEncode(text).replace("\n", "<br/>") + "</body></html>";
        // The page is built in memory, so there is no base URL and no history URL; the bytes are
        // declared as UTF-8.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private final void setupFooter() {
        // Null when the activity was started without asking for a result, so the footer is hidden
        // and no result is set.
        if (getCallingActivity() == null) {
            binding.layoutFooter.setVisibility(View.GONE);
            return;
        }
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TCsAndPrivacyPolicyActivity.this.setResult(Activity.RESULT_OK);
                TCsAndPrivacyPolicyActivity.this.finish();
            }
        });
        binding.tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TCsAndPrivacyPolicyActivity.this.setResult(Activity.RESULT_CANCELED);
                TCsAndPrivacyPolicyActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Going up leaves without calling setResult, so a waiting caller receives
            // RESULT_CANCELED, the same as tapping disagree.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs it again.
        trackScreen("Terms and Privacy Policy Screen");
        AppUtilsKt.sendFirebaseScreenView(this, "Terms and Privacy Policy Screen", (String) null);
    }
}
