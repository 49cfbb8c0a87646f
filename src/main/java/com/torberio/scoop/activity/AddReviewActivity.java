/*
 * Lets the user rate and review a borrowed item: the star rating and review text feed an
 * AddReviewViewModel, whose LiveData this activity observes to enable sending, show confirm and
 * error dialogs, toggle a loading indicator and, on success, hand a message and the item id back
 * to the caller. Title, item id and borrowing id come from the starting intent and are read lazily
 * on first use. Sending goes through sendRatingReview with the borrowing id: first with false from
 * the send text, then with true once the user accepts the confirm dialog. onCreate binds the view
 * model before setupViews and observeViewModel run.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R.color;
import com.torberio.eperpuswl.id.btpn.R.layout;
import com.torberio.eperpuswl.id.btpn.R.string;
import com.torberio.scoop.databinding.ActivityAddReviewBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.AddReviewViewModel;

import java.util.HashMap;

import unnamed.AppResources;
import unnamed.AppUtilsKt;
import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class AddReviewActivity extends BaseActivity {
   /**
    * Set in onCreate, where the view model and title are put on it.
    */
   private ActivityAddReviewBinding binding;
	private HashMap viewCache;
   /**
    * Each Lazy computes its value once, on the first getValue, and returns that value after.
    */
   private final Lazy titleLazy;
   private final Lazy itemIdLazy;
   private final Lazy borrowingIdLazy;
   private final Lazy viewModelLazy;
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   
   /**
    * getIntent is null until the activity is attached, so the extras cannot be read here. Each
    * Lazy only captures how to read them, and the read waits until the first getter call, which
    * happens in onCreate.
    */
   public AddReviewActivity() {
      final class TitleInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return this.readTitle();
         }

         public final String readTitle() {
            // Null when the intent has no itemTitle extra.
            return AddReviewActivity.this.getIntent().getStringExtra("itemTitle");
         }

         TitleInitializer() {
            super(0);
         }
      }
      this.titleLazy = LazyKt.lazy(new TitleInitializer());
      final class ItemIdInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return this.readItemId();
         }

         public final long readItemId() {
            // A missing itemId extra gives 0.
            return AddReviewActivity.this.getIntent().getLongExtra("itemId", 0L);
         }

         ItemIdInitializer() {
            super(0);
         }
      }
      this.itemIdLazy = LazyKt.lazy(new ItemIdInitializer());
      final class BorrowingIdInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return this.readBorrowingId();
         }

         public final long readBorrowingId() {
            // A missing borrowingId extra gives 0.
            return AddReviewActivity.this.getIntent().getLongExtra("borrowingId", 0L);
         }

         BorrowingIdInitializer() {
            super(0);
         }
      }
      this.borrowingIdLazy = LazyKt.lazy(new BorrowingIdInitializer());
      final class ViewModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return this.createViewModel();
         }

         public final AddReviewViewModel createViewModel() {
            Class viewModelClass = AddReviewViewModel.class;
            AddReviewActivity activity = AddReviewActivity.this;
            // ViewModelProviders scopes the model to this activity, so after a configuration
            // change the same instance comes back instead of the factory being used again.
            ViewModel model = ViewModelProviders.of(activity,
                    (ViewModelProvider.Factory) new AddReviewViewModelFactory(viewModelClass, activity))
                    .get(AddReviewViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            Intrinsics.checkExpressionValueIsNotNull(model, "T::class.java.let { claz\u2026    }\n    }).get(clazz)\n}");
            return (AddReviewViewModel) model;
         }

         ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setContentView inflates the layout and returns its binding, and getViewModel here forces
      // the lazy view model to be created.
      ActivityAddReviewBinding it = (ActivityAddReviewBinding)DataBindingUtil.setContentView(this, layout.activity_add_review);
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      it.setViewModel(this.getViewModel());
      this.binding = it;
      it.setTitle(this.getItemTitle());

      this.setupViews();
      this.observeViewModel();
   }

   private final void setupViews() {
      Toolbar toolbar = (Toolbar)this.findCachedViewById(AppResources.ViewIds.toolbar);
      this.setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setTitle((CharSequence)this.getString(string.eperpus_review));
      }

      RatingBar ratingBar = (RatingBar)this.findCachedViewById(AppResources.ViewIds.rating);
      if (ratingBar != null) {
         ratingBar.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener)(new OnRatingBarChangeListener() {
            @Override
            public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					// Every rating change is pushed to the view model, whether it came from the
					// user or not, because fromUser is ignored.
					AddReviewActivity.this.getViewModel().setRatingBar(rating);
            }
         }));
      }

      TextView sendReviewView = (TextView)this.findCachedViewById(AppResources.ViewIds.txtSendReview);
      if (sendReviewView != null) {
         sendReviewView.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
					// The send text passes false; the confirm dialog's positive button sends again
					// with true.
					AddReviewActivity.this.getViewModel().sendRatingReview(AddReviewActivity.this.getBorrowingId(), false);
            }
         }));
      }

      AppCompatEditText reviewEditText = (AppCompatEditText)this.findCachedViewById(AppResources.ViewIds.edtReview);
      if (reviewEditText != null) {
         // setRawInputType changes the content type without changing any other state of the view.
         reviewEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
         EditText editText = (EditText)reviewEditText;
         final class CharacterCountUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
					this.updateCharacterCount((String) value);
               return Unit.INSTANCE;
            }

            /**
             * Runs after each text change. Example: the input "  good book " shows a count of 9.
             */
            public final void updateCharacterCount(String s) {
               Intrinsics.checkParameterIsNotNull(s, "s");
               TextView countView = (TextView)AddReviewActivity.this.findCachedViewById(AppResources.ViewIds.txtCharacterCount);
               if (countView != null) {
                  int length = StringsKt.trim((CharSequence)s).toString().length();
                  // The count uses the length of the trimmed text, so it can differ from the raw
                  // input length.
                  countView.setText((CharSequence)AddReviewActivity.this.getString(string.eperpus_format_count_char, Integer.valueOf(length)));
               }

            }

            CharacterCountUpdater() {
               super(1);
            }
         }

			AppUtilsKt.afterTextChanged(editText, new CharacterCountUpdater());
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      // The up arrow goes through onBackPressed, and returning false for every item lets normal
      // menu processing continue.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }

      return false;
   }

   /**
    * stringCode is a string resource id shown as the dialog body. Back presses and outside taps
    * cannot close the dialog, so the user must pick one button: send dismisses it and calls
    * sendRatingReview with true, and cancel only dismisses it.
    */
   private final void showConfirmDialog(int stringCode) {
      Context ctx = this;
      (new MaterialDialog.Builder(ctx)).title(string.eperpus_send_review).content(stringCode).cancelable(false).canceledOnTouchOutside(false).positiveText(string.eperpus_btn_send).negativeText(string.cancel).positiveColor(ContextCompat.getColor(ctx, color.general_blue)).negativeColor(ContextCompat.getColor(ctx, color.general_blue)).onPositive((MaterialDialog.SingleButtonCallback)(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog dialog, DialogAction action) {
            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
            Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
            dialog.dismiss();
					AddReviewActivity.this.getViewModel().sendRatingReview(AddReviewActivity.this.getBorrowingId(), true);
         }
      })).onNegative((MaterialDialog.SingleButtonCallback)DismissClickListener.INSTANCE).build().show();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The same screen name goes to Firebase and to the inherited trackScreen.
      AppUtilsKt.sendFirebaseScreenView(this, "Submit Review Screen", (String)null);
      this.trackScreen("Submit Review Screen");
   }

   private final void observeViewModel() {
      // Every observer uses this activity as its lifecycle owner, so it fires only while the
      // activity is started and is removed when the activity is destroyed.
      AddReviewViewModel viewModel = this.getViewModel();
      viewModel.getRatingField().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleRating((Float) t);
         }

         public final void handleRating(Float it) {
            if (it != null) {
               TextView sendReviewView = (TextView)AddReviewActivity.this.findCachedViewById(AppResources.ViewIds.txtSendReview);
               if (sendReviewView != null) {
                  // The send text is enabled only for a non-zero rating; a null value leaves it as
                  // it was.
                  sendReviewView.setEnabled(it.floatValue() != 0.0F);
               }

            }
         }
      }));
      viewModel.getErrorReviewValue().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
					this.handleErrorReview((Boolean) t);
         }

			public final void handleErrorReview(Boolean it) {
            if (it != null) {
               // true asks for confirmation with the check1 text. false shows the check2 text
               // through showDialogNonCancel with an OK label and no resend.
               if (it) {
						AddReviewActivity.this.showConfirmDialog(string.eperpus_message_review_check1);
               } else {
                  AddReviewActivity activity = AddReviewActivity.this;
                  String message = AddReviewActivity.this.getString(string.eperpus_message_review_check2);
                  Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.eperpus_message_review_check2)");
						AppUtilsKt.showDialogNonCancel(activity, message, activity.getString(string.eperpus_btn_ok), null);
               }
            }

         }
      }));
      viewModel.isLoading().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleLoading((Boolean) t);
         }

         public final void handleLoading(Boolean it) {
            // A null value counts as not loading, so the indicator is hidden.
            if (it != null && it) {
					AddReviewActivity.this.showLoading();
            } else {
					AddReviewActivity.this.hideLoading();
            }

         }
      }));
      viewModel.getRequestState().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
					this.handleRequestState((RequestState) t);
         }

			public final void handleRequestState(RequestState it) {
            if (it != null) {
               Intent intent;
               // Null is skipped before the switch, and states not named below change nothing.
               switch(it) {
               case RESPONSE_SUCCESS:
						// Records the review state for this itemId, returns RESULT_OK and closes the
						// screen.
						AddReviewActivity.this.getViewModel().setStateReview(AddReviewActivity.this.getItemId());
						intent = new Intent();
                  intent.putExtra("message", AddReviewActivity.this.getString(string.eperpus_message_review_success));
						intent.putExtra("itemId", AddReviewActivity.this.getItemId());
                  AddReviewActivity.this.setResult(RESULT_OK, intent);
                  AddReviewActivity.this.finish();
                  break;
               // FAILURE shows the connection-problem text, while RESPONSE_FAILURE below shows the
               // review error text; neither one closes the screen.
               case FAILURE:
                  AddReviewActivity failureActivity = AddReviewActivity.this;
						String connectionMessage = AddReviewActivity.this.getString(string.eperpus_message_connection_problem);
                  Intrinsics.checkExpressionValueIsNotNull(connectionMessage, "getString(R.string.eperp…ssage_connection_problem)");
						AppUtilsKt.showDialogNonCancel(failureActivity, connectionMessage, failureActivity.getString(string.eperpus_btn_ok), null);
						break;
               case UN_AUTHORIZED:
						AddReviewActivity unauthorizedActivity = AddReviewActivity.this;
						// The inherited unauthorized dialog is shown, given this activity.
						unauthorizedActivity.showUnauthorizedDialog((Activity) unauthorizedActivity);
                  break;
               case RESPONSE_FAILURE:
                  AddReviewActivity responseFailureActivity = AddReviewActivity.this;
                  String errorMessage = AddReviewActivity.this.getString(string.eperpus_message_review_error2);
                  Intrinsics.checkExpressionValueIsNotNull(errorMessage, "getString(R.string.eperpus_message_review_error2)");
						AppUtilsKt.showDialogNonCancel(responseFailureActivity, errorMessage, responseFailureActivity.getString(string.eperpus_btn_ok), null);
                  break;
               default:
                  break;
               }
            }

         }
      }));
      viewModel.getErrorMessageUser().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleErrorMessageUser((Integer) t);
         }

         // Here the value is a string resource id resolved with getString, while the next observer
         // receives ready text instead.
         public final void handleErrorMessageUser(Integer it) {
            if (it != null) {
					AddReviewActivity activity = AddReviewActivity.this;
               Intrinsics.checkExpressionValueIsNotNull(it, "message");
               String message = activity.getString(it.intValue());
               Intrinsics.checkExpressionValueIsNotNull(message, "getString(message)");
					AppUtilsKt.showDialogNonCancel(activity, message, activity.getString(string.eperpus_btn_ok), null);
            }

         }
      }));
      viewModel.getUserErrorMessage().observe(this, (new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleUserErrorMessage((String) t);
         }

         public final void handleUserErrorMessage(String it) {
            if (it != null) {
               AddReviewActivity activity = AddReviewActivity.this;
               Intrinsics.checkExpressionValueIsNotNull(it, "message");
					AppUtilsKt.showDialogNonCancel(activity, it, activity.getString(string.eperpus_btn_ok), null);
            }

         }
      }));
   }

   private final String getItemTitle() {
      // The first call reads the intent extra, and later calls reuse that value.
      return (String)this.titleLazy.getValue();
   }

   private final long getItemId() {
      // Lazy holds the long boxed, so it is unboxed here through Number.
      return ((Number)this.itemIdLazy.getValue()).longValue();
   }

   private final long getBorrowingId() {
      return ((Number)this.borrowingIdLazy.getValue()).longValue();
   }

   private final AddReviewViewModel getViewModel() {
      return (AddReviewViewModel)this.viewModelLazy.getValue();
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

   /**
    * Holds no members. The public constructor that takes a marker only delegates to the private
    * one, and the static companion field holds the single instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
