/*
 * Looks up nine required views of a reset-password content layout and returns them with the
 * scrolling root. bind tries them one by one and throws as soon as one is missing, so a returned
 * binding has no null fields.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ResetPasswordContentBinding {
  private final ScrollView rootView;

  public final Button backButton;

  public final AppCompatImageView logoImage;

  public final ImageView iconImage;

  public final Button helpButton;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  private ResetPasswordContentBinding(ScrollView rootView, Button backButton,
      AppCompatImageView logoImage, ImageView iconImage,
      Button helpButton, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.helpButton = helpButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Field names and IDs do not line up one to one: backButton comes from primaryButton, titleText
   * from infoText and footerText from secondaryText.
   */
  public static ResetPasswordContentBinding bind(View rootView) {
    // id always holds the ID being looked up, so the error names the first view that is missing.
    // For example, if helpButton is absent, the message names helpButton and the later lookups are
    // skipped.
    int id = R.id.primaryButton;
    Button backButton = (Button) rootView.findViewById(id);
    if (backButton != null) {
      id = R.id.logoImage;
      AppCompatImageView logoImage = (AppCompatImageView) rootView.findViewById(id);
      if (logoImage != null) {
        id = R.id.iconImage;
        ImageView iconImage = (ImageView) rootView.findViewById(id);
        if (iconImage != null) {
          id = R.id.helpButton;
          Button helpButton = (Button) rootView.findViewById(id);
          if (helpButton != null) {
            id = R.id.topLayout;
            ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
            if (topLayout != null) {
              id = R.id.bottomLayout;
              ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
              if (bottomLayout != null) {
                id = R.id.infoText;
                AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
                if (titleText != null) {
                  id = R.id.subtitleText;
                  AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
                  if (subtitleText != null) {
                    id = R.id.secondaryText;
                    AppCompatTextView footerText = (AppCompatTextView) rootView.findViewById(id);
                    if (footerText != null) {
                      // The root must be a ScrollView, or the cast throws ClassCastException.
                      return new ResetPasswordContentBinding((ScrollView) rootView, backButton, logoImage,
                          iconImage, helpButton, topLayout, bottomLayout, titleText, subtitleText, footerText);
                    }
                  }
                }
              }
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
