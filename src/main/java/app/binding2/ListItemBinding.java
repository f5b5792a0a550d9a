/*
 * Looks up five required child views of a list-item layout and returns them together with the
 * root. inflate creates the layout and then calls bind. bind checks each view in turn and throws
 * when one is absent, so any instance it returns has every field non-null.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemBinding {
  private final RelativeLayout rootView;

  public final FrameLayout container;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ImageView iconImage;

  public final TextView statusText;

  private ListItemBinding(RelativeLayout rootView, FrameLayout container,
      TextView titleText, TextView descriptionText,
      ImageView iconImage, TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching and adds the view by hand when attachToRoot is true. Then root
    // must be non-null, or addView throws.
    View view = inflater.inflate(R.layout.listItem, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ListItemBinding bind(View rootView) {
    // id always holds the ID being looked up, so when a lookup returns null the error below names
    // that view. For example, if the title is absent, id is still itemTitleText.
    int id = R.id.itemContainer;
    FrameLayout container = (FrameLayout) rootView.findViewById(id);
    if (container != null) {
      id = R.id.itemTitleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText != null) {
        id = R.id.itemDescriptionText;
        TextView descriptionText = (TextView) rootView.findViewById(id);
        if (descriptionText != null) {
          id = R.id.itemIcon;
          ImageView iconImage = (ImageView) rootView.findViewById(id);
          if (iconImage != null) {
            id = R.id.itemStatusText;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText != null) {
              // The root is cast to RelativeLayout, so binding a view of another type throws
              // ClassCastException.
              return new ListItemBinding((RelativeLayout) rootView, container, titleText, descriptionText, iconImage, statusText);
            }
          }
        }
      }
    }

    // id holds the first view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
