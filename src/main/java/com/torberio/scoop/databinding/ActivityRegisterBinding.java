/*
 * Holds direct references to the views of the activity_register layout and the RegisterViewModel
 * they show. It also offers static factories that either inflate that layout or attach to a view
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts, which cast the data binding library's result to this
 * type. Subclasses implement setViewModel, so storing the view model and scheduling a rebind
 * happen there; this class only exposes the stored value through getViewModel.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    public final android.widget.Button btnRegister;
    public final android.widget.CheckBox checkBoxTermsConditionAndPrivacy;
    public final android.widget.EditText editTextDateOfBirth;
    public final android.widget.EditText editTextEmail;
    public final android.widget.EditText editTextFullName;
    public final android.widget.EditText editTextPassword;
    public final android.support.v7.widget.AppCompatSpinner spinnerGender;
    public final android.support.design.widget.TextInputLayout textInputLayoutDateOfBirth;
    public final android.support.design.widget.TextInputLayout textInputLayoutEmail;
    public final android.support.design.widget.TextInputLayout textInputLayoutFullName;
    public final android.support.design.widget.TextInputLayout textInputLayoutPassword;
    public final android.widget.TextView textTermsConditionAndPrivacy;
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * _localFieldCount goes to the superclass as the number of observable fields the subclass
     * tracks. Each view argument lands in the field of the same name, so a subclass must pass the
     * views in exactly this order or a view ends up in the wrong field.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnRegister
        , android.widget.CheckBox checkBoxTermsConditionAndPrivacy
        , android.widget.EditText editTextDateOfBirth
        , android.widget.EditText editTextEmail
        , android.widget.EditText editTextFullName
        , android.widget.EditText editTextPassword
        , android.support.v7.widget.AppCompatSpinner spinnerGender
        , android.support.design.widget.TextInputLayout textInputLayoutDateOfBirth
        , android.support.design.widget.TextInputLayout textInputLayoutEmail
        , android.support.design.widget.TextInputLayout textInputLayoutFullName
        , android.support.design.widget.TextInputLayout textInputLayoutPassword
        , android.widget.TextView textTermsConditionAndPrivacy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.checkBoxTermsConditionAndPrivacy = checkBoxTermsConditionAndPrivacy;
        this.editTextDateOfBirth = editTextDateOfBirth;
        this.editTextEmail = editTextEmail;
        this.editTextFullName = editTextFullName;
        this.editTextPassword = editTextPassword;
        this.spinnerGender = spinnerGender;
        this.textInputLayoutDateOfBirth = textInputLayoutDateOfBirth;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutFullName = textInputLayoutFullName;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textTermsConditionAndPrivacy = textTermsConditionAndPrivacy;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind, so the views reflect the
     * new model on the next binding pass.
     */
    public abstract void setViewModel(RegisterViewModel viewModel);

    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes DataBindingUtil's default component on, so callers need not supply one.
     */
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_register under the given parent and returns
        // the binding for it; the cast relies on that layout being bound to this class.
        return (ActivityRegisterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated view is not attached to
        // anything; the caller has to add the root view to a hierarchy itself.
        return (ActivityRegisterBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    public static ActivityRegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(android.view.View view, Object component) {
        // Binds a view that was already inflated from activity_register instead of inflating a new
        // one.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
