/*
 * Concrete binding for the change-password layout. It maps the laid-out views into numbered slots
 * and hands them to the base constructor. It keeps one bound expression: the container's
 * visibility, driven by the presenter's getShowQuestion. Bits in mDirtyFlags record what changed:
 * setPresenter adds 0x1, and r() replaces the whole value with 0x2. i() takes and clears the flags
 * under the object lock before touching views, so q() reports pending work until i() has run.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;
import es.valrelor.passwordmanager.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;
import es.valrelor.passwordmanager.features.portalchangepassword.presentation.PortalChangePasswordState;


public class ChangePasswordBindingImpl extends ChangePasswordBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to r() replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slots 0 and 1, the root
        // and the container, are not listed here, so they are found through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changePasswordToolbar, 2);
        sViewsWithIds.put(R.id.changePasswordScrollView, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.oldPasswordInput, 5);
        sViewsWithIds.put(R.id.errorText, 6);
        sViewsWithIds.put(R.id.hintInput, 7);
        sViewsWithIds.put(R.id.repeatPasswordInput, 8);
        sViewsWithIds.put(R.id.infoText, 9);
        sViewsWithIds.put(R.id.selector, 10);
        sViewsWithIds.put(R.id.ruleText, 11);
        sViewsWithIds.put(R.id.newPasswordInput, 12);
        sViewsWithIds.put(R.id.changePasswordButton, 13);
    }

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root, the container and the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the toolbar's include root. When it is absent, includedBinding is null
        // rather than a binding of a null view.
        super(bindingComponent, root, 0,
                (Button) bindings[13],
                (ConstraintLayout) bindings[1],
                (HeaderView) bindings[4],
                (TextInput) bindings[5],
                (TextInput) bindings[12],
                (TextInput) bindings[8],
                (TextInput) bindings[7],
                (AppCompatTextView) bindings[11],
                (TextSelectorList) bindings[10],
                (ScrollView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // r() marks the binding dirty, so the first pass of i() sets the container's visibility
        // even before any presenter is supplied.
        r();
    }

    @Override
    public void setPresenter(PortalChangePasswordState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 is the presenter's flag. The lock is the same one that i() and q() take on
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        a(BR.presenter);
        super.x();
    }

    @Override
    protected void i() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PortalChangePasswordState presenter = this.presenter;
        int containerGONEContainerVISIBLE = 0;
        boolean presenterShowQuestion = false;
        // Bits 0x1 and 0x2 both affect the container. With a null presenter, presenterShowQuestion
        // stays false and the container gets 8 (View.GONE); getShowQuestion true gives 0
        // (View.VISIBLE). Example: right after construction the flags are 0x2 and the presenter is
        // null, so the container is hidden.
        if ((mDirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                presenterShowQuestion = presenter.getShowQuestion();
            }
            if ((mDirtyFlags & 0x3L) != 0) {
                mDirtyFlags |= presenterShowQuestion
                        ? 0x8L
                        : 0x4L;
            }
            containerGONEContainerVISIBLE = presenterShowQuestion ? 0 : 8;
        }
        if ((mDirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerGONEContainerVISIBLE);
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
            mDirtyFlags = 0x2L;
        }
        x();
    }
}
