/*
 * Concrete binding for the selector form. It fills nine slots from the root and eight ids, passes
 * the views to the base constructor by slot and binds no variables. Its only state is the dirty
 * value, which r() sets to 0x2 and i() clears under the object lock.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;


public class SelectorFormBindingImpl extends SelectorFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which constructor argument each view becomes. For example,
        // newPasswordInput in slot 6 is passed as the form's input, and ruleText in slot 5 as
        // textView.
        sViewsWithIds.put(R.id.selectorToolbar, 1);
        sViewsWithIds.put(R.id.selectorScrollView, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.selector, 4);
        sViewsWithIds.put(R.id.ruleText, 5);
        sViewsWithIds.put(R.id.newPasswordInput, 6);
        sViewsWithIds.put(R.id.selectorInfoText, 7);
        sViewsWithIds.put(R.id.selectorButton, 8);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public SelectorFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectorFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the toolbar's include; if it is missing, includedBinding is null.
        super(bindingComponent, root, 0,
                (Button) bindings[8],
                (HeaderView) bindings[3],
                (TextInput) bindings[6],
                (AppCompatTextView) bindings[5],
                (TextSelectorList) bindings[4],
                (ScrollView) bindings[2],
                (AppCompatTextView) bindings[7],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        // The root, slot 0, is kept only in this class, and its tag is cleared after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2;
        }
        x();
    }
}
