/*
 * Binds the password-rules layout, which has no bound expressions. The constructor finds five text
 * views by ID and passes them up. A single dirty flag records whether a rebind is pending:
 * construction and invalidateAll set it and request one, and executeBindings just clears it.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PasswordRulesBindingImpl extends PasswordRulesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each ID maps to an array slot; slot 0 is left for the root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rulesTextFive, 1);
    sViewsWithIds.put(R.id.rulesTextTwo, 2);
    sViewsWithIds.put(R.id.rulesTextThree, 3);
    sViewsWithIds.put(R.id.rulesTextFour, 4);
    sViewsWithIds.put(R.id.rulesTextOne, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The initial value -1 keeps hasPendingBindings true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public PasswordRulesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Asks for six slots: the root plus the five rule IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PasswordRulesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 becomes textOne, 2 textTwo, 3 textThree, 4 textFour and 1 textFive, matching the ID
    // map above.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before this binding is registered on the root and invalidateAll
    // schedules the first pass.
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
