/*
 * Holds references to the views of the activity_register_tperpus layout and the
 * RegisterTperpusViewModel they show. It provides static factories that inflate that layout or
 * bind to a view already inflated from it. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which cast the
 * library's result to this type. Subclasses implement setViewModel; this class only stores the
 * fields passed to its constructor and returns the model from getViewModel.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel;

public abstract class ActivityRegisterTperpusBinding extends android.databinding.ViewDataBinding {

    public final android.widget.Button btnRegister;
    public final android.widget.CheckBox checkBoxTermsConditionAndPrivacy;
    public final android.widget.EditText editTextEmail;
    public final android.widget.EditText editTextFullName;
    public final android.widget.EditText editTextPassword;
    public final android.widget.EditText etPhoneNumber;
    public final android.support.v7.widget.AppCompatSpinner spinnerPrefix;
    public final android.support.design.widget.TextInputLayout textInputLayoutEmail;
    public final android.support.design.widget.TextInputLayout textInputLayoutFullName;
    public final android.support.design.widget.TextInputLayout textInputLayoutPassword;
    public final android.support.design.widget.TextInputLayout textInputLayoutPhoneNumber;
    public final android.widget.TextView textTermsConditionAndPrivacy;
    public final android.widget.TextView titleUserInformation;
    public final android.widget.TextView tvAccountInformation;
    @Bindable
    protected RegisterTperpusViewModel mViewModel;

    /**
     * _localFieldCount goes to the superclass as the number of observable fields the subclass
     * tracks. The fourteen view arguments must arrive in this order, since each one is stored in
     * the field of the same name and a swapped argument would put a view in the wrong field.
     */
    protected ActivityRegisterTperpusBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnRegister
        , android.widget.CheckBox checkBoxTermsConditionAndPrivacy
        , android.widget.EditText editTextEmail
        , android.widget.EditText editTextFullName
        , android.widget.EditText editTextPassword
        , android.widget.EditText etPhoneNumber
        , android.support.v7.widget.AppCompatSpinner spinnerPrefix
        , android.support.design.widget.TextInputLayout textInputLayoutEmail
        , android.support.design.widget.TextInputLayout textInputLayoutFullName
        , android.support.design.widget.TextInputLayout textInputLayoutPassword
        , android.support.design.widget.TextInputLayout textInputLayoutPhoneNumber
        , android.widget.TextView textTermsConditionAndPrivacy
        , android.widget.TextView titleUserInformation
        , android.widget.TextView tvAccountInformation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.checkBoxTermsConditionAndPrivacy = checkBoxTermsConditionAndPrivacy;
        this.editTextEmail = editTextEmail;
        this.editTextFullName = editTextFullName;
        this.editTextPassword = editTextPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.spinnerPrefix = spinnerPrefix;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutFullName = textInputLayoutFullName;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
        this.textTermsConditionAndPrivacy = textTermsConditionAndPrivacy;
        this.titleUserInformation = titleUserInformation;
        this.tvAccountInformation = tvAccountInformation;
    }

    /**
     * Implementations are expected to store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(RegisterTperpusViewModel viewModel);

    public RegisterTperpusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component so the caller does not need one.
     */
    public static ActivityRegisterTperpusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterTperpusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_register_tperpus under the given parent and
        // returns its binding; the cast relies on that layout being bound to this class.
        return (ActivityRegisterTperpusBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_tperpus, root, attachToRoot, component);
    }
    public static ActivityRegisterTperpusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterTperpusBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated view unattached, so the caller
        // has to place the root view itself.
        return (ActivityRegisterTperpusBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_tperpus, null, false, component);
    }
    public static ActivityRegisterTperpusBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterTperpusBinding bind(android.view.View view, Object component) {
        // Binds an existing view inflated from activity_register_tperpus instead of inflating a
        // new one.
        return (ActivityRegisterTperpusBinding)bind(component, view, R.layout.activity_register_tperpus);
    }
}
