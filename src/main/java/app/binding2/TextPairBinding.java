/*
 * Binds a two-line text layout by looking up its title and subtitle views. inflate creates the
 * layout and then calls bind, which throws if either view is missing, so a returned binding always
 * holds both.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  private TextPairBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TextPairBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached and added by hand only when attachToRoot is true. In that
    // case a null root throws.
    View view = inflater.inflate(R.layout.textPair, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static TextPairBinding bind(View rootView) {
    // id tracks the lookup in progress, so if the subtitle is missing the error names
    // secondaryText rather than the title ID.
    int id = R.id.pairTitleText;
    TextView titleText = (TextView) rootView.findViewById(id);
    if (titleText != null) {
      id = R.id.secondaryText;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText != null) {
        // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
        return new TextPairBinding((ConstraintLayout) rootView, titleText, subtitleText);
      }
    }

    // id holds the first view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
