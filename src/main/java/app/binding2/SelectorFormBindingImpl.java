package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.valrelor.passwordmanager.core.presentation.widgets.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;

import resources.ViewIds;

public class SelectorFormBindingImpl extends SelectorFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are id-mapped views; slot 0 is the root.
        sViewsWithIds.put(ViewIds.selectorToolbar, 1);
        sViewsWithIds.put(ViewIds.selectorScrollView, 2);
        sViewsWithIds.put(ViewIds.header, 3);
        sViewsWithIds.put(ViewIds.selector, 4);
        sViewsWithIds.put(ViewIds.ruleText, 5);
        sViewsWithIds.put(ViewIds.newPasswordInput, 6);
        sViewsWithIds.put(ViewIds.selectorInfoText, 7);
        sViewsWithIds.put(ViewIds.selectorButton, 8);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public SelectorFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectorFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; the input, for example, is slot 6.
        super(bindingComponent, root, 0,
                (Button) bindings[8],
                (HeaderView) bindings[3],
                (TextInput) bindings[6],
                (AppCompatTextView) bindings[5],
                (TextSelectorList) bindings[4],
                (ScrollView) bindings[2],
                (AppCompatTextView) bindings[7],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        // The untagged-view root at slot 0 has its binding tag cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        r();
    }

    @Override
    protected void i() {
        synchronized (this) {
            // There are no expressions, so executing only resets the flags.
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
            // Any non-zero value marks the binding pending; 0x2 is just the rebind marker.
            mDirtyFlags = 0x2;
        }
        x();
    }
}
