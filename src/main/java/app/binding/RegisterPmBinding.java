/*
 * Binds activity_register_pm, a form with five TextInputEditText fields, five TextInputLayouts
 * named to match them, a send button, a ScrollView, three text views and a nested toolbar binding.
 * The static factories inflate the layout and pass its root to bind, which finds sixteen children
 * by id in a fixed order and hands them to the private constructor. A single missing child stops
 * bind with a NullPointerException naming that resource, so callers never see a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.portalonce.R;

public final class RegisterPmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendPassButton;

  /**
   * Each TextInputEditText field pairs by name with a TextInputLayout below, such as
   * actualPassField with actualPassLayout; each of the two is looked up separately by its own id.
   */
  @NonNull
  public final TextInputEditText actualPassField;

  @NonNull
  public final TextInputEditText answerField;

  @NonNull
  public final TextInputEditText newPassRepeatField;

  @NonNull
  public final TextInputEditText newPassField;

  @NonNull
  public final TextInputEditText questionField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout actualPassLayout;

  @NonNull
  public final TextInputLayout answerLayout;

  @NonNull
  public final TextInputLayout newPassRepeatLayout;

  @NonNull
  public final TextInputLayout newPassLayout;

  @NonNull
  public final TextInputLayout questionLayout;

  /**
   * Nested binding built from the toolbar child, so the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView changePassText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView questionTitleText;

  /**
   * Takes seventeen parameters, the root plus sixteen children; many share a type, so the compiler
   * cannot catch a swapped pair, and bind must pass them in this exact order.
   */
  private RegisterPmBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton sendPassButton,
      @NonNull final TextInputEditText actualPassField, @NonNull final TextInputEditText answerField,
      @NonNull final TextInputEditText newPassRepeatField,
      @NonNull final TextInputEditText newPassField, @NonNull final TextInputEditText questionField,
      @NonNull final ScrollView scrollView, @NonNull final TextInputLayout actualPassLayout,
      @NonNull final TextInputLayout answerLayout,
      @NonNull final TextInputLayout newPassRepeatLayout,
      @NonNull final TextInputLayout newPassLayout, @NonNull final TextInputLayout questionLayout,
      @NonNull final ToolbarBinding toolbar, @NonNull final AppCompatTextView changePassText,
      @NonNull final AppCompatTextView infoText,
      @NonNull final AppCompatTextView questionTitleText) {
    this.rootView = rootView;
    this.sendPassButton = sendPassButton;
    this.actualPassField = actualPassField;
    this.answerField = answerField;
    this.newPassRepeatField = newPassRepeatField;
    this.newPassField = newPassField;
    this.questionField = questionField;
    this.scrollView = scrollView;
    this.actualPassLayout = actualPassLayout;
    this.answerLayout = answerLayout;
    this.newPassRepeatLayout = newPassRepeatLayout;
    this.newPassLayout = newPassLayout;
    this.questionLayout = questionLayout;
    this.toolbar = toolbar;
    this.changePassText = changePassText;
    this.infoText = infoText;
    this.questionTitleText = questionTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPmBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, and the root is returned detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static RegisterPmBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false during inflation; when attachToParent is true the root is added by
    // addView, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.activity_register_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPmBinding bind(@NonNull final View view) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any of the sixteen checks skips the return and lands on the throw; the block
    // can end normally only through that return.
    missingId: {
      // Lookups follow the ids in alphabetical order: the button, the edit texts, the scroll view,
      // the layouts, the toolbar, then the text views.
      id = R.id.btnSendPassRequestPM;
      final AppCompatButton sendPassButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
      if (sendPassButton == null) {
        break missingId;
      }

      id = R.id.etActualPassRequest;
      final TextInputEditText actualPassField = (TextInputEditText) ViewFinder.findChildViewById(view, id);
      if (actualPassField == null) {
        break missingId;
      }

      id = R.id.etAnswerRequest;
      final TextInputEditText answerField = (TextInputEditText) ViewFinder.findChildViewById(view, id);
      if (answerField == null) {
        break missingId;
      }

      id = R.id.etNewPassRepeatRequest;
      final TextInputEditText newPassRepeatField = (TextInputEditText) ViewFinder.findChildViewById(view, id);
      if (newPassRepeatField == null) {
        break missingId;
      }

      id = R.id.etNewPassRequest;
      final TextInputEditText newPassField = (TextInputEditText) ViewFinder.findChildViewById(view, id);
      if (newPassField == null) {
        break missingId;
      }

      id = R.id.etQuestionRequest;
      final TextInputEditText questionField = (TextInputEditText) ViewFinder.findChildViewById(view, id);
      if (questionField == null) {
        break missingId;
      }

      id = R.id.svRegisterPM;
      final ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // Layouts are checked only after all five edit texts and the scroll view are found, so a
      // missing edit text is reported even if its layout is also gone.
      id = R.id.tilActualPassRequest;
      final TextInputLayout actualPassLayout = (TextInputLayout) ViewFinder.findChildViewById(view, id);
      if (actualPassLayout == null) {
        break missingId;
      }

      id = R.id.tilAnswerRequest;
      final TextInputLayout answerLayout = (TextInputLayout) ViewFinder.findChildViewById(view, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.tilNewPassRepeatRequest;
      final TextInputLayout newPassRepeatLayout = (TextInputLayout) ViewFinder.findChildViewById(view, id);
      if (newPassRepeatLayout == null) {
        break missingId;
      }

      id = R.id.tilNewPassRequest;
      final TextInputLayout newPassLayout = (TextInputLayout) ViewFinder.findChildViewById(view, id);
      if (newPassLayout == null) {
        break missingId;
      }

      id = R.id.tilQuestionRequest;
      final TextInputLayout questionLayout = (TextInputLayout) ViewFinder.findChildViewById(view, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.toolbarRegisterPM;
      final View toolbar = ViewFinder.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs here, before the three text views are checked, so it does its
      // work even if one of those lookups fails afterwards.
      final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvChangePassRequestPM;
      final AppCompatTextView changePassText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (changePassText == null) {
        break missingId;
      }

      id = R.id.tvInfoRegisterPM;
      final AppCompatTextView infoText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvTitlePersonalQuestionRequestPM;
      final AppCompatTextView questionTitleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
      if (questionTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every lookup has succeeded; a layout with
      // another root type would throw ClassCastException at this point.
      return new RegisterPmBinding((ConstraintLayout) view, sendPassButton, actualPassField,
          answerField, newPassRepeatField, newPassField, questionField, scrollView,
          actualPassLayout, answerLayout, newPassRepeatLayout, newPassLayout, questionLayout,
          binding_toolbar, changePassText, infoText, questionTitleText);
    }
    // Example: with tilAnswerRequest absent and everything before it present, id equals
    // R.id.tilAnswerRequest here, and the message ends with that id's package:type/entry name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
