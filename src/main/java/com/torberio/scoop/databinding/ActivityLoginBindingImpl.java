/*
 * Connects the login screen's email and password fields, info text and its visibility to a
 * LoginViewModel, an error message and a visibility flag, in both directions. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits, reads only the inputs whose bits are set, and
 * pushes their values into the views. Typing in either field goes back through the two inverse
 * listeners into the view model's MutableLiveData, which the LiveData registrations observe.
 */
package com.torberio.scoop.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 10 of the bindings array. Slots 0 to 3 (root, email,
        // password, info text) have no entry here and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.input_email_layout, 6);
        sViewsWithIds.put(R.id.input_password_layout, 7);
        sViewsWithIds.put(R.id.forgot_password_button, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.text_view_register, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private InverseBindingListener inputEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the email text into viewModel.userNameField. The edit is dropped if the view
        // model or its field is null. mViewModel is read once into a local, so a setViewModel call
        // during this callback cannot swap the target partway through.
        @Override
        public void onChange() {
            // Inverse of viewModel.userNameField.value
            //         is viewModel.userNameField.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel.userNameField
            MutableLiveData<java.lang.String> viewModelUserNameField = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.userNameField != null
            boolean viewModelUserNameFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserNameField = viewModel.getUserNameField();
                viewModelUserNameFieldJavaLangObjectNull = (viewModelUserNameField) != (null);
                if (viewModelUserNameFieldJavaLangObjectNull) {

                    viewModelUserNameField.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The password counterpart of the email listener: it writes the current text into
     * passwordField. It is skipped silently when the view model or the field is null.
     */
    private InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.value
            //         is viewModel.passwordField.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // viewModel.passwordField
            MutableLiveData<java.lang.String> viewModelPasswordField = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordField = viewModel.getPasswordField();
                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {

                    viewModelPasswordField.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, which covers slots 0 to 10 from the id map and the
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. They are userNameField as id 0 and
        // passwordField as id 1, matching the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (Button) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        this.infoTextview.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the 0x20 bit, the only bit that installs the text watchers. The first bind
        // therefore attaches both inverse listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is contained in every mask tested in
                // executeBindings (0x20, 0x24, 0x28, 0x31, 0x32, 0x33), so a full invalidate
                // refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true between any setter or field change and the next executeBindings, which
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any unknown id returns false. A value of the wrong type throws ClassCastException. A
        // null passed for id 19 fails when it is unboxed to boolean.
        boolean variableSet = true;
        if (17 == variableId) {
            setErrorMessage((String) variable);
        }
        else if (19 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.torberio.scoop.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        // The field is stored before its flag is set, so an executeBindings that sees the 0x4 bit
        // reads the new message.
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torberio.scoop.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x10 is part of both 0x31 and 0x32. Replacing the view model therefore re-reads both
        // LiveData fields and moves both observations to the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the slots passed to updateLiveDataRegistration for
        // userNameField and passwordField. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNameField((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNameField(MutableLiveData<java.lang.String> ViewModelUserNameField, int fieldId) {
        // Only fieldId 0 marks the email data dirty (bit 0x1). Other ids report false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(MutableLiveData<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared in one locked step. A change that arrives while the rest
        // of this method runs sets fresh bits, which lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        boolean isVisible = mIsVisible;
        int infoTextviewVisibility = 0;
        com.torberio.scoop.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordFieldGetValue = null;
        MutableLiveData<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelUserNameFieldGetValue = null;
        MutableLiveData<java.lang.String> viewModelUserNameField = null;

        // 0x28 means isVisible changed (0x8) or a full invalidate (0x20). For example, isVisible
        // false gives 4 (INVISIBLE) and true gives 0 (VISIBLE).
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // shown when visible, otherwise INVISIBLE
            infoTextviewVisibility = isVisible ? 0 : 4;
        }
        // 0x33 joins the email (0x1), password (0x2), view model (0x10) and full (0x20) bits. Any
        // of them requires reading the view model's fields.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.getUserNameField();
                }
                // Observation in slot 0 moves to the current userNameField, or is dropped when
                // that field is null. Later setValue calls then reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelUserNameField);


                // When the view model or its field is null, the value stays null and the email
                // view is given null text.
                if (viewModelUserNameField != null) {
                    // read viewModel.userNameField.getValue()
                    viewModelUserNameFieldGetValue = viewModelUserNameField.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                // Slot 1 tracks passwordField in the same way that slot 0 tracks the email field.
                updateLiveDataRegistration(1, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.getValue()
                    viewModelPasswordFieldGetValue = viewModelPasswordField.getValue();
                }
            }
        }

        // 0x24 means errorMessage changed (0x4) or a full invalidate.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.infoTextview, errorMessage);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.infoTextview.setVisibility(infoTextviewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.inputEmail, viewModelUserNameFieldGetValue);
        }
        // Runs only when 0x20 is set, that is, after invalidateAll. None of the setters set this
        // bit, so the watchers are not reinstalled on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordFieldGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNameField
        flag 1 (0x2L): viewModel.passwordField
        flag 2 (0x4L): errorMessage
        flag 3 (0x8L): isVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): isVisible false
        flag 7 (0x80L): isVisible true
    flag mapping end*/
}
