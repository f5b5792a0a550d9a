/*
 * Abstract data-binding class for linear_text_layout that exposes a LinearLayout and three
 * TextViews as public final fields. The subclass passes them to the constructor in that order.
 * bind passes a root view to the library for that layout and casts the returned binding.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    protected LinearTextBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.linearLayout = linearLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public static LinearTextBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.c());
    }

    @Deprecated
    public static LinearTextBinding bindInternal(View view, Object obj) {
        return (LinearTextBinding) ViewDataBinding.bind(obj, view, R.layout.linear_text_layout);
    }
}
