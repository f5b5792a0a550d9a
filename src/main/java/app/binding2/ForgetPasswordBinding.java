/*
 * Abstract binding for the method_forget_password layout. It exposes the screen's views, the
 * toolbar binding and the bindings of two included sub-layouts. It also holds a
 * MethodForgetPassState presenter and a MethodForgetPassFragment reference. The presenter is set
 * through the abstract setPresenter, which the subclass implements with its dirty tracking. The
 * fragment is a plain getter and setter pair.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassState;
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassFragment;


public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public final Button button;

    public final FrameLayout container;

    public final HeaderView header;

    /**
     * Binding of the included layout whose root is shown while the presenter's isShowLayoutMethod
     * is true.
     */
    public final SelectorListBinding selectMethodBinding;

    /**
     * Binding of the included layout whose root is shown while isShowLayoutMethod is false.
     */
    public final PasswordRulesBinding noMethodBinding;

    public final ScrollView scrollView;

    public final ToolbarBinding includedBinding;

    protected MethodForgetPassState presenter;

    protected MethodForgetPassFragment fragment;

    protected ForgetPasswordBinding(Object obj, View view, int i, Button button, FrameLayout frameLayout, HeaderView headerView, SelectorListBinding selectorListBinding, PasswordRulesBinding passwordRulesBinding, ScrollView scrollView, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.button = button;
        this.container = frameLayout;
        this.header = headerView;
        this.selectMethodBinding = selectorListBinding;
        this.noMethodBinding = passwordRulesBinding;
        this.scrollView = scrollView;
        this.includedBinding = toolbarBinding;
    }

    public static ForgetPasswordBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.c());
    }

    @Deprecated
    public static ForgetPasswordBinding bindInternal(View view, Object obj) {
        return (ForgetPasswordBinding) ViewDataBinding.bind(obj, view, R.layout.method_forget_password);
    }

    public MethodForgetPassFragment getFragment() {
        return fragment;
    }

    /** The screen, for the layout's click handlers. */
    public void setFragment(MethodForgetPassFragment fragment) {
        // Only stores the reference; unlike setPresenter, it sets no dirty flag.
        this.fragment = fragment;
    }

    public abstract void setPresenter(MethodForgetPassState pVar);
}
