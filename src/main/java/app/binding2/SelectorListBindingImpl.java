/*
 * Binds a layout that wraps a text selector list and has no bound expressions. The constructor
 * finds the two views by ID and passes them up, and a single dirty flag tracks whether a rebind is
 * pending. invalidateAll sets that flag and executeBindings only clears it.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectorListBindingImpl extends SelectorListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * optionsList goes to slot 1 and optionsContainer to slot 2; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.optionsList, 1);
    sViewsWithIds.put(R.id.optionsContainer, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Initial -1 makes hasPendingBindings return true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SelectorListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SelectorListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2, the container, becomes frameLayout, and slot 1, the list, becomes selectorList.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, registers this binding on the root and schedules the first pass.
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
