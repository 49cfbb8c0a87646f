/*
 * Connects a ChangePasswordViewModel to the change-password form in both directions. setViewModel
 * and LiveData change events set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock, re-reads only the LiveData whose bit or the model's
 * bit is set, moves observation to them, and writes their text into the two EditTexts. The other
 * way, text watchers attached on the first pass push each edit back into the same LiveData, and
 * the button's click reaches viewModel.changePassword() through mCallback1 and
 * _internalCallbackOnClick.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;

import unnamed.ItemClickListener;

/**
 * Keeps the two ChangePasswordViewModel password fields and the form in step both ways, and sends
 * the change button's click to viewModel.changePassword().
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the bound views, found by their tags binding_1 to binding_3, or by
        // their ids when they have no tag. Slots 4 to 6 are views with ids only.
        sViewsWithIds.put(R.id.input_old_password, 1);
        sViewsWithIds.put(R.id.input_new_password, 2);
        sViewsWithIds.put(R.id.btn_change_password, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.input_layout_old_password, 5);
        sViewsWithIds.put(R.id.input_layout_new_password, 6);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Built once in the constructor with source id 1; _internalCallbackOnClick ignores the id
     * because the button is the only click source.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener inputNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.newPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(inputNewPassword);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = mViewModel;
            // With no model set, or no LiveData from it, the edit stays only in the view.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    // LiveData.setValue must run on the main thread, where view text changes are
                    // delivered. If this binding observes the LiveData, the change returns through
                    // onFieldChange as flag 0x1 and the next pass writes the same text back;
                    // TextViewBindingAdapter.setText skips unchanged text, which ends the round
                    // trip.
                    viewModelNewPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Same as the new-password listener, for the old-password field and viewModel.oldPassword.
     */
    private InverseBindingListener inputOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.oldPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(inputOldPassword);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelOldPassword = viewModel.getOldPassword();
                if (viewModelOldPassword != null) {
                    viewModelOldPassword.setValue(text);
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views keyed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the LiveData slots handled in onFieldChange: 0 newPassword and 1
        // oldPassword.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[5]
            , (EditText) bindings[1]
            , (Toolbar) bindings[4]
            );
        // The lookup tags on the three bound views are cleared once mapBindings has found them, as
        // is done for the root.
        this.btnChangePassword.setTag(null);
        this.inputNewPassword.setTag(null);
        this.inputOldPassword.setTag(null);
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x8, yet both value masks in executeBindings include 0x8 (0xd is 8+4+1 and 0xe
        // is 8+4+2), so an invalidation re-reads both LiveData, rewrites both fields and
        // re-attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id this binding matches to viewModel; any other id returns false and leaves
        // the binding unchanged.
        if (24 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // The field is written before the flag, so the pass reads the new model. There is no
        // equality check, so setting the same model again still causes a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads and re-registers both password
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the parent schedule a rebind; a slot other than 0 or 1 returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPassword((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other fieldId is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is matched only by mask 0xd, so only the new-password text is re-read
                    // and rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is matched only by mask 0xe, so only the old-password field is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change flagged while the views
        // are being written sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both fields use the same model even if setViewModel runs
        // during the pass.
        ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPasswordGetValue = null;
        java.lang.String viewModelOldPasswordGetValue = null;

        // 0xf covers all four bits, so this outer test passes on any pass that has work.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.newPassword
                MutableLiveData<java.lang.String> viewModelNewPassword = viewModel != null ? viewModel.getNewPassword() : null;
                // Moves observation of slot 0 to the current LiveData; a null argument stops
                // observing the old one, as happens when the model is cleared.
                updateLiveDataRegistration(0, viewModelNewPassword);
                // A missing model or LiveData leaves the value null, which clears the field when
                // it is written below.
                viewModelNewPasswordGetValue = viewModelNewPassword != null ? viewModelNewPassword.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.oldPassword
                MutableLiveData<java.lang.String> viewModelOldPassword = viewModel != null ? viewModel.getOldPassword() : null;
                updateLiveDataRegistration(1, viewModelOldPassword);
                viewModelOldPasswordGetValue = viewModelOldPassword != null ? viewModelOldPassword.getValue() : null;
            }
        }
        // Example: right after construction the flags are 0x8, so this block runs along with both
        // text writes; a later change to newPassword alone sets 0x1 and runs only the 0xd write
        // below.
        if ((dirtyFlags & 0x8L) != 0) {
            // listeners are attached only on a full rebind
            this.btnChangePassword.setOnClickListener(mCallback1);
            // The three nulls leave the other text-change hooks unset; only the inverse listener
            // is attached.
            TextViewBindingAdapter.setTextWatcher(this.inputNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputOldPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputOldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.inputOldPassword, viewModelOldPasswordGetValue);
        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChangePasswordViewModel viewModel = mViewModel;
        // A click with no model set does nothing.
        if (viewModel != null) {
            viewModel.changePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.oldPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
