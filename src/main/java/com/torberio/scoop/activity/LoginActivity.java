/*
 * Runs the login screen. onCreate inflates a data-bound layout, attaches a lazily built
 * LoginViewModel, wires the view listeners and then subscribes to the view model's LiveData.
 * Control goes from a user action (login, forgot password, register, resend email) to a view model
 * call. The view model later sets a LiveData value, and an observer turns it into a loading state,
 * a field error, inline error text, a dialog or navigation. Anonymous listeners reach private
 * handlers through public static forwarders that take the activity. binding must be set before
 * showErrorMessage runs, and views are found through a per-activity id cache.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityLoginBinding;
import com.torberio.scoop.model.LoginState;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.LoginViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AppResources;
import unnamed.AppUtilsKt;
import kotlin.Pair;
import unnamed.ActivityNavigator;
import android.support.v4.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.StringCompanionObject;

public final class LoginActivity extends BaseActivity {

    /**
     * Set once in onCreate; showErrorMessage throws Kotlin's uninitialized-property exception if
     * it runs before then.
     */
    private ActivityLoginBinding binding;
    /**
     * Maps boxed view ids to found views; it is created on the first findCachedViewById call and
     * kept for the activity's life.
     */
    private HashMap viewCache;
    /**
     * Builds the view model on the first getValue, which onCreate triggers through getViewModel;
     * later calls return the same object. ViewModelProviders keeps the model in the activity's
     * store, so the factory runs only when that store has none, not after each recreation.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }

        public final LoginViewModel createViewModel() {
            Class clazz = LoginViewModel.class;
            LoginActivity activity = LoginActivity.this;
            // The factory is given LoginViewModel.class and rejects any other class, so this get
            // must ask for exactly that class.
            ViewModel model = ViewModelProviders
                    .of(activity,
                            (ViewModelProvider.Factory) new LoginViewModelFactory(clazz, activity))
                    .get(LoginViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            Intrinsics.checkExpressionValueIsNotNull(model, "T::class.java.let { claz\u2026    }\n    }).get(clazz)\n}");
            return (LoginViewModel) model;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_login, makes it the content view and returns its generated binding.
        ActivityLoginBinding it = (ActivityLoginBinding) DataBindingUtil
                .setContentView(this, (int) R.layout.activity_login);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        binding = it;
        // Hands the layout its view model variable; this call is also what first creates the view
        // model through the lazy field.
        it.setViewModel(getViewModel());
        setupListeners();
        // Observers are attached last. Any value a LiveData already holds is delivered once the
        // activity is started, not during this call.
        observeViewModel();
    }

    /**
     * A view missing from the layout just gets no listener. Login fires from both the button and
     * Enter in the password field, while register first asks the view model to check the quota
     * instead of navigating.
     */
    private final void setupListeners() {
        EditText passwordInput = (EditText) findCachedViewById(AppResources.ViewIds.input_password);
        if (passwordInput != null) {
            passwordInput.setOnKeyListener((View.OnKeyListener) new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    Intrinsics.checkExpressionValueIsNotNull(keyEvent, "event");
                    // Only the key-down of Enter triggers login. Checking the action keeps one
                    // press from submitting twice, once on down and once on up. Returning true
                    // consumes the key, and every other key falls through.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            LoginActivity.onLoginRequested(LoginActivity.this);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        Button forgotPasswordButton = (Button) findCachedViewById(AppResources.ViewIds.forgot_password_button);
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LoginActivity.onForgotPasswordRequested(LoginActivity.this);
                }
            });
        }
        Button loginButton = (Button) findCachedViewById(AppResources.ViewIds.login_button);
        if (loginButton != null) {
            loginButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LoginActivity.onLoginRequested(LoginActivity.this);
                }
            });
        }
        View registerText = findCachedViewById(R.id.text_view_register);
        if (registerText != null) {
            registerText.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Navigation waits for the quota request: the observer on
                    // getRegistrationQuotaRequestState opens registration only on
                    // RESPONSE_SUCCESS.
                    LoginActivity.getViewModelFor(LoginActivity.this).checkRegistrationQuota();
                }
            });
        }
        ImageView logo = (ImageView) findCachedViewById(AppResources.ViewIds.image_logo);
        if (logo != null) {
            logo.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The logo hands off to the superclass onSessionReady through
                    // callSuperOnSessionReady.
                    LoginActivity.onLogoClicked(LoginActivity.this);
                }
            });
        }
    }

    /**
     * Sets the inline error text and its visibility as binding variables; executePendingBindings
     * applies them now instead of on the next frame. clearErrors calls this with false and null to
     * hide it.
     */
    private final void showErrorMessage(boolean isVisible, String errorMessage) {
        ActivityLoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        loginBinding.setErrorMessage(errorMessage);
        loginBinding.setIsVisible(isVisible);
        loginBinding.executePendingBindings();
    }

    /**
     * Asks for an email. The send action checks the text with isValidEmail again, so a reset
     * request goes out only for input that passes.
     */
    private final void showForgotPasswordDialog() {
        Context context = this;
        // cancelable(false) stops back presses and outside touches from closing the dialog, so
        // only Cancel or Send end it. alwaysCallInputCallback runs EmailInputValidator on every
        // text change, not only on submit. The empty prefill and false for allowEmptyInput keep
        // Send off while the field is blank.
        new MaterialDialog.Builder(context).cancelable(false)
                .title((CharSequence) getString(R.string.eperpus_btn_forgot_password))
                .content((CharSequence) getString(R.string.eperpus_message_forgot_password)).alwaysCallInputCallback().input(
                (CharSequence) getString(R.string.eperpus_title_email), (CharSequence) "", false,
                (MaterialDialog.InputCallback) EmailInputValidator.INSTANCE).negativeText(
                (CharSequence) getString(R.string.eperpus_btn_cancel))
                .negativeColor(ContextCompat.getColor(context, R.color.general_blue))
                .positiveText((CharSequence) getString(R.string.eperpus_btn_send))
                .positiveColor(ContextCompat.getColor(context, R.color.general_blue)).onPositive(
                (MaterialDialog.SingleButtonCallback) new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                        Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                        // This is the field created by the input call on the builder.
                        EditText inputText = dialog.getInputEditText();
                        // If the dialog has no input field, String.valueOf gives the text "null",
                        // which then goes through the same isValidEmail check.
                        String input = String.valueOf(inputText != null ? inputText.getText() : null);
                        // Text that fails here sends no reset request; the click still closes the
                        // dialog.
                        if (AppUtilsKt.isValidEmail(input)) {
                            LoginActivity.getViewModelFor(LoginActivity.this).requestPasswordReset(
                                    input);
                        }
                    }
                }).show();
    }

    /**
     * Hides the keyboard and clears both field errors and the inline message before submitting, so
     * results from an earlier attempt do not linger over the new one. false is the ordinary
     * attempt; only the authorization-limit dialog submits true.
     */
    private final void attemptLogin() {
        AppUtilsKt.hideKeyboard(this);
        clearErrors();
        getViewModel().submitLogin(false);
    }

    /**
     * Shown for DEAUTHORIZED_COR. Cancel is gray and the remove action red; remove resubmits the
     * login with true.
     */
    private final void showAuthorizationLimitDialog() {
        // Not cancelable, so the user must choose Cancel, which only dismisses, or remove.
        new MaterialDialog.Builder(this).cancelable(false)
                .title((CharSequence) getString(R.string.eperpus_title_warning))
                .content((CharSequence) getString(R.string.eperpus_message_authorization_limit)).negativeText(
                (CharSequence) getString(R.string.eperpus_btn_cancel)).negativeColor(Color.GRAY)
                .positiveText((CharSequence) getString(R.string.eperpus_btn_remove)).positiveColor(Color.RED).onPositive(
                (MaterialDialog.SingleButtonCallback) new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog receiver, DialogAction it) {
                        Intrinsics.checkParameterIsNotNull(receiver, "<anonymous parameter 0>");
                        Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 1>");
                        // The result of this second submit arrives through the same request-state
                        // and login-failed observers as the first.
                        LoginActivity.getViewModelFor(LoginActivity.this).submitLogin(true);
                    }
                })
                .show();
    }

    /**
     * Shown for UN_AUTHORIZED from either the login request or the registration quota request; OK
     * only dismisses.
     */
    private final void showUnauthorizedDialog() {
        Context context = this;
        new MaterialDialog.Builder(context).cancelable(false)
                .title((CharSequence) getString(R.string.eperpus_title_warning))
                .content((CharSequence) getString(R.string.eperpus_message_unauthorized_session)).positiveText(
                (CharSequence) getString(R.string.eperpus_btn_ok))
                .positiveColor(ContextCompat.getColor(context, R.color.general_blue)).show();
    }

    /**
     * Shown for FORBIDDEN. OK only dismisses. The negative button resends the confirmation email,
     * and its result comes back through getSuccessConfirmationEmail, which opens the resend dialog
     * with the address.
     */
    private final void showVerifyEmailDialog() {
        Context context = this;
        new MaterialDialog.Builder(context).cancelable(false)
                .title((CharSequence) getString(R.string.eperpus_title_verify_email))
                .content((CharSequence) getString(R.string.eperpus_message_resend_email)).positiveText(
                (CharSequence) getString(R.string.eperpus_btn_ok))
                .positiveColor(ContextCompat.getColor(context, R.color.general_blue)).negativeText(
                (CharSequence) getString(R.string.eperpus_btn_resend_email)).onNegative(
                (MaterialDialog.SingleButtonCallback) new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                        Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                        // Closes this dialog before the request, so it is not left open under the
                        // resend dialog that follows.
                        dialog.cancel();
                        LoginActivity.getViewModelFor(LoginActivity.this).resendConfirmationEmail();
                    }
                }).show();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so LiveData delivers only while the
     * activity is started and drops the observer on destroy. Every handler ignores null except
     * isLoading, which treats null as false and hides the loading view.
     */
    private final void observeViewModel() {
        LoginViewModel viewModel = getViewModel();
        viewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                if (value != null && value.booleanValue()) {
                    LoginActivity.this.showLoading();
                } else {
                    LoginActivity.this.hideLoading();
                }
            }
        });
        viewModel.getEmailError().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // Only true shows the error. false leaves a shown error in place, because
                // clearErrors is what turns it off before the next attempt.
                if (value != null && value.booleanValue()) {
                    TextInputLayout textInputLayout = (TextInputLayout) LoginActivity.this.findCachedViewById(AppResources.ViewIds.input_email_layout);
                    if (textInputLayout != null) {
                        textInputLayout
                                .setError(LoginActivity.this.getString(R.string.eperpus_message_blank_username_or_email));
                        textInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        viewModel.getPasswordError().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // Same rule as the email field: true sets the blank-password error, and anything
                // else changes nothing.
                if (value != null && value.booleanValue()) {
                    TextInputLayout textInputLayout = (TextInputLayout) LoginActivity.this.findCachedViewById(AppResources.ViewIds.input_password_layout);
                    if (textInputLayout != null) {
                        textInputLayout
                                .setError(LoginActivity.this.getString(R.string.eperpus_message_blank_password));
                        textInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState state) {
                if (state != null) {
                    switch (state) {
                        // Logs a login event, opens LibraryActivity and finishes, so pressing back
                        // from the library does not return here.
                        case RESPONSE_SUCCESS:
                            AppUtilsKt.sendFirebaseEvent((Context) LoginActivity.this,
                                    "login", (Bundle) null);
                            ActivityNavigator.startActivity(LoginActivity.this, LibraryActivity.class, new Pair[0]);
                            LoginActivity.this.finish();
                            return;
                        case FAILURE:
                            LoginActivity.this.showMessageDialog((String) null, LoginActivity.this
                                    .getString(R.string.eperpus_message_connection_problem));
                            return;
                        case UN_AUTHORIZED:
                            LoginActivity.onUnauthorized(LoginActivity.this);
                            return;
                        // Other RequestState values leave the screen as it is.
                        default:
                            return;
                    }
                }
            }
        });
        viewModel.getLoginFailedState().observe(this, new Observer<LoginState>() {
            @Override
            public final void onChanged(LoginState state) {
                if (state != null) {
                    switch (state) {
                        // Failures that need a decision open a dialog. BAD_GATEWAY_OR_ERROR shows
                        // the generic failed message inline, and other values are ignored.
                        case FORBIDDEN:
                            LoginActivity.onForbidden(LoginActivity.this);
                            return;
                        case DEAUTHORIZED_COR:
                            LoginActivity.onDeauthorized(LoginActivity.this);
                            return;
                        case BAD_GATEWAY_OR_ERROR:
                            LoginActivity.displayErrorMessage(LoginActivity.this, true,
                                    LoginActivity.this.getString(
                                            R.string.eperpus_message_login_failed));
                            return;
                        default:
                            return;
                    }
                }
            }
        });
        // Message text and message resource ids both end up in the inline error area. The two
        // dialog streams below show the same kinds of value in an untitled message dialog instead.
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                if (it != null) {
                    LoginActivity.displayErrorMessage(LoginActivity.this, true, it);
                }
            }
        });
        viewModel.getErrorMessageResourceId().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                if (it != null) {
                    LoginActivity loginActivity = LoginActivity.this;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    LoginActivity.displayErrorMessage(loginActivity, true,
                            loginActivity.getString(it.intValue()));
                }
            }
        });
        viewModel.getErrorMessageDialog().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                if (it != null) {
                    LoginActivity.this.showMessageDialog((String) null, it);
                }
            }
        });
        viewModel.getErrorMessageDialogResourceId().observe(this,
                new Observer<Integer>() {
                    @Override
                    public final void onChanged(Integer it) {
                        if (it != null) {
                            LoginActivity loginActivity = LoginActivity.this;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            loginActivity.showMessageDialog((String) null,
                                    loginActivity.getString(it.intValue()));
                        }
                    }
                });
        // Receives the address the confirmation mail went to and passes it on to the resend
        // dialog.
        viewModel.getSuccessConfirmationEmail().observe(this,
                new Observer<String>() {
                    @Override
                    public final void onChanged(String it) {
                        if (it != null) {
                            LoginActivity loginActivity = LoginActivity.this;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            LoginActivity.showResendEmail(loginActivity, it);
                        }
                    }
                });
        viewModel.getRegistrationQuotaRequestState().observe(this,
                new Observer<RequestState>() {
                    @Override
                    public final void onChanged(RequestState state) {
                        if (state != null) {
                            switch (state) {
                                // Only a successful quota check opens registration; failures reuse
                                // the same connection-problem and unauthorized handling as login.
                                case RESPONSE_SUCCESS:
                                    LoginActivity.onRegisterRequested(LoginActivity.this);
                                    return;
                                case FAILURE:
                                    LoginActivity.this.showMessageDialog((String) null,
                                            LoginActivity.this.getString(
                                                    R
                                                            .string
                                                            .eperpus_message_connection_problem));
                                    return;
                                case UN_AUTHORIZED:
                                    LoginActivity.onUnauthorized(LoginActivity.this);
                                    return;
                                default:
                                    return;
                            }
                        }
                    }
                });
    }

    /**
     * The email is passed as a format argument using the default locale; the message names no
     * address, as the verify dialog shows it unformatted.
     */
    private final void showResendEmailDialog(String email) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String string = getString(R.string.eperpus_message_resend_email);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.eperpus_message_resend_email)");
        Object[] objArr = new Object[]{email};
        showMessageDialog(
                getString(R.string.eperpus_title_confirm_email), String.format(locale, string,
                Arrays.copyOf(objArr, objArr.length)));
    }

    /**
     * Turning error mode off hides each field's error; showErrorMessage(false, null) then hides
     * and empties the inline message.
     */
    private final void clearErrors() {
        TextInputLayout layout = (TextInputLayout) findCachedViewById(AppResources.ViewIds.input_email_layout);
        if (layout != null) {
            layout.setErrorEnabled(false);
        }
        layout = (TextInputLayout) findCachedViewById(AppResources.ViewIds.input_password_layout);
        if (layout != null) {
            layout.setErrorEnabled(false);
        }
        showErrorMessage(false, (String) null);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to this screen from another activity reports the
        // screen view again.
        super.onResume();
        trackScreen("Login Screen");
        AppUtilsKt.sendFirebaseScreenView(this, "Login Screen", (String) null);
    }

    private final void navigateToRegister() {
        // The flavor check in AppUtilsKt picks which of the two registration activities opens; in
        // both cases this activity stays below it.
        if (AppUtilsKt.isTelkomselFlavor()) {
            ActivityNavigator.startActivity(this, RegisterTperpusActivity.class, new Pair[0]);
        } else {
            ActivityNavigator.startActivity(this, RegisterActivity.class, new Pair[0]);
        }
    }

    /**
     * Every caller, including the static getViewModelFor, shares the one instance held by the lazy
     * field.
     */
    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache
                .get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache
                    .put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * From here down, each static method takes the activity as receiver and forwards to one
     * private member. The anonymous listeners and observers call these instead of the private
     * methods.
     */
    public static final void onRegisterRequested(LoginActivity receiver) {
        receiver.navigateToRegister();
    }

    public static final void onUnauthorized(LoginActivity receiver) {
        receiver.showUnauthorizedDialog();
    }

    public static final void onForbidden(LoginActivity receiver) {
        receiver.showVerifyEmailDialog();
    }

    public static final void onDeauthorized(LoginActivity receiver) {
        receiver.showAuthorizationLimitDialog();
    }

    public static final void onForgotPasswordRequested(LoginActivity receiver) {
        receiver.showForgotPasswordDialog();
    }

    public static final void onLoginRequested(LoginActivity receiver) {
        receiver.attemptLogin();
    }

    public static final void showResendEmail(LoginActivity receiver, String email) {
        receiver.showResendEmailDialog(email);
    }

    public static final void displayErrorMessage(LoginActivity receiver, boolean isVisible, String errorMessage) {
        receiver.showErrorMessage(isVisible, errorMessage);
    }

    /**
     * Calls BaseActivity's onSessionReady directly through callSuperOnSessionReady, bypassing any
     * override in this class.
     */
    public static final void onLogoClicked(LoginActivity receiver) {
        receiver.callSuperOnSessionReady();
    }

    public static final LoginViewModel getViewModelFor(LoginActivity receiver) {
        return receiver.getViewModel();
    }

    // Lets the static accessor reach the superclass implementation
    private void callSuperOnSessionReady() {
        super.onSessionReady();
    }
}
