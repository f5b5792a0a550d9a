/*
 * Binds activity_municipality_places_detail to typed fields, among them a HeaderView from the
 * app's widgets, a NestedScrollView and two RecyclerViews. The factories inflate the layout and
 * hand the root to bind, which looks up six children in turn, binds the toolbar child as a nested
 * ToolbarBinding and builds the holder. If a lookup finds nothing, bind stops there and throws a
 * NullPointerException naming the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import es.valrelor.portalonce.R;
import es.valrelor.portalonce.presentation.widget.HeaderView;

public final class MunicipalityPlacesDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * agenciesList and municipalitiesList share the type RecyclerView, so only their ids tell them
   * apart in bind.
   */
  @NonNull
  public final RecyclerView agenciesList;

  @NonNull
  public final RecyclerView municipalitiesList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ToolbarBinding toolbar;

  private MunicipalityPlacesDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HeaderView headerView, @NonNull final NestedScrollView nestedScrollView,
      @NonNull final RecyclerView agenciesList, @NonNull final RecyclerView municipalitiesList,
      @NonNull final AppCompatTextView titleText, @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.nestedScrollView = nestedScrollView;
    this.agenciesList = agenciesList;
    this.municipalitiesList = municipalitiesList;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MunicipalityPlacesDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflateWithParent(inflater, null, false): the root comes back detached, with no
    // parent layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MunicipalityPlacesDetailBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then attaches through addView, so the
    // returned root is always the inflated layout and never the parent.
    final View root = inflater.inflate(R.layout.activity_municipality_places_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MunicipalityPlacesDetailBinding bind(@NonNull final View view) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order, with the header first and the toolbar last; when several views
    // are missing, the break at the earliest one decides the message.
    missingId: {
      id = R.id.headerViewMunicipalityPlacesDetail;
      // The cast trusts the layout: a view with this id but of another type throws
      // ClassCastException instead of reaching the null check.
      final HeaderView headerView = (HeaderView) ViewFinder.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.nsvListMunicipality;
      final NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvAgencies;
      final RecyclerView agenciesList = (RecyclerView) ViewFinder.findChildViewById(view, id);
      if (agenciesList == null) {
        break missingId;
      }

      id = R.id.rvMunicipies;
      final RecyclerView municipalitiesList = (RecyclerView) ViewFinder.findChildViewById(view, id);
      if (municipalitiesList == null) {
        break missingId;
      }

      id = R.id.textMunicipalityPlacesDetail;
      final AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarMunicipalityPlacesDetail;
      final View toolbar = ViewFinder.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound last, only after all five other views were found.
      final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root itself is cast to ConstraintLayout and kept in rootView for getRoot.
      return new MunicipalityPlacesDetailBinding((ConstraintLayout) view, headerView,
          nestedScrollView, agenciesList, municipalitiesList, titleText, binding_toolbar);
    }
    // Reached only through a break; getResourceName gives a package:type/entry name, which concat
    // appends to the message.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
