/*
 * Wraps the root of the constraint_layout resource, with no child views exposed. inflate builds
 * the view tree, and bind checks and casts the root that getRoot then returns.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ConstraintLayoutBinding {
    private final ConstraintLayout rootView;

    private ConstraintLayoutBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    /**
     * Throws NullPointerException with the message rootView on null, and ClassCastException if the
     * root is not a ConstraintLayout.
     */
    public static ConstraintLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters here. The
        // view is added to parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
