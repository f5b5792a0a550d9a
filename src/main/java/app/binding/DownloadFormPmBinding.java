/*
 * Binds activity_download_form_pm to typed fields. inflate and inflateWithParent produce the root
 * view, and bind walks five required children by id, wrapping the toolbar in its own
 * ToolbarBinding, before the private constructor stores them. Any child that cannot be found ends
 * the walk with a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.valrelor.portalonce.R;

public final class DownloadFormPmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by id, distinct from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clInfoLayout;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView downloadFormText;

  @NonNull
  public final AppCompatTextView infoDownloadText;

  private DownloadFormPmBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clInfoLayout, @NonNull final AppCompatTextView infoText,
      @NonNull final ToolbarBinding toolbar, @NonNull final AppCompatTextView downloadFormText,
      @NonNull final AppCompatTextView infoDownloadText) {
    this.rootView = rootView;
    this.clInfoLayout = clInfoLayout;
    this.infoText = infoText;
    this.toolbar = toolbar;
    this.downloadFormText = downloadFormText;
    this.infoDownloadText = infoDownloadText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFormPmBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DownloadFormPmBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A given parent only informs inflation; the root is added with addView when attachToParent is
    // true, which needs parent to be non-null.
    final View root = inflater.inflate(R.layout.activity_download_form_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFormPmBinding bind(@NonNull final View view) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving the block by break means a lookup failed; the block cannot complete normally because
    // it ends in a return.
    missingId: {
      id = R.id.clInfo;
      final ConstraintLayout clInfoLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
      if (clInfoLayout == null) {
        break missingId;
      }

      id = R.id.textInformation;
      final AppCompatTextView infoText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.toolbarDownloadFormPM;
      final View toolbar = ViewFinder.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the two text views are looked up, so its binding is built even
      // when a later lookup fails.
      final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDownloadForm;
      final AppCompatTextView downloadFormText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (downloadFormText == null) {
        break missingId;
      }

      id = R.id.tvInfoDownloadForm;
      final AppCompatTextView infoDownloadText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (infoDownloadText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, so a swap
      // would still compile.
      return new DownloadFormPmBinding((ConstraintLayout) view, clInfoLayout, infoText,
          binding_toolbar, downloadFormText, infoDownloadText);
    }
    // Example: if tvInfoDownloadForm is absent, id holds R.id.tvInfoDownloadForm here and the
    // message ends with its resource name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
