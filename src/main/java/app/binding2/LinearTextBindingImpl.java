/*
 * Concrete binding for the linear text layout. It maps the root and four identified views into
 * five slots and binds no variables, so its only state is a dirty flag that r() sets and i()
 * clears.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LinearTextBindingImpl extends LinearTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview1, 1);
        sViewsWithIds.put(R.id.textview2, 2);
        sViewsWithIds.put(R.id.textview3, 3);
        sViewsWithIds.put(R.id.linear_layout, 4);
    }

    private final LinearLayout linearLayout2;

    private long mDirtyFlags = -1;

    public LinearTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0, the three text views in 1 to 3 and the inner linear_layout in
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LinearTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the field order: textView1 gets slot 1, textView2 slot 2 and textView3
        // slot 3.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Slot 0, the root, is kept here as linearLayout2, separate from the inner linearLayout
        // field in slot 4.
        this.linearLayout2 = (LinearLayout) bindings[0];
        this.linearLayout2.setTag(null);
        setRootTag(root);
        // The flag is set to 1, so q() reports pending work until the first pass clears it.
        r();
    }

    @Override
    protected void i() {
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
