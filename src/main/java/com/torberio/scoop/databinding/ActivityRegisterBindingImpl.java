/*
 * Connects the registration form's views to a RegisterViewModel in both directions. Values read
 * from the view model's four LiveData fields (email, name, agreement, password) are pushed into
 * the edit texts and the checkbox, while the inverse listeners and the spinner callback write user
 * edits back. Pending work is tracked as bits in mDirtyFlags. LiveData change callbacks and
 * setViewModel set these bits under this object's lock, and executeBindings takes and clears them,
 * then updates only the views whose bits are set. The constructor ends with invalidateAll, so the
 * first binding pass attaches every listener and fills every view.
 */
package com.torberio.scoop.databinding;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.RegisterViewModel;

import unnamed.ItemSelectedListener;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ItemSelectedListener.ItemSelectedCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 6 to 12 of the
     * bindings array; slots 0 to 5 hold the root and the five views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout_full_name, 6);
        sViewsWithIds.put(R.id.text_input_layout_date_of_birth, 7);
        sViewsWithIds.put(R.id.edit_text_date_of_birth, 8);
        sViewsWithIds.put(R.id.text_input_layout_email, 9);
        sViewsWithIds.put(R.id.text_input_layout_password, 10);
        sViewsWithIds.put(R.id.text_terms_condition_and_privacy, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created in the constructor with source id 1 and this binding as its callback, so spinner
     * selections arrive in _internalCallbackOnItemSelected.
     */
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mItemSelectedCallback;
    // listeners
    private android.databinding.InverseBindingListener checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewModel.isAgree
            boolean checked = checkBoxTermsConditionAndPrivacy.isChecked();
            // localize variables for thread safety
            RegisterViewModel viewModel = mViewModel;
            // If either the view model or its LiveData is null, the new checkbox state is dropped
            // and nothing is stored.
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = viewModel.getIsAgree();
                if (viewModelIsAgree != null) {
                    viewModelIsAgree.setValue(checked);
                }
            }
        }
    };
    /**
     * TextViewBindingAdapter.setTextWatcher calls onChange after the email text changes. Setting
     * the LiveData value then comes back through onFieldChange as flag 0x1, provided the field is
     * registered under id 0.
     */
    private android.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.emailField
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField = viewModel.getEmailField();
                if (viewModelEmailField != null) {
                    viewModelEmailField.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for the full-name box and nameField (flag 0x2).
     */
    private android.databinding.InverseBindingListener editTextFullNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.nameField
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFullName);
            // localize variables for thread safety
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameField = viewModel.getNameField();
                if (viewModelNameField != null) {
                    viewModelNameField.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the password box and passwordField (flag 0x8).
     */
    private android.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.passwordField
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField = viewModel.getPasswordField();
                if (viewModelPasswordField != null) {
                    viewModelPasswordField.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root's view tree and fills a 13-slot array: views with expressions are
     * placed in slots 0 to 5, and views named in sViewsWithIds in slots 6 to 12.
     */
    public ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of LiveData fields registered in executeBindings, under ids 0 to 3. Each
     * cast index has to match the slot that mapBindings filled for that view.
     */
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then records
        // this binding on the root view.
        this.checkBoxTermsConditionAndPrivacy.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFullName.setTag(null);
        this.editTextPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerGender.setTag(null);
        setRootTag(root);
        // listeners
        mItemSelectedCallback = new ItemSelectedListener(this, 1);
        // Sets only flag 0x20. Every mask in executeBindings includes 0x20, so the first pass
        // reads all four fields, sets every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with 0x20 alone, and nothing is lost because
                // each update mask in executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any flag bit is set; this layout has no included child
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable, the same id setViewModel reports to
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // does not declare that variable.
        if (24 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        // Flag 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so a new model has all four
        // fields re-read and re-registered. For example, with only 0x10 set, 0x10 & 0x31 is
        // non-zero, so the email LiveData is read again and registered under id 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the viewModel property and schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is email, 1 name, 2
        // isAgree and 3 password. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAgree((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordField((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailField, int fieldId) {
        // fieldId 0 is the catch-all id that a LiveData value change reports. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only the name bit; other pending bits are kept by the OR.
     */
    private boolean onChangeViewModelNameField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only the agreement bit, which drives the checkbox.
     */
    private boolean onChangeViewModelIsAgree(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only the password bit, which drives the password box.
     */
    private boolean onChangeViewModelPasswordField(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; if it is null, every field read below yields null or false, so
        // the text boxes are set to null and the checkbox is unchecked.
        RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailFieldJavaLangObjectNullViewModelEmailFieldGetValue = null;
        java.lang.String viewModelNameFieldJavaLangObjectNullViewModelNameFieldGetValue = null;
        boolean viewModelIsAgreeGetValue1 = false;
        java.lang.String viewModelPasswordFieldJavaLangObjectNullViewModelPasswordFieldGetValue = null;

        // Every defined flag lies within 0x3f, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.emailField
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField = viewModel != null ? viewModel.getEmailField() : null;
                // Points observation id 0 at the current LiveData, or drops it when that LiveData
                // is null, so later value changes return through onFieldChange.
                updateLiveDataRegistration(0, viewModelEmailField);
                viewModelEmailFieldJavaLangObjectNullViewModelEmailFieldGetValue = viewModelEmailField != null ? viewModelEmailField.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.nameField
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameField = viewModel != null ? viewModel.getNameField() : null;
                updateLiveDataRegistration(1, viewModelNameField);
                viewModelNameFieldJavaLangObjectNullViewModelNameFieldGetValue = viewModelNameField != null ? viewModelNameField.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.isAgree
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = viewModel != null ? viewModel.getIsAgree() : null;
                updateLiveDataRegistration(2, viewModelIsAgree);
                java.lang.Boolean viewModelIsAgreeGetValue = viewModelIsAgree != null ? viewModelIsAgree.getValue() : null;
                // read safeUnbox(viewModel.isAgree.getValue())
                viewModelIsAgreeGetValue1 = android.databinding.ViewDataBinding.safeUnbox(viewModelIsAgreeGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.passwordField
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField = viewModel != null ? viewModel.getPasswordField() : null;
                updateLiveDataRegistration(3, viewModelPasswordField);
                viewModelPasswordFieldJavaLangObjectNullViewModelPasswordFieldGetValue = viewModelPasswordField != null ? viewModelPasswordField.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs for 0x4, 0x10 or 0x20. For example, dirtyFlags 0x4 gives 0x4 & 0x34 = 0x4, so
            // the checkbox is updated while the text boxes stay untouched.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTermsConditionAndPrivacy, viewModelIsAgreeGetValue1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // listeners are attached only on a full rebind
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTermsConditionAndPrivacy, (null), checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged);
            // Null is passed for the before, on and after callbacks, so the only text hook is the
            // inverse listener that writes back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (null), (null), (null), editTextEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFullName, (null), (null), (null), editTextFullNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (null), (null), (null), editTextPasswordandroidTextAttrChanged);
            // Only the selection callback is set; null is passed for the nothing-selected and
            // attribute-changed listeners.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerGender, mItemSelectedCallback, (null), (null));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs for 0x1, 0x10 or 0x20; for example, 0x2 & 0x31 = 0, so a name change leaves the
            // email box alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelEmailFieldJavaLangObjectNullViewModelEmailFieldGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFullName, viewModelNameFieldJavaLangObjectNullViewModelNameFieldGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs for 0x8, 0x10 or 0x20, setting the value read from passwordField above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordFieldJavaLangObjectNullViewModelPasswordFieldGetValue);
        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // localize variables for thread safety
        RegisterViewModel viewModel = mViewModel;
        // The spinner's position index goes straight to setGender; sourceId is not checked because
        // this class creates only one callback, with id 1.
        if (viewModel != null) {
            viewModel.setGender(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailField
        flag 1 (0x2L): viewModel.nameField
        flag 2 (0x4L): viewModel.isAgree
        flag 3 (0x8L): viewModel.passwordField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind, attaches listeners
    flag mapping end*/
}
