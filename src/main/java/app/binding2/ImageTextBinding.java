/*
 * Holds direct references to the views of an image-and-text screen with a button and an included
 * toolbar. bind builds it from a root view through id lookups rather than the data-binding
 * library. Each field is final and set once, in the private constructor that only bind calls.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ImageTextBinding {

    private final ConstraintLayout rootView;

    public final Button button;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ToolbarBinding includedBinding;

    private ImageTextBinding(ConstraintLayout rootView, Button button, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, ToolbarBinding includedBinding) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedBinding = includedBinding;
    }

    public static ImageTextBinding bind(View rootView) {
        // Each lookup runs only if the one before found its view. id is updated before each
        // lookup, so when the chain stops it names the missing view. Example: a layout without
        // subTitle ends with id = R.id.subTitle.
        int id = R.id.button;
        Button button = (Button) rootView.findViewById(id);
        if (button != null) {
            id = R.id.iconView;
            AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.screenTitle;
                AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.subTitle;
                    AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
                    if (subtitleText != null) {
                        id = R.id.placeholderToolbar;
                        View includedView = rootView.findViewById(id);
                        if (includedView != null) {
                            // The toolbar view is passed to ToolbarBinding.bind, so the include's
                            // own children are reached through includedBinding.
                            ToolbarBinding includedBinding = ToolbarBinding.bind(includedView);
                            return new ImageTextBinding((ConstraintLayout) rootView, button, imageView, titleText, subtitleText, includedBinding);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
