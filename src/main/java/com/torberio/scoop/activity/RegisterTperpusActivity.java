/*
 * Drives the registration form from RegisterTperpusViewModel. onCreate binds the layout to the
 * view model, registers it as a lifecycle observer, sets up the views and then subscribes to its
 * LiveData. The register button clears old field errors and calls submitData. The view model
 * answers only through LiveData, and the observers here set field errors, toggle the loading
 * indicator, fill the prefix spinner and open message or verification dialogs. The nested
 * ViewModelFactory lets ViewModelProviders build the view model from ViewModelComponentImpl on
 * first use.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityRegisterTperpusBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import unnamed.AppUtilsKt;
import unnamed.ViewModelComponentImpl;

/**
 * Registration in the "telkomsel" flavor: name, e-mail, password and a phone number made of an
 * operator prefix (chosen from the list the server sends) and the rest of the number, plus terms
 * consent. On success a dialog asks the user to verify the e-mail and goes back.
 */
public final class RegisterTperpusActivity extends BaseActivity {

    private ActivityRegisterTperpusBinding binding;
    /**
     * Resolved on the first getViewModel call. ViewModelProviders keeps the instance across
     * configuration changes.
     */
    private final Lazy viewModel;

    public RegisterTperpusActivity() {
        // Built in the constructor but evaluated only in onCreate, once the activity is attached
        // and ViewModelProviders can use it.
        this.viewModel = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (RegisterTperpusViewModel) ViewModelProviders.of((FragmentActivity) RegisterTperpusActivity.this,
                        (ViewModelProvider.Factory) new ViewModelFactory(RegisterTperpusViewModel.class, RegisterTperpusActivity.this))
                        .get((Class) RegisterTperpusViewModel.class);
            }
        });
    }

    private final RegisterTperpusViewModel getViewModel() {
        return (RegisterTperpusViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivityRegisterTperpusBinding) DataBindingUtil.setContentView(this, R.layout.activity_register_tperpus);
        // Gives the layout the same view model that the observers below watch.
        this.binding.setViewModel(this.getViewModel());
        // The view model asks for the operator prefixes on ON_CREATE.
        this.getLifecycle().addObserver((LifecycleObserver) this.getViewModel());
        this.setupViews();
        this.observeViewModel();
    }

    private final void setupViews() {
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) this.getString(R.string.eperpus_title_register));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final TextView textView = this.binding.textTermsConditionAndPrivacy;
        // The text is rebuilt as spans from its own current wording, so the layout's text must
        // already be in place when this runs.
        textView.setText(AppUtilsKt.spannableTermAndCondition(this, textView.getText().toString()), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, the clickable spans in the text would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.btnRegister.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Old errors are cleared first, because showError only ever sets errors. Whatever
                // the view model reports next is what stays shown.
                RegisterTperpusActivity.this.clearInputErrors();
                RegisterTperpusActivity.this.getViewModel().submitData();
            }
        });
    }

    private final void clearInputErrors() {
        this.binding.textInputLayoutEmail.setErrorEnabled(false);
        this.binding.textInputLayoutPassword.setErrorEnabled(false);
        this.binding.textInputLayoutFullName.setErrorEnabled(false);
        this.binding.textInputLayoutPhoneNumber.setErrorEnabled(false);
    }

    /**
     * A null resource leaves the layout as it is, neither setting nor clearing an error.
     */
    private final void showError(final TextInputLayout layout, final Integer message) {
        if (message != null) {
            layout.setError((CharSequence) this.getString(message));
            layout.setErrorEnabled(true);
        }
    }

    private final void observeViewModel() {
        final RegisterTperpusViewModel registerViewModel = this.getViewModel();
        registerViewModel.getListPrefixTelkomsel().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public final void onChanged(final ArrayList<String> prefixes) {
                // A null list leaves the spinner's previous entries in place.
                if (prefixes != null) {
                    // Position 0 is "choose"; the view model maps position n to prefix n - 1.
                    final ArrayList<String> entries = new ArrayList<String>();
                    entries.add(RegisterTperpusActivity.this.getString(R.string.eperpus_choose));
                    // Example: a server list [A, B] gives the entries [choose, A, B], and picking
                    // position 2 means prefix B.
                    entries.addAll(prefixes);
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>((Context) RegisterTperpusActivity.this,
                            android.R.layout.simple_spinner_item, entries);
                    // The closed spinner uses the compact row, and the opened list uses the
                    // platform's dropdown row.
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    RegisterTperpusActivity.this.binding.spinnerPrefix.setAdapter(adapter);
                }
            }
        });
        registerViewModel.getEmailErrorResource().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(final Integer n) {
                RegisterTperpusActivity.this.showError(RegisterTperpusActivity.this.binding.textInputLayoutEmail, n);
            }
        });
        registerViewModel.getPasswordErrorResource().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(final Integer n) {
                RegisterTperpusActivity.this.showError(RegisterTperpusActivity.this.binding.textInputLayoutPassword, n);
            }
        });
        registerViewModel.getPhoneNumberErrorResource().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(final Integer n) {
                RegisterTperpusActivity.this.showError(RegisterTperpusActivity.this.binding.textInputLayoutPhoneNumber, n);
            }
        });
        registerViewModel.getNameErrorEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                // False or null shows nothing. The name error is removed only by clearInputErrors
                // on the next submit.
                if (b != null && b) {
                    RegisterTperpusActivity.this.showError(RegisterTperpusActivity.this.binding.textInputLayoutFullName, R.string.eperpus_message_empty_name);
                }
            }
        });
        registerViewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                // A null value counts as not loading, so the indicator is hidden.
                if (b != null && b) {
                    RegisterTperpusActivity.this.showLoading();
                } else {
                    RegisterTperpusActivity.this.hideLoading();
                }
            }
        });
        registerViewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(final RequestState requestState) {
                if (requestState != null) {
                    switch (requestState) {
                        case RESPONSE_SUCCESS: {
                            // Success is shown only through the verification dialog.
                            RegisterTperpusActivity.this.showVerifyEmailDialog();
                            break;
                        }
                        case FAILURE: {
                            // A failed request gets a general network message with an empty title.
                            RegisterTperpusActivity.this.showMessageDialog("", RegisterTperpusActivity.this.getString(R.string.eperpus_message_network_error));
                            break;
                        }
                        default: {
                            // Any other state needs no reaction here.
                            break;
                        }
                    }
                }
            }
        });
        // One observer serves both message sources, so either one shows in the same kind of
        // dialog. Null and empty strings are skipped.
        final Observer<String> messageObserver = new Observer<String>() {
            @Override
            public final void onChanged(final String s) {
                if (s != null && s.length() > 0) {
                    RegisterTperpusActivity.this.showMessageDialog("", s);
                }
            }
        };
        registerViewModel.getErrorRegisterMessage().observe(this, messageObserver);
        registerViewModel.getUserErrorMessage().observe(this, messageObserver);
        registerViewModel.getDisagreeTermState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                // Only true opens the dialog about declined terms.
                if (b != null && b) {
                    RegisterTperpusActivity.this.showMessageDialog("", RegisterTperpusActivity.this.getString(R.string.eperpus_message_decline_terms_condition_and_privacy_policy));
                }
            }
        });
    }

    private final void showVerifyEmailDialog() {
        // The sign-up event is logged before the dialog appears, once for each success reported.
        AppUtilsKt.sendFirebaseEvent(this, "sign_up", (Bundle) null);
        // The dialog cannot be dismissed by Back or by a tap outside it, so OK is the only way
        // out. OK closes the dialog and leaves the screen through onBackPressed.
        new MaterialDialog.Builder(this).cancelable(false).canceledOnTouchOutside(false).title((CharSequence) this.getString(R.string.eperpus_title_verify_email)).content((CharSequence) this.getString(R.string.eperpus_message_confirm_email)).positiveText((CharSequence) this.getString(R.string.eperpus_btn_ok)).onPositive((MaterialDialog.SingleButtonCallback) new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
                materialDialog.cancel();
                RegisterTperpusActivity.this.onBackPressed();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The action bar's up arrow behaves the same as Back.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds only RegisterTperpusViewModel, taken from ViewModelComponent. Any other class throws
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
            // equals on Class needs an exact match, so a subclass or superclass is rejected.
            if (modelClass.equals(viewModelClass)) {
                return (T) ViewModelComponentImpl.create().getRegisterTperpusViewModel();
            }
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
    }
}
