/*
 * Abstract data-binding base for the empty_layout resource, with no views or variables of its own.
 * bind passes a root view to the library for that layout and casts the result, and the constructor
 * only forwards its arguments to ViewDataBinding.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public static LayoutBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.c());
    }

    @Deprecated
    public static LayoutBinding bindInternal(View view, Object obj) {
        return (LayoutBinding) ViewDataBinding.bind(obj, view, R.layout.empty_layout);
    }
}
