/*
 * Static helper that cannot be instantiated; the search walks each direct child's subtree in order
 * and stops at the first hit.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookup used by the view binding classes: finds a view by id among the children of a root,
 * without matching the root itself.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        // A view that is not a ViewGroup has no children, so the answer is null.
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            // findViewById also tests the child itself, so a direct child carrying the id matches.
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) return (T) view;
        }
        return null;
    }
}
