/*
 * Fills the reset-password binding from the layout and pushes two values from the state object
 * into the views: the header description and the visibility of the content layout. Dirty bits
 * record what changed: 0x1 for a new state object and 0x2 for a full invalidation. setViewModel
 * and invalidateAll set them and request a rebind, and executeBindings takes and clears them, then
 * writes the views when either bit is set.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;
import es.valrelor.passwordmanager.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.valrelor.passwordmanager.features.resetforgetpass.presentation.ResetForgetPassState;

/**
 * Concrete binding: maps view IDs to array slots and writes subtitle and question visibility from
 * ResetForgetPassState.
 */
public class ResetPasswordBindingImpl extends ResetPasswordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 are absent here, yet the constructor reads them as the header and content
   * layout; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarContainer, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.ruleTwoText, 5);
    sViewsWithIds.put(R.id.repeatPasswordInput, 6);
    sViewsWithIds.put(R.id.ruleThreeText, 7);
    sViewsWithIds.put(R.id.passwordInput, 8);
    sViewsWithIds.put(R.id.codeInput, 9);
    sViewsWithIds.put(R.id.ruleFourText, 10);
    sViewsWithIds.put(R.id.selectorList, 11);
    sViewsWithIds.put(R.id.titleText, 12);
    sViewsWithIds.put(R.id.emailInput, 13);
    sViewsWithIds.put(R.id.infoText, 14);
    sViewsWithIds.put(R.id.primaryButton, 15);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so the first executeBindings passes the 0x3 check and writes
   * the views.
   */
  private long mDirtyFlags = -1L;

  public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: indices 0 to 15 as used by the constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go in by slot, not by ID order. For example, slot 15 (primaryButton) becomes
    // sendButton and slot 14 (infoText) becomes ruleOneText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (es.valrelor.portalonce.presentation.widget.HeaderView) bindings[1]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextInput) bindings[13]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextInput) bindings[9]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextInput) bindings[8]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextInput) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList) bindings[11]
        , (android.widget.ScrollView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , bindings[3] != null ? app.binding2.ToolbarBinding.bind((View) bindings[3]) : null
        );
    // Clears the tags of the two views the bound expressions write to, then of the root.
    this.contentLayout.setTag(null);
    this.header.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which is within the 0x3 mask, so the next pass rewrites both views even if
      // the state object did not change.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and clears them under the lock, so bits set while binding is in progress
      // stay for the next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ResetForgetPassState viewModel = this.viewModel;
    // Defaults used when the state is null: subtitle 0 and showQuestion false, which hides the
    // content layout.
    int viewModelSubtitle = 0;
    int viewModelShowQuestion3Visible = 0;
    boolean viewModelShowQuestion = false;

    // Runs when the state object changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.getSubtitle();
          // read viewModel.showQuestion
          viewModelShowQuestion = viewModel.getShowQuestion();
        }
        // Picks a branch bit from the question flag: 0x8 when it is shown, 0x4 when it is not.
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelShowQuestion) {
                  dirtyFlags |= 0x8L;
              }
              else {
                  dirtyFlags |= 0x4L;
              }
        }

        // read viewModel.showQuestion ? View.VISIBLE : View.GONE
        viewModelShowQuestion3Visible = ((viewModelShowQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: showQuestion true gives View.VISIBLE for the content layout, and the header gets
    // the subtitle value through the extension function.
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentLayout.setVisibility(viewModelShowQuestion3Visible);
      es.valrelor.passwordmanager.core.presentation.extensions.HeaderViewKt.setHeaderDescription(this.header, viewModelSubtitle);
    }
  }

  @Override
  public void setViewModel(ResetForgetPassState viewModel) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 marks a new state object for the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the viewModel property, then schedules the rebind that reads the new
    // state.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

}
