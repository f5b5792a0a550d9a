/*
 * Finds the binding class for an inflated layout id by comparing the id with each known layout
 * resource in turn. It then builds that binding around the view with the given component. Unknown
 * ids give null, and so does every request with several root views.
 */
package es.valrelor.passwordmanager;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ChangePasswordBindingImpl;
import app.binding2.ConstraintLayoutBindingImpl;
import app.binding2.ForgetPasswordBindingImpl;
import app.binding2.LinearTextBindingImpl;
import app.binding2.PasswordRulesBindingImpl;
import app.binding2.ResetPasswordBindingImpl;
import app.binding2.SelectorFormBindingImpl;
import app.binding2.SelectorListBindingImpl;

/**
 * Binds the library's data-bound layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each check is an exact id match. A data-bound layout without a line here gets no binding
        // from this mapper.
        if (layoutId == R.layout.portal_change_password) return new ChangePasswordBindingImpl(component, view);
        if (layoutId == R.layout.method_forget_password) return new ForgetPasswordBindingImpl(component, view);
        if (layoutId == R.layout.layout_select_method_forget_password) return new SelectorListBindingImpl(component, view);
        if (layoutId == R.layout.layout_no_method_forget_password) return new PasswordRulesBindingImpl(component, view);
        if (layoutId == R.layout.resetPassword) return new ResetPasswordBindingImpl(component, view);
        if (layoutId == R.layout.selector_form) return new SelectorFormBindingImpl(component, view);
        if (layoutId == R.layout.linear_text_layout) return new LinearTextBindingImpl(component, view);
        if (layoutId == R.layout.empty_layout) return new ConstraintLayoutBindingImpl(component, view);
        // Null tells the caller this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the library's layouts has several roots.
        return null;
    }
}
