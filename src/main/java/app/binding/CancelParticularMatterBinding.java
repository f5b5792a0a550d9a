/*
 * Binds the layout activity_cancel_particular_matter to typed fields: a static factory inflates
 * the layout, bind looks up each required child by id in a fixed order, and the constructor stores
 * the results. The toolbar child is itself wrapped in a ToolbarBinding, so callers reach its views
 * through that nested object. Once constructed, every field is final and non-null. A lookup that
 * comes back null aborts construction with a NullPointerException naming the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import es.valrelor.portalonce.R;

public final class CancelParticularMatterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sendCancelButton;

  @NonNull
  public final RecyclerView particularMatterList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Nested binding for the toolbar, built by ToolbarBinding.bind from the toolbar child during
   * bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private CancelParticularMatterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button sendCancelButton, @NonNull final RecyclerView particularMatterList,
      @NonNull final NestedScrollView scrollView, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView titleText, @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.sendCancelButton = sendCancelButton;
    this.particularMatterList = particularMatterList;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelParticularMatterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the new root is returned detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CancelParticularMatterBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand afterwards, so a true
    // attachToParent needs a non-null parent or the addView call throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_cancel_particular_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelParticularMatterBinding bind(@NonNull final View view) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that lookup's id, which
    // skips the return so control falls to the throw below; when several views are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.buttonSendCancel;
      final Button sendCancelButton = (Button) ViewFinder.findChildViewById(view, id);
      if (sendCancelButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewCancelParticularMatter;
      final RecyclerView particularMatterList = (RecyclerView) ViewFinder.findChildViewById(view, id);
      if (particularMatterList == null) {
        break missingId;
      }

      id = R.id.svCancelParticularMatter;
      final NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarCancelParticularMatter;
      final View toolbar = ViewFinder.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only a plain View is looked up for the toolbar; it is then bound as a layout of its own.
      final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casts the root, so this layout's root must be a ConstraintLayout or a ClassCastException
      // follows.
      return new CancelParticularMatterBinding((ConstraintLayout) view, sendCancelButton,
          particularMatterList, scrollView, subtitleText, titleText, binding_toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; this
    // line is reached only through a break above.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
