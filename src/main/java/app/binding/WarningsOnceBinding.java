/*
 * Holds typed references to the warnings layout: a RecyclerView for the warning entries, a
 * subtitle text and the included toolbar. inflate builds the layout and passes its root to bind.
 * bind resolves the three views in order and wraps the toolbar through ToolbarBinding. It throws
 * naming the first missing ID, so a returned instance always has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.valrelor.portalonce.R;

public final class WarningsOnceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView warningsList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ToolbarBinding toolbar;

  private WarningsOnceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView warningsList, @NonNull AppCompatTextView subtitleText,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.warningsList = warningsList;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningsOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningsOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params and never attaches the view
    // itself. addView runs just when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_warnings_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningsOnceBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break the error message names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.rvWarningsOnce;
      RecyclerView warningsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (warningsList == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarWarningsOnce;
      View toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind may throw for the Toolbar inside this view, reporting that inner ID
      // instead of toolbarWarningsOnce.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new WarningsOnceBinding((ConstraintLayout) rootView, warningsList, subtitleText,
          binding_toolbar);
    }
    // Example: with rvWarningsOnce missing, the first lookup breaks at once and the message names
    // rvWarningsOnce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
