/*
 * Keeps a registration form's views and a RegisterTperpusViewModel in step in both directions.
 * executeBindings pushes five MutableLiveData values from the view model (email, name, phone
 * number, agreement, password) into the EditTexts and the CheckBox. The InverseBindingListener
 * fields copy user edits back into the same LiveData, and a spinner selection is forwarded to the
 * view model's selectedPrefix. The mDirtyFlags bit set, guarded by synchronized(this), records
 * what changed: setViewModel, the onChange handlers and invalidateAll set bits, and
 * executeBindings takes and clears them, then refreshes only the views whose mask overlaps. Widget
 * listeners are attached on a full invalidation, which the constructor triggers.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

import unnamed.ItemSelectedListener;

public class ActivityRegisterTperpusBindingImpl extends ActivityRegisterTperpusBinding implements ItemSelectedListener.ItemSelectedCallback {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that is found only by id its slot, 7 through 14, in the array mapBindings
     * fills; slot 0 is the root layout and slots 1 through 6 are the widgets the private
     * constructor casts and binds.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleUserInformation, 7);
        sViewsWithIds.put(R.id.text_input_layout_phoneNumber, 8);
        sViewsWithIds.put(R.id.text_input_layout_full_name, 9);
        sViewsWithIds.put(R.id.tvAccountInformation, 10);
        sViewsWithIds.put(R.id.text_input_layout_email, 11);
        sViewsWithIds.put(R.id.text_input_layout_password, 12);
        sViewsWithIds.put(R.id.text_terms_condition_and_privacy, 13);
        sViewsWithIds.put(R.id.btn_register, 14);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Copies the CheckBox's checked state into viewModel.isAgree(). It is installed on the
     * CheckBox only when executeBindings runs with flag 0x40, and it reads mViewModel on every
     * call, so it follows a replaced view model without being reinstalled.
     */
    private android.databinding.InverseBindingListener checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgree().getValue()
            //         is viewModel.isAgree().setValue(callbackArg_0)
            boolean callbackArg_0 = checkBoxTermsConditionAndPrivacy.isChecked();
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAgree()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgree = null;
            // viewModel.isAgree() != null
            boolean viewModelAgreeJavaLangObjectNull = false;

            // The view model may be unset, either before setViewModel or after it is set to null,
            // and the LiveData may be null. Each hop is checked, and if either is missing the
            // user's change is dropped silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAgree = viewModel.isAgree();

                viewModelAgreeJavaLangObjectNull = (viewModelAgree) != (null);
                if (viewModelAgreeJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread; this listener is reached from
                    // the CheckBox's own change notification.
                    viewModelAgree.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the email EditText: getTextString reads the current text, which is written
     * into getEmailField() only when both the view model and that LiveData are non-null.
     */
    private android.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailField.get()
            //         is viewModel.emailField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // viewModel.emailField != null
            boolean viewModelEmailFieldJavaLangObjectNull = false;
            // viewModel.emailField
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailField = viewModel.getEmailField();

                viewModelEmailFieldJavaLangObjectNull = (viewModelEmailField) != (null);
                if (viewModelEmailFieldJavaLangObjectNull) {
                    viewModelEmailField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Name counterpart: writes the EditText text into getNameField() under the same two null
     * checks.
     */
    private android.databinding.InverseBindingListener editTextFullNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameField.get()
            //         is viewModel.nameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFullName);
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameField != null
            boolean viewModelNameFieldJavaLangObjectNull = false;
            // viewModel.nameField
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNameField = viewModel.getNameField();

                viewModelNameFieldJavaLangObjectNull = (viewModelNameField) != (null);
                if (viewModelNameFieldJavaLangObjectNull) {
                    viewModelNameField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Password counterpart: writes into getPasswordField() under the same two null checks.
     */
    private android.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.get()
            //         is viewModel.passwordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel.passwordField
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {
                    viewModelPasswordField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Phone number counterpart: writes into getPhoneNumberField() under the same two null checks.
     */
    private android.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberField.get()
            //         is viewModel.phoneNumberField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // viewModel.phoneNumberField != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumberField
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberField = null;
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneNumberField = viewModel.getPhoneNumberField();

                viewModelPhoneNumberFieldJavaLangObjectNull = (viewModelPhoneNumberField) != (null);
                if (viewModelPhoneNumberFieldJavaLangObjectNull) {
                    viewModelPhoneNumberField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnItemSelected callbacks for viewModel
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mItemSelectedCallback;
    /**
     * mapBindings walks root and fills a 15-slot array: the root, six bound widgets and eight
     * id-only views. The private constructor then unpacks that array.
     */
    public ActivityRegisterTperpusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of LiveData listener slots, matching localFieldId 0 to 4
     * in onFieldChange and updateLiveDataRegistration. The array indices cast here must match
     * sViewsWithIds for slots 7 to 14.
     */
    private ActivityRegisterTperpusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.AppCompatSpinner) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound widget's tag, and the root layout's below, is reset to null once the view has
        // been located through the bindings array.
        this.checkBoxTermsConditionAndPrivacy.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFullName.setTag(null);
        this.editTextPassword.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerPrefix.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mItemSelectedCallback = new ItemSelectedListener(this, 1);
        // Runs last, after every view field is assigned, because the pass it schedules touches all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because every mask in executeBindings contains it:
                // 0x61, 0x62, 0x64, 0x68, 0x70 and 0x7f. Plain assignment also replaces the
                // initial -1L and any pending smaller bits, which 0x40 covers anyway.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit 0x40, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted, the same id notified in setViewModel; any other
        // id returns false and leaves state untouched. For id 24 the cast throws
        // ClassCastException if the object is not a RegisterTperpusViewModel.
        if (24 == variableId) {
            setViewModel((com.torberio.scoop.viewmodel.RegisterTperpusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel) {
        // Stored before the flag is raised so the next pass reads the new model. Flag 0x20 is in
        // all five field masks, so every LiveData is read again and its observer slot is moved to
        // the new model's instance.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property observers that variable 24 changed, then schedules a rebind instead of
        // binding immediately.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 email, 1 name, 2
        // phone number, 3 agreement, 4 password. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAgree((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailField, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which requests a rebind; any other fieldId
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNameField, int fieldId) {
        // Same rule for the name LiveData, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberField, int fieldId) {
        // Same rule for the phone number LiveData, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        // Same rule for the agreement LiveData, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordField, int fieldId) {
        // Same rule for the password LiveData, using bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailFieldGet = null;
        java.lang.String viewModelNameFieldGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberField = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = null;
        boolean viewModelIsAgreeGet = false;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField = null;
        java.lang.String viewModelPasswordFieldGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameField = null;
        java.lang.String viewModelPhoneNumberFieldGet = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6, so the read block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines flag 0x1 (email changed), 0x20 (new view model) and 0x40 (full
            // invalidation). After setViewModel alone, 0x20 & 0x61 = 0x20, so the email is reread.
            // After an email-only change, 0x1 & 0x62 = 0, so the name block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailField
                    viewModelEmailField = viewModel.getEmailField();
                }
                // Runs even when the LiveData is null, so slot 0 stops observing a previous
                // model's LiveData. A non-null LiveData is observed and reports through
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelEmailField);
                // The text stays null when the view model or its LiveData is missing, and that
                // null goes to setText as is.
                if (viewModelEmailField != null) {
                    // read viewModel.emailField.get()
                    viewModelEmailFieldGet = viewModelEmailField.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameField
                    viewModelNameField = viewModel.getNameField();
                }
                updateLiveDataRegistration(1, viewModelNameField);
                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumberField
                    viewModelPhoneNumberField = viewModel.getPhoneNumberField();
                }
                updateLiveDataRegistration(2, viewModelPhoneNumberField);
                if (viewModelPhoneNumberField != null) {
                    // read viewModel.phoneNumberField.get()
                    viewModelPhoneNumberFieldGet = viewModelPhoneNumberField.getValue();
                }
            }
            // 0x68 means the agreement changed, the view model changed, or everything was
            // invalidated; the same mask gates setChecked below.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAgree
                    viewModelIsAgree = viewModel.isAgree();
                }
                updateLiveDataRegistration(3, viewModelIsAgree);
                // read viewModel.isAgree.get(), null counts as false
                viewModelIsAgreeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsAgree != null ? viewModelIsAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateLiveDataRegistration(4, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.getValue();
                }
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as its
        // read block, so a view is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTermsConditionAndPrivacy, viewModelIsAgreeGet);
        }
        // Only a full invalidation (0x40) attaches the widget listeners. A new view model (0x20)
        // does not need this because the inverse listeners read mViewModel on each call.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTermsConditionAndPrivacy, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFullName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextFullNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            // The spinner gets only the item-selected callback, with no nothing-selected handler
            // and no inverse listener. Its selection is sent to the view model but never set from
            // it.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerPrefix, mItemSelectedCallback, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each setText call runs only under the mask of its own value's read block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelEmailFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFullName, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;

        // Only the position argument, the zero-based index of the selected item, is used. The
        // adapter view, the clicked view and the row id are ignored, and a selection made while no
        // view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectedPrefix(callbackArg_2);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.emailField
        flag 1 (0x2L): viewModel.nameField
        flag 2 (0x4L): viewModel.phoneNumberField
        flag 3 (0x8L): viewModel.isAgree
        flag 4 (0x10L): viewModel.passwordField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
