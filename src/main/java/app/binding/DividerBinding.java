/*
 * Wraps a single view in a binding whose public view field is the same object that was passed to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding that simply wraps the divider view.
 */
public final class DividerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private DividerBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider has no child views to look up, so the bound root itself is exposed as view.
    View view = (View) rootView;
    return new DividerBinding(rootView, view);
  }
}
