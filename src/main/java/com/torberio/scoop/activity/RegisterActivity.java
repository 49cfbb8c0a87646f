/*
 * Handles the sign-up form and mirrors RegisterViewModel state onto it. onCreate binds the layout
 * to the view model, wires the views, then subscribes to the view model's LiveData fields.
 * Pressing register first clears the field errors and then asks the view model to validate. The
 * view model pushes results back through observers: per-field error resources or empty-field
 * flags, loading state, request state, error text and a terms-declined flag. A date picker dialog,
 * created once in setupViews, supplies the birth date through onDateSet, which stores it on the
 * view model and writes a formatted copy into the text field.
 */
package com.torberio.scoop.activity;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityRegisterBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.RegisterViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.AppResources.ViewIds;
import unnamed.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class RegisterActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener
{
    /**
     * Caches view lookups by id, as findCachedViewById fills it.
     */
    private HashMap cachedViews;
    /**
     * Assigned in setupDatePicker, which runs before the date field gets its click listener, so
     * the listener never sees it unassigned.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Defers fetching the view model until first use, because ViewModelProviders needs an attached
     * activity and cannot run in the constructor.
     */
    private final Lazy viewModel;
    
    public RegisterActivity() {
        this.viewModel = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // ViewModelProviders returns the same RegisterViewModel across configuration
                // changes, so form state survives rotation.
                return (RegisterViewModel)ViewModelProviders.of((FragmentActivity)RegisterActivity.this).get((Class)RegisterViewModel.class);
            }
        });
    }
    
    /**
     * Error observers only ever set errors, never remove them. This reset, run before each
     * validation, is what clears errors from an earlier attempt.
     */
    private final void clearInputErrors() {
        TextInputLayout textInputLayout = (TextInputLayout)this.findCachedViewById(ViewIds.text_input_layout_email);
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
        }
        textInputLayout = (TextInputLayout)this.findCachedViewById(ViewIds.text_input_layout_password);
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
        }
        textInputLayout = (TextInputLayout)this.findCachedViewById(ViewIds.text_input_layout_full_name);
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
        }
        textInputLayout = (TextInputLayout)this.findCachedViewById(ViewIds.text_input_layout_date_of_birth);
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
        }
    }
    
    private final RegisterViewModel getViewModel() {
        final Lazy viewModel = this.viewModel;
        return (RegisterViewModel)viewModel.getValue();
    }
    
    private final void setupViews() {
        this.setSupportActionBar((Toolbar)this.findCachedViewById(ViewIds.toolbar));
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence)this.getString(R.string.eperpus_title_register));
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Must come before the date field's click listener below, which calls show() on the dialog
        // created here.
        this.setupDatePicker();
        final TextView textView = (TextView)this.findCachedViewById(ViewIds.text_terms_condition_and_privacy);
        if (textView != null) {
            // The helper builds spannable text from the layout's current text. LinkMovementMethod
            // is what lets clickable spans in that text react to taps.
            textView.setText(AppUtilsKt.spannableTermAndCondition(this, textView.getText().toString()), TextView.BufferType.SPANNABLE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        final EditText editText = (EditText)this.findCachedViewById(ViewIds.edit_text_date_of_birth);
        if (editText != null) {
            editText.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    RegisterActivity.this.datePickerDialog.show();
                }
            });
        }
        final Button button = (Button)this.findCachedViewById(ViewIds.btn_register);
        if (button != null) {
            button.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // Errors are cleared before validation so that any error shown afterward comes
                    // from this attempt.
                    RegisterActivity.this.clearInputErrors();
                    RegisterActivity.this.getViewModel().validateForm();
                }
            });
        }
    }
    
    private final void observeViewModel() {
        final RegisterViewModel registerViewModel = this.getViewModel();
        // Each subscription is tied to this activity's lifecycle, so callbacks only run while it
        // is started and stop on destroy. A value already held by the LiveData is delivered on
        // start, so errors reappear after rotation.
        registerViewModel.getEmailErrorResource().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onEmailError((Integer)o);
            }
            
            public final void onEmailError(final Integer n) {
                // The value is a string resource id. A null value means no error and leaves the
                // field as it is.
                if (n != null) {
                    final TextInputLayout textInputLayout = (TextInputLayout)RegisterActivity.this.findCachedViewById(ViewIds.text_input_layout_email);
                    if (textInputLayout != null) {
                        final RegisterActivity this$0 = RegisterActivity.this;
                        textInputLayout.setError((CharSequence)this$0.getString(n));
                        textInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        registerViewModel.getPasswordErrorResource().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onPasswordError((Integer)o);
            }
            
            public final void onPasswordError(final Integer n) {
                if (n != null) {
                    final TextInputLayout textInputLayout = (TextInputLayout)RegisterActivity.this.findCachedViewById(ViewIds.text_input_layout_password);
                    if (textInputLayout != null) {
                        final RegisterActivity this$0 = RegisterActivity.this;
                        textInputLayout.setError((CharSequence)this$0.getString(n));
                        textInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        registerViewModel.getNameErrorEmpty().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onNameEmpty((Boolean)o);
            }
            
            public final void onNameEmpty(final Boolean b) {
                // The Boolean flags treat null the same as false.
                if (b != null && b) {
                    final TextInputLayout textInputLayout = (TextInputLayout)RegisterActivity.this.findCachedViewById(ViewIds.text_input_layout_full_name);
                    if (textInputLayout != null) {
                        textInputLayout.setError((CharSequence)RegisterActivity.this.getString(R.string.eperpus_message_empty_name));
                        textInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        registerViewModel.getBirthdayErrorEmpty().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onBirthDateEmpty((Boolean)o);
            }
            
            public final void onBirthDateEmpty(final Boolean b) {
                // Unlike the other field observers, this one calls the layout without a null
                // check.
                if (b != null && b) {
                    final TextInputLayout textInputLayout = (TextInputLayout)RegisterActivity.this.findCachedViewById(ViewIds.text_input_layout_date_of_birth);
                    textInputLayout.setError((CharSequence)RegisterActivity.this.getString(R.string.eperpus_message_empty_birth_date));
                    textInputLayout.setErrorEnabled(true);
                }
            }
        });
        registerViewModel.getIsLoading().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onLoadingChanged((Boolean)o);
            }
            
            public final void onLoadingChanged(final Boolean b) {
                // A null loading value counts as not loading and hides the indicator.
                if (b != null && b) {
                    RegisterActivity.this.showLoading();
                }
                else {
                    RegisterActivity.this.hideLoading();
                }
            }
        });
        registerViewModel.getRequestState().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onRequestStateChanged((RequestState)o);
            }
            
            public final void onRequestStateChanged(final RequestState requestState) {
                if (requestState != null) {
                    // Only success and failure are acted on. Any other state, for example an
                    // in-progress one, falls to the default case and does nothing.
                    switch (requestState) {
                        default: {
                            break;
                        }
                        case RESPONSE_SUCCESS: {
                            RegisterActivity.this.showVerifyEmailDialog();
                            break;
                        }
                        case FAILURE: {
                            RegisterActivity.this.showMessageDialog("", RegisterActivity.this.getString(R.string.eperpus_message_network_error));
                            break;
                        }
                    }
                }
            }
        });
        registerViewModel.getErrorMessage().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onErrorMessage((String)o);
            }
            
            public final void onErrorMessage(final String s) {
                // Null and empty messages are ignored, so no dialog opens with empty content.
                if (s != null) {
                    if (s.length() != 0) {
                        RegisterActivity.this.showMessageDialog("", s);
                    }
                }
            }
        });
        registerViewModel.getDisagreeTermState().observe(this, new Observer() {
            @Override
            public final void onChanged(final Object o) {
                this.onDisagreeTerm((Boolean)o);
            }
            
            public final void onDisagreeTerm(final Boolean b) {
                if (b != null && b) {
                    RegisterActivity.this.showMessageDialog("", RegisterActivity.this.getString(R.string.eperpus_message_decline_terms_condition_and_privacy_policy));
                }
            }
        });
    }
    
    private final void setupDatePicker() {
        final Calendar instance = Calendar.getInstance();
        // The picker opens on today's day and month twenty years back. On a leap day, Calendar
        // moves the date to the last valid day of February in that year.
        instance.add(Calendar.YEAR, -20);
        final int year = instance.get(Calendar.YEAR);
        final int month = instance.get(Calendar.MONTH);
        final int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        this.datePickerDialog = new DatePickerDialog(this, (DatePickerDialog.OnDateSetListener)this, year, month, dayOfMonth);
        final DatePickerDialog datePickerDialog = this.datePickerDialog;
        final DatePicker datePicker = datePickerDialog.getDatePicker();
        // Dates after the current moment cannot be picked, so the birth date is never in the
        // future.
        datePicker.setMaxDate(new Date().getTime());
    }
    
    private final void showVerifyEmailDialog() {
        // The sign-up event is logged as soon as the success state arrives, before the user
        // confirms the dialog.
        AppUtilsKt.sendFirebaseEvent(this, "sign_up", (Bundle)null);
        // Neither Back nor touching outside dismisses the dialog, so the user must press OK. OK
        // closes it and then leaves the screen through onBackPressed.
        new MaterialDialog.Builder(this).cancelable(false).canceledOnTouchOutside(false).title((CharSequence)this.getString(R.string.eperpus_title_verify_email)).content((CharSequence)this.getString(R.string.eperpus_message_confirm_email)).positiveText((CharSequence)this.getString(R.string.eperpus_btn_ok)).onPositive((MaterialDialog.SingleButtonCallback)new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
                materialDialog.cancel();
                RegisterActivity.this.onBackPressed();
            }
        }).show();
    }
    
    @Override
    public View findCachedViewById(final int n) {
        // Same lazy id-to-view cache as before: null results are stored but still trigger a fresh
        // lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View viewById = (View) this.cachedViews.get(n);
        if (viewById == null) {
            viewById = this.findViewById(n);
            this.cachedViews.put(n, viewById);
        }
        return viewById;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The view model is set on the binding before the observers are attached, so the layout's
        // bound fields and the observers refer to the same instance.
        final ActivityRegisterBinding binding = (ActivityRegisterBinding) DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setViewModel(this.getViewModel());
        this.setupViews();
        this.observeViewModel();
    }
    
    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // Only year, month and day are overwritten, so the stored Date keeps the current time of
        // day. DatePicker months are zero-based, the same as Calendar.MONTH, so no offset is
        // needed.
        final Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        final RegisterViewModel requireViewModel = this.getViewModel();
        final Date time = instance.getTime();
        requireViewModel.setBirthDate(time);
        // The view model receives the Date, and the field receives only this formatted text.
        final String formatDate = AppUtilsKt.formatFromIsoDate(new Date(instance.getTimeInMillis()), "dd MMM yyyy");
        final EditText editText = (EditText)this.findCachedViewById(ViewIds.edit_text_date_of_birth);
        if (editText != null) {
            editText.setText((CharSequence)formatDate);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean b;
        // Other items go to the superclass. The home arrow goes back and returns true to mark the
        // item as handled.
        if (menuItem.getItemId() != android.R.id.home) {
            b = super.onOptionsItemSelected(menuItem);
        }
        else {
            this.onBackPressed();
            b = true;
        }
        return b;
    }
}
