/*
 * Builds the About screen: a toolbar with an up arrow, a version label with a fixed version number
 * appended, tap handlers on the label, the app image and the review button, and terms text whose
 * two policy titles become links to the policy screen. onCreate must set the layout before
 * setupViews, since every lookup goes through findCachedViewById, which keeps the first result per
 * id. onResume reports the screen to analytics, and finish swaps the exit animation for a fade.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.torberio.eperpuswl.id.btpn.R.layout;
import com.torberio.eperpuswl.id.btpn.R.string;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.AppResources;
import unnamed.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;

public final class AboutActivity extends BaseActivity {
   /**
    * Maps view ids to views; findCachedViewById creates it on first use.
    */
   private HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set first, since setupViews looks views up and caches what it finds.
      DataBindingUtil.setContentView(this, layout.activity_about);
      this.setupViews();
   }

	private void setupViews() {
      Toolbar toolbar = (Toolbar)this.findCachedViewById(AppResources.ViewIds.toolbar);
      this.setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setTitle((CharSequence)this.getString(string.eperpus_title_about_us));
      }

      Ref.ObjectRef versionApp = new Ref.ObjectRef();
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Object[] formatArgs = new Object[2];
      TextView versionView = (TextView)this.findCachedViewById(AppResources.ViewIds.tv_app_version);
      // The label's current text is the first part and the fixed number the second, so %s%s just
      // joins them: "Version " becomes "Version 1.7.0".
      formatArgs[0] = String.valueOf(versionView != null ? versionView.getText() : null);
      formatArgs[1] = "1.7.0";
      String formattedVersion = String.format("%s%s", Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkExpressionValueIsNotNull(formattedVersion, "java.lang.String.format(format, *args)");
      versionApp.element = formattedVersion;
      // This second lookup is served from the cache and returns the same view as before.
      versionView = (TextView)this.findCachedViewById(AppResources.ViewIds.tv_app_version);
      if (versionView != null) {
         versionView.setText((CharSequence)((String)versionApp.element));
         versionView.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
					// Tapping the version label calls the superclass's onSessionReady.
					AboutActivity.super.onSessionReady();
            }
         }));
      }

      ImageView scoopImage = (ImageView)this.findCachedViewById(AppResources.ViewIds.about_img_scoop);
      if (scoopImage != null) {
         scoopImage.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
					AboutActivity.this.openApp("com.torberio.scoop");
            }
         }));
      }

      Button reviewButton = (Button)this.findCachedViewById(AppResources.ViewIds.review_button);
      if (reviewButton != null) {
         reviewButton.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
					AboutActivity.this.openPlayStore();
            }
         }));
      }

      TextView termsView = (TextView)this.findCachedViewById(AppResources.ViewIds.text_view_terms_and_privacy_policy);
      if (termsView != null) {
         // The view's current text is the input, and both policy titles must occur in it, because
         // indexOf gives -1 for a missing one. SPANNABLE keeps the spans on the stored text.
         termsView.setText((CharSequence)this.buildClickableTerms(termsView.getText().toString()), BufferType.SPANNABLE);
         // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
         // the links would not react.
         termsView.setMovementMethod(LinkMovementMethod.getInstance());
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      AppUtilsKt.sendFirebaseScreenView(this, "About Screen", (String)null);
      this.trackScreen("About Screen");
   }

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition takes effect only right after finish: 0 gives the returning
		// screen no animation, and this one fades out.
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		// The up arrow reports android.R.id.home; closing through finish keeps the fade, and the
		// item is still passed on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Spans only the first case-sensitive match of each title. Example: in "Read Terms and
	 * Privacy" with titles "Terms" and "Privacy", the spans cover 5 to 10 and 15 to 22, with the
	 * end exclusive.
	 */
	private Spannable buildClickableTerms(final String terms) {
      final String termsAndConditions = this.getString(string.eperpus_title_terms);
      final String privacyPolicy = this.getString(string.eperpus_title_privacy_policy);
      String text = terms;
      String searched = termsAndConditions;
      Intrinsics.checkExpressionValueIsNotNull(searched, "terms");
      int indexOfTermsAndConditions = StringsKt.indexOf((CharSequence)text, searched, 0, false);
      searched = privacyPolicy;
      Intrinsics.checkExpressionValueIsNotNull(searched, "privacy");
      int indexOfPrivacyPolicy = StringsKt.indexOf((CharSequence)text, searched, 0, false);
      SpannableString clickableTerms = new SpannableString(terms);
      final ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            Intrinsics.checkParameterIsNotNull(widget, "widget");
				// The extra pref.TCsAndPrivacyPolicy is terms here and privacy in the second span;
				// the two spans differ only in this value.
				ActivityNavigator.startActivity((Activity)AboutActivity.this, TCsAndPrivacyPolicyActivity.class, new Pair[] { TuplesKt.to("pref.TCsAndPrivacyPolicy", "terms")});
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            Intrinsics.checkParameterIsNotNull(ds, "ds");
            ds.setUnderlineText(true);
         }
      };
      // A negative start, or an end past the text length, makes setSpan throw
      // IndexOutOfBoundsException.
      clickableTerms.setSpan((Object)termsAndConditionsClickableSpan, indexOfTermsAndConditions, indexOfTermsAndConditions + termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      final ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            Intrinsics.checkParameterIsNotNull(widget, "widget");
				ActivityNavigator.startActivity((Activity)AboutActivity.this, TCsAndPrivacyPolicyActivity.class, new Pair[] { TuplesKt.to("pref.TCsAndPrivacyPolicy", "privacy")});
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            Intrinsics.checkParameterIsNotNull(ds, "ds");
            ds.setUnderlineText(true);
         }
      };
      clickableTerms.setSpan((Object)privacyPolicyClickableSpan, indexOfPrivacyPolicy, indexOfPrivacyPolicy + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return (Spannable)clickableTerms;
   }

   @Override
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
			this.viewCache = new HashMap();
      }

		View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
				this.viewCache.put(id, view);
      }

      return view;
   }
}
