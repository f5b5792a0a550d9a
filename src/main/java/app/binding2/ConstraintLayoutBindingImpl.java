/*
 * Data-binding implementation for a layout whose only mapped view is its root ConstraintLayout. It
 * has no variables, so its dirty state is a single value: r() sets it to 1, i() clears it, and q()
 * reports whether it is still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBindingImpl extends LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot, holding the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        r();
    }

    @Override
    protected void i() {
        // Nothing is bound, so a binding pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void r() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        x();
    }
}
