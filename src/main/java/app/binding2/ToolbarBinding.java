/*
 * Wraps an included toolbar layout: bind finds the single Toolbar child and throws, naming its ID,
 * if it is absent.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {
  private final ConstraintLayout rootView;

  public final Toolbar toolbar;

  private ToolbarBinding(ConstraintLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = (Toolbar) rootView.findViewById(id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout, so binding a different view type throws.
    return new ToolbarBinding((ConstraintLayout) rootView, toolbar);
  }
}
