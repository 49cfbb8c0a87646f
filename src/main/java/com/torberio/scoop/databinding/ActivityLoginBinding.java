/*
 * Declares the typed view handle for the activity_login layout: ten views as final fields plus
 * three bindable values, an error message, a visibility flag and a LoginViewModel. Each value has
 * a plain getter here, but its setter is abstract, so a subclass must store the value and arrange
 * for the views to refresh. Instances come from the static inflate and bind methods, which pass
 * R.layout.activity_login to the ViewDataBinding machinery and cast the result.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final Button forgotPasswordButton;
    public final ImageView imageLogo;
    public final TextView infoTextview;
    public final EditText inputEmail;
    public final TextInputLayout inputEmailLayout;
    public final EditText inputPassword;
    public final TextInputLayout inputPasswordLayout;
    public final Button loginButton;
    public final TextView textViewRegister;
    public final TextView title;
    /**
     * Null until setErrorMessage stores a value; getErrorMessage returns whatever was last stored.
     */
    @Bindable
    protected String mErrorMessage;
    /**
     * False until setIsVisible stores a value.
     */
    @Bindable
    protected boolean mIsVisible;
    /**
     * Null until setViewModel stores one; getViewModel returns the last stored instance.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Several parameters share a type (three TextViews, two EditTexts, two TextInputLayouts and
     * two Buttons), so a swapped argument still compiles. Subclasses must keep the declared order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button forgotPasswordButton,
            ImageView imageLogo, TextView infoTextview, EditText inputEmail, TextInputLayout inputEmailLayout, EditText inputPassword,
            TextInputLayout inputPasswordLayout, Button loginButton, TextView textViewRegister, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPasswordButton = forgotPasswordButton;
        this.imageLogo = imageLogo;
        this.infoTextview = infoTextview;
        this.inputEmail = inputEmail;
        this.inputEmailLayout = inputEmailLayout;
        this.inputPassword = inputPassword;
        this.inputPasswordLayout = inputPasswordLayout;
        this.loginButton = loginButton;
        this.textViewRegister = textViewRegister;
        this.title = title;
    }

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setIsVisible(boolean isVisible);

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public abstract void setErrorMessage(String errorMessage);

    /**
     * Uses the default binding component. With attachToRoot true the inflated view is added to
     * root; with false, root only lends its layout parameters.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater,
     * root, attachToRoot)}
     */
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater) inflate(inflater)}
     */
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false,
                _bindingComponent);
    }

    /**
     * Wraps an existing view; the cast in the overload below assumes that view was inflated from
     * activity_login.
     */
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View) bind(view)}
     */
    @Deprecated
    public static ActivityLoginBinding bind(View view, Object _bindingComponent) {
        return (ActivityLoginBinding) bind(_bindingComponent, view, R.layout.activity_login);
    }
}
