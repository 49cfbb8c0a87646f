/*
 * Connects the add-review views to the title and to the view model's review LiveData, in both
 * directions. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * affect. User edits flow back through an inverse listener that writes the edit text into the
 * LiveData, which marks the field dirty and refreshes the edit text.
 */
package com.torberio.scoop.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.AddReviewViewModel;

public class ActivityAddReviewBindingImpl extends ActivityAddReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views that are reached by id only. Slots 1, 2 and 3 are the bound text views and
    // have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtTitle, 4);
    sViewsWithIds.put(R.id.rating, 5);
    sViewsWithIds.put(R.id.txtReview, 6);
    sViewsWithIds.put(R.id.txtMinCharacter, 7);
    sViewsWithIds.put(R.id.txtSendReview, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final InverseBindingListener edtReviewandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the edited text back into viewModel.reviewField
      java.lang.String reviewText = TextViewBindingAdapter.getTextString(edtReview);
      // viewModel.reviewField
      MutableLiveData<java.lang.String> viewModelReviewField = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      AddReviewViewModel viewModel = mViewModel;
      // viewModel.reviewField != null
      boolean viewModelReviewFieldJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelReviewField = viewModel.getReviewField();

        viewModelReviewFieldJavaLangObjectNull = (viewModelReviewField) != (null);
        if (viewModelReviewFieldJavaLangObjectNull) {




          viewModelReviewField.setValue(((java.lang.String) reviewText));
        }
      }
    }
  };

  public ActivityAddReviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: slot 0 is the root ConstraintLayout, 1 to 3 the bound text views, and 4 to 8 the
    // views in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAddReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the parent that one observable field slot is tracked: the reviewField LiveData
    // at local id 0.
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[2]
        , (RatingBar) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.edtReview.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtCharacterCount.setTag(null);
    this.txtTitleValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit, and every block in executeBindings checks a mask that
        // includes it.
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
    // 6 and 24 are the property ids for title and viewModel, the same ids the setters pass to
    // notifyPropertyChanged. Any other id returns false.
    if (6 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (24 == variableId) {
      setViewModel((AddReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // 0x2 marks the title dirty, so for it only the txtTitleValue block runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setViewModel(@Nullable AddReviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 makes executeBindings read the review field again and register its LiveData again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the reviewField LiveData that executeBindings registers.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelReviewField((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelReviewField(MutableLiveData<java.lang.String> ViewModelReviewField, int fieldId) {
    // Returning true tells the parent that the change matters, after bit 0x1 has been set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    AddReviewViewModel viewModel = mViewModel;
    java.lang.String viewModelReviewFieldValue = null;
    android.content.res.Resources txtCharacterCountResources = null;
    java.lang.String characterCountText = null;
    MutableLiveData<java.lang.String> viewModelReviewField = null;

    // Mask 0xd covers 0x1, 0x4 and 0x8. For example, setTitle alone leaves the flags at 0x2. Then
    // 0x2 & 0xd is 0, so the review text is untouched, while 0x2 & 0xa is 2, so only the title is
    // written.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.reviewField
          viewModelReviewField = viewModel.getReviewField();
        }
        // Called even when the field is null, so the observer follows whichever LiveData the
        // current view model supplies.
        updateLiveDataRegistration(0, viewModelReviewField);


        if (viewModelReviewField != null) {
          // read viewModel.reviewField.value
          viewModelReviewFieldValue = viewModelReviewField.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.edtReview, viewModelReviewFieldValue);
    }
    // Runs only on a full rebind. It attaches the inverse listener and writes the count text
    // formatted with 0; nothing in this method updates the count later.
    if ((dirtyFlags & 0x8L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.edtReview, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtReviewandroidTextAttrChanged);
        txtCharacterCountResources = this.txtCharacterCount.getResources();
        characterCountText = txtCharacterCountResources.getString(R.string.eperpus_format_count_char, 0);
      TextViewBindingAdapter.setText(this.txtCharacterCount, characterCountText);
    }
    // 0xa covers 0x2 and 0x8, so the title is written when it changes or on a full rebind. A null
    // title is passed through as is.
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.txtTitleValue, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.reviewField
        flag mapping end*/
}
