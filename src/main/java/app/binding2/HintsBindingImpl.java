/*
 * Binds the hint layout, which has no bound expressions: the constructor finds the four text views
 * by ID and passes them to HintsBinding. A single dirty flag tracks pending work. The constructor
 * and invalidateAll set it and request a rebind, and executeBindings only clears it, because there
 * is nothing to write into the views.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HintsBindingImpl extends HintsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array that mapBindings fills; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hintTextFour, 1);
    sViewsWithIds.put(R.id.hintTextOne, 2);
    sViewsWithIds.put(R.id.hintTextTwo, 3);
    sViewsWithIds.put(R.id.hintTextThree, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public HintsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks the library for five slots: the root plus the four IDs mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: slot 2 goes to textOne, 3 to textTwo, 4 to textThree
    // and 1 to textFour, following sViewsWithIds.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before this binding is registered on the root and the first rebind is
    // requested.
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
