/*
 * Holds typed references to the views of the tax percentage request layout, found once by ID so
 * callers need no repeated lookups. Either inflate method builds that layout and passes its root
 * to bind. bind looks up each required view in a fixed order, wraps the included divider and
 * toolbar in their own binding classes, and returns the filled instance. If any lookup yields
 * null, bind throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.valrelor.portalonce.R;
import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;

public final class RenvoVanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualPercentageNumberText;

  @NonNull
  public final AppCompatTextView actualPercentageText;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final ConstraintLayout percentagesLayout;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextInput percentageInput;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AppCompatTextView infoPercentageTaxText;

  @NonNull
  public final AppCompatTextView lastPercentageNumberText;

  @NonNull
  public final AppCompatTextView lastPercentageText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  private RenvoVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actualPercentageNumberText,
      @NonNull AppCompatTextView actualPercentageText, @NonNull Button requestButton,
      @NonNull ConstraintLayout percentagesLayout, @NonNull DividerBinding divider,
      @NonNull TextInput percentageInput, @NonNull HeaderView headerView,
      @NonNull AppCompatTextView infoPercentageTaxText,
      @NonNull AppCompatTextView lastPercentageNumberText, @NonNull AppCompatTextView lastPercentageText,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actualPercentageNumberText = actualPercentageNumberText;
    this.actualPercentageText = actualPercentageText;
    this.requestButton = requestButton;
    this.percentagesLayout = percentagesLayout;
    this.divider = divider;
    this.percentageInput = percentageInput;
    this.headerView = headerView;
    this.infoPercentageTaxText = infoPercentageTaxText;
    this.lastPercentageNumberText = lastPercentageNumberText;
    this.lastPercentageText = lastPercentageText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenvoVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenvoVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view. Attachment then happens only through the explicit addView below, so root
    // is always the inflated layout root and never the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_tax_percentage_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenvoVanBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup just failed, and the error message below names that view.
    int id;
    missingId: {
      id = R.id.actualPercentageNumber;
      // Each lookup follows the same pattern: find the view, and on null break out of missingId,
      // which skips the return. The casts assume each ID is declared with a matching view type; a
      // mismatch raises ClassCastException instead of the missing-view error.
      AppCompatTextView actualPercentageNumberText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (actualPercentageNumberText == null) {
        break missingId;
      }

      id = R.id.actualPercentageText;
      AppCompatTextView actualPercentageText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (actualPercentageText == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button requestButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.clPercentages;
      ConstraintLayout percentagesLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (percentagesLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider stays a plain View wrapped by DividerBinding, so callers reach it through
      // divider.view.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.editTextPercentage;
      TextInput percentageInput = (TextInput) ViewFinder.findChildViewById(rootView, id);
      if (percentageInput == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewFinder.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoPercentageTax;
      AppCompatTextView infoPercentageTaxText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (infoPercentageTaxText == null) {
        break missingId;
      }

      id = R.id.lastPercentageNumber;
      AppCompatTextView lastPercentageNumberText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (lastPercentageNumberText == null) {
        break missingId;
      }

      id = R.id.lastPercentageText;
      AppCompatTextView lastPercentageText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (lastPercentageText == null) {
        break missingId;
      }

      id = R.id.svTaxPercentage;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTaxPercentage;
      View toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookup inside this view. A toolbar container that lacks
      // its inner Toolbar still throws, and the message names the inner ID.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The cast means bind requires a ConstraintLayout
      // root.
      return new RenvoVanBinding((ConstraintLayout) rootView,
          actualPercentageNumberText, actualPercentageText, requestButton, percentagesLayout,
          binding_divider, percentageInput, headerView, infoPercentageTaxText,
          lastPercentageNumberText, lastPercentageText, scrollView, binding_toolbar);
    }
    // Example: if btnRequest is absent, the two lookups before it succeed and id is left at
    // R.id.btnRequest. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
