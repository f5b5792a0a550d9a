/*
 * Concrete binding for the forget-password screen. It maps nine slots and wraps two included
 * layouts as child bindings. Each pass sets the button text and shows exactly one of the two
 * included layouts, based on the presenter. Dirty bits 0x4 (presenter) and 0x8 (full refresh) gate
 * this binding's own views. The child bindings are refreshed with it, checked for pending work and
 * given the same lifecycle owner, so pending work in either child counts as pending here.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;
import es.valrelor.passwordmanager.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassState;


public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds two includes, the select-method and no-method layouts, whose bindings go
        // into slots 4 and 5. 9 is the total slot count, matching the constructor.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{ "layout_select_method_forget_password", "layout_no_method_forget_password"},
                new int[]{ 4, 5},
                new int[]{
                    R.layout.layout_select_method_forget_password,
                    R.layout.layout_no_method_forget_password
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forgetToolbar, 3);
        sViewsWithIds.put(R.id.forgetScrollView, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.forgetContainer, 8);
    }

    private final ConstraintLayout selectMethodContainer;
    private final ConstraintLayout noMethodContainer;
    private long mDirtyFlags = -1;

    public ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the button, which has no entry in sViewsWithIds. Slots 4 and 5 hold the
        // included layouts' binding objects rather than views, hence the casts to
        // SelectorListBinding and PasswordRulesBinding.
        super(bindingComponent, root, 2,
                (Button) bindings[2],
                (FrameLayout) bindings[8],
                (HeaderView) bindings[7],
                (SelectorListBinding) bindings[4],
                (PasswordRulesBinding) bindings[5],
                (ScrollView) bindings[6],
                bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null);
        this.button.setTag(null);
        setContainedBinding(this.selectMethodBinding);
        setContainedBinding(this.noMethodBinding);
        this.selectMethodContainer = (ConstraintLayout) bindings[0];
        this.selectMethodContainer.setTag(null);
        this.noMethodContainer = (ConstraintLayout) bindings[1];
        this.noMethodContainer.setTag(null);
        setRootTag(root);
        r();
    }

    @Override
    public void setPresenter(MethodForgetPassState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        MethodForgetPassState presenter = this.presenter;
        int presenterTextButton = 0;
        int localizeTextTextButton = 0;
        boolean presenterIsShowLayoutMethod = false;
        int presenterIsShowLayoutMethodViewVISIBLEViewGONE = 0;
        int presenterIsShowLayoutMethodViewGONEViewVISIBLE = 0;
        // 0xc covers bits 0x4 and 0x8. Example: if isShowLayoutMethod is true, the select-method
        // root gets 0 (View.VISIBLE) and the no-method root gets 8 (View.GONE). With a null
        // presenter the flag stays false, so only the no-method layout shows.
        if ((mDirtyFlags & 0xcL) != 0) {
            if (presenter != null) {
                localizeTextTextButton = presenter.getTextButton();
                presenterIsShowLayoutMethod = presenter.isShowLayoutMethod();
            }
            if ((mDirtyFlags & 0xcL) != 0) {
                mDirtyFlags |= presenterIsShowLayoutMethod
                        ? 0x20L
                        : 0x10L;
                mDirtyFlags |= presenterIsShowLayoutMethod
                        ? 0x80L
                        : 0x40L;
            }
            presenterTextButton = localizeTextTextButton;
            presenterIsShowLayoutMethodViewVISIBLEViewGONE = presenterIsShowLayoutMethod ? 0 : 8;
            presenterIsShowLayoutMethodViewGONEViewVISIBLE = presenterIsShowLayoutMethod ? 8 : 0;
        }
        if ((mDirtyFlags & 0xcL) != 0) {
            // getTextButton yields an int, so setText resolves it as a string resource id.
            button.setText(presenterTextButton);
            selectMethodBinding.p().setVisibility(presenterIsShowLayoutMethodViewVISIBLEViewGONE);
            noMethodBinding.p().setVisibility(presenterIsShowLayoutMethodViewGONEViewVISIBLE);
        }
        // The included bindings run their own passes every time, whether or not this binding's
        // flags were set.
        ViewDataBinding.executeBindingsOn(selectMethodBinding);
        ViewDataBinding.executeBindingsOn(noMethodBinding);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released. If either one has pending work, the
        // whole binding reports pending.
        if (selectMethodBinding.q()) {
            return true;
        }
        if (noMethodBinding.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void r() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are reset too, so a full refresh here also rebinds both included layouts.
        selectMethodBinding.r();
        noMethodBinding.r();

        x();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.selectMethodBinding.setLifecycleOwner(lifecycleOwner);
        this.noMethodBinding.setLifecycleOwner(lifecycleOwner);
    }
}
