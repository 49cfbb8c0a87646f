/*
 * Changes the user's password through a form whose fields are bound to a view model, and reports
 * the outcome in dialogs. onCreate gets the view model, binds it to the layout and then runs
 * setupView and observeViewModel. setupView makes the Enter key on the new-password field submit
 * the form. observeViewModel subscribes to the loading, request-state and field-error streams.
 * Only the success dialog closes the screen, once it is confirmed. The failure, connection-problem
 * and unauthorized outcomes show their dialogs and leave the form open for another try.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.torberio.scoop.databinding.ActivityChangePasswordBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;

import java.util.HashMap;

import unnamed.AppResources;
import unnamed.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChangePasswordActivity extends BaseActivity {
    /**
     * Assigned in onCreate; each read checks for null and throws the uninitialized-property
     * exception.
     */
    private ChangePasswordViewModel viewModel;
    private HashMap viewCache;

    /**
     * Lets the key listener reach the private view model; throws if onCreate has not assigned it.
     */
    public static final ChangePasswordViewModel getViewModel(ChangePasswordActivity activity) {
        ChangePasswordViewModel model = activity.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModel model = ViewModelProviders.of((FragmentActivity) this).get(ChangePasswordViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026ordViewModel::class.java)");
        this.viewModel = (ChangePasswordViewModel) model;
        ActivityChangePasswordBinding binding = (ActivityChangePasswordBinding) DataBindingUtil.setContentView(this,
                com.torberio.eperpuswl.id.btpn.R.layout.activity_change_password);
        Intrinsics.checkExpressionValueIsNotNull(binding, "it");
        ChangePasswordViewModel bindingModel = this.viewModel;
        if (bindingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Must follow the view model assignment, because the layout's bound expressions read from
        // this instance.
        binding.setViewModel(bindingModel);
        this.setupView();
        this.observeViewModel();
    }

    private final void setupView() {
        setSupportActionBar((Toolbar) this.findCachedViewById(AppResources.Id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence) this.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_title_change_password));
        }

        EditText newPassword = (EditText) this.findCachedViewById(AppResources.Id.input_new_password);
        if (newPassword != null) {
            newPassword.setOnKeyListener((View.OnKeyListener) new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent event) {
                    // 66 is the Enter key: submit the form on its key-down only
                    if (keyCode != 66 || event.getAction() != 0) {
                        return false;
                    }
                    // Hides the keyboard before submitting. Returning true consumes the Enter
                    // press, so the field does not get it, and the key-up is passed on untouched.
                    AppUtilsKt.hideKeyboard(ChangePasswordActivity.this);
                    ChangePasswordActivity.getViewModel(ChangePasswordActivity.this).changePassword();
                    return true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen through the base class each time it comes to the foreground.
        this.trackScreen("Change Password Screen");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The up arrow closes the form without submitting it.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Slides the screen out to the right while the one below slides in from the left; this
        // applies both to up or back and to the close after success.
        this.overridePendingTransition(com.torberio.eperpuswl.id.btpn.R.anim.slide_in_left,
                com.torberio.eperpuswl.id.btpn.R.anim.slide_out_right);
    }

    private final void observeViewModel() {
        ChangePasswordViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        MutableLiveData<Boolean> isLoading = model.getIsLoading();
        LifecycleOwner owner = this;
        isLoading.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.setLoadingState((Boolean) value);
            }

            // A null value leaves the loading indicator as it is; true and false show and hide it
            // through the base class.
            public final void setLoadingState(Boolean isLoading) {
                if (isLoading != null) {
                    Intrinsics.checkExpressionValueIsNotNull(isLoading, "isLoading");
                    if (isLoading) {
                        ChangePasswordActivity.this.showLoading();
                    } else {
                        ChangePasswordActivity.this.hideLoading();
                    }
                }
            }
        });
        model.getRequestState().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleResponse((RequestState) value);
            }

            // A null state and any value not listed below are ignored, so nothing happens until
            // the view model posts one of these four outcomes.
            public final void handleResponse(RequestState state) {
                if (state != null) {
                    switch (state) {
                        case RESPONSE_SUCCESS:
                            {
                                ChangePasswordActivity activity = ChangePasswordActivity.this;
                                String message = activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_message_change_password_success);
                                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.eperp\u2026_change_password_success)");
                                // Closes the screen once the success dialog is confirmed.
                                final class FinishCallback extends Lambda implements Function0 {
                                    @Override
                                    public Object invoke() {
                                        finishActivity();
                                        return Unit.INSTANCE;
                                    }

                                    public final void finishActivity() {
                                        ChangePasswordActivity.this.finish();
                                    }

                                    FinishCallback() {
                                        super(0);
                                    }
                                }
                                // Only this case passes a callback to the dialog helper, so
                                // confirming the success message is the only path here that closes
                                // the screen.
                                AppUtilsKt.showDialogNonCancel(activity, message, activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_btn_ok), new FinishCallback());
                                break;
                            }
                        case RESPONSE_FAILURE:
                            {
                                ChangePasswordActivity activity = ChangePasswordActivity.this;
                                String message = activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_message_change_password_failed);
                                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.eperp\u2026e_change_password_failed)");
                                // With a null callback the dialog only informs the user and the
                                // form stays open.
                                AppUtilsKt.showDialogNonCancel(activity, message, activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_btn_ok), null);
                                break;
                            }
                        case FAILURE:
                            {
                                ChangePasswordActivity activity = ChangePasswordActivity.this;
                                String message = activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_message_connection_problem);
                                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.eperp\u2026ssage_connection_problem)");
                                AppUtilsKt.showDialogNonCancel(activity, message, activity.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_btn_ok), null);
                                break;
                            }
                        case UN_AUTHORIZED:
                            {
                                // Token or session rejection is handed to the shared dialog in the
                                // base class instead of a local message.
                                ChangePasswordActivity.this.showUnauthorizedDialog((Activity) ChangePasswordActivity.this);
                                break;
                            }
                        default:
                            break;
                    }
                }
            }
        });
        model.getOldPasswordError().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.showOldPasswordError((Boolean) value);
            }

            // The blank-password message is set on every non-null value, and the flag turns its
            // display on or off. For example, true shows it under the old-password field and false
            // hides it again. Null changes nothing.
            public final void showOldPasswordError(Boolean isError) {
                if (isError != null) {
                    TextInputLayout layout = (TextInputLayout) ChangePasswordActivity.this.findCachedViewById(AppResources.Id.input_layout_old_password);
                    if (layout != null) {
                        layout.setError((CharSequence) ChangePasswordActivity.this.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_message_error_blank_current_password));
                        Intrinsics.checkExpressionValueIsNotNull(isError, "isError");
                        layout.setErrorEnabled(isError);
                    }
                }
            }
        });
        // Errors on the new-password field are handled by a separate observer class that receives
        // both the view model and this activity.
        model.getNewPasswordError().observe(owner, new NewPasswordErrorObserver(model, this));
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // A null lookup is cached too, but the get still yields null, so a missing id is searched
        // again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
