/*
 * Wraps a loading-overlay layout: the root itself is the content layout, and its progress bar is
 * the only child it looks up.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingOverlayBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  private LoadingOverlayBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  public static LoadingOverlayBinding bind(View rootView) {
    // No lookup is needed here, so contentLayout and the private rootView refer to the same view
    // object.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id = R.id.progressBar;
    ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
    // A missing progress bar throws, naming the resource ID, rather than returning a binding with
    // a null field.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoadingOverlayBinding((ConstraintLayout) rootView, contentLayout, progressBar);
  }
}
