/*
 * Holds typed references to every view of the request layout that the screen's code uses: the
 * method radio buttons and their group, the sign-request checkbox, user and contact texts, three
 * dividers and the toolbar. The inflate methods build the layout and hand its root to bind. bind
 * resolves each view by ID, stopping at the first one that is missing, and wraps the included
 * dividers and toolbar in their own bindings. Only a fully resolved set of views becomes an
 * instance, so every public field is non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.valrelor.portalonce.R;

public final class RequestPmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendMethodButton;

  @NonNull
  public final CheckBox signRequestCheckBox;

  @NonNull
  public final ConstraintLayout methodInfoLayout;

  @NonNull
  public final ConstraintLayout nifLayout;

  @NonNull
  public final ConstraintLayout signRequestLayout;

  /**
   * Three dividers come from distinct IDs, divider, dividerEmail and dividerSms, and each gets its
   * own DividerBinding even though they share a type.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final DividerBinding dividerEmail;

  @NonNull
  public final DividerBinding dividerSms;

  @NonNull
  public final RadioButton emailMethodRadioButton;

  @NonNull
  public final RadioButton smsMethodRadioButton;

  @NonNull
  public final RadioGroup methodsRadioGroup;

  @NonNull
  public final AppCompatTextView informationText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView emailDataText;

  @NonNull
  public final AppCompatTextView informationRequestText;

  @NonNull
  public final AppCompatTextView nameUserText;

  @NonNull
  public final AppCompatTextView nifUserText;

  @NonNull
  public final AppCompatTextView smsDataText;

  @NonNull
  public final AppCompatTextView signRequestText;

  @NonNull
  public final AppCompatTextView methodTitleText;

  @NonNull
  public final AppCompatTextView nifTitleText;

  /**
   * Only stores references. All checking happens in bind before this runs, so no field can be null
   * here.
   */
  private RequestPmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendMethodButton, @NonNull CheckBox signRequestCheckBox,
      @NonNull ConstraintLayout methodInfoLayout, @NonNull ConstraintLayout nifLayout,
      @NonNull ConstraintLayout signRequestLayout, @NonNull DividerBinding divider,
      @NonNull DividerBinding dividerEmail, @NonNull DividerBinding dividerSms,
      @NonNull RadioButton emailMethodRadioButton, @NonNull RadioButton smsMethodRadioButton,
      @NonNull RadioGroup methodsRadioGroup, @NonNull AppCompatTextView informationText,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView emailDataText,
      @NonNull AppCompatTextView informationRequestText, @NonNull AppCompatTextView nameUserText,
      @NonNull AppCompatTextView nifUserText, @NonNull AppCompatTextView smsDataText,
      @NonNull AppCompatTextView signRequestText, @NonNull AppCompatTextView methodTitleText,
      @NonNull AppCompatTextView nifTitleText) {
    this.rootView = rootView;
    this.sendMethodButton = sendMethodButton;
    this.signRequestCheckBox = signRequestCheckBox;
    this.methodInfoLayout = methodInfoLayout;
    this.nifLayout = nifLayout;
    this.signRequestLayout = signRequestLayout;
    this.divider = divider;
    this.dividerEmail = dividerEmail;
    this.dividerSms = dividerSms;
    this.emailMethodRadioButton = emailMethodRadioButton;
    this.smsMethodRadioButton = smsMethodRadioButton;
    this.methodsRadioGroup = methodsRadioGroup;
    this.informationText = informationText;
    this.toolbar = toolbar;
    this.emailDataText = emailDataText;
    this.informationRequestText = informationRequestText;
    this.nameUserText = nameUserText;
    this.nifUserText = nifUserText;
    this.smsDataText = smsDataText;
    this.signRequestText = signRequestText;
    this.methodTitleText = methodTitleText;
    this.nifTitleText = nifTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static RequestPmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build matching layout params but does not attach the
    // view. The explicit addView attaches it only on request, so the inflated root, not the
    // parent, reaches bind. attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.activity_request_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPmBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block so the throw below can report whichever ID was
    // being looked up when the break happened.
    int id;
    missingId: {
      id = R.id.btnSendMethodRequestPM;
      // Lookups stop at the first null. The order here decides which missing view is reported when
      // several are absent.
      AppCompatButton sendMethodButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (sendMethodButton == null) {
        break missingId;
      }

      id = R.id.cbSignRequest;
      CheckBox signRequestCheckBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (signRequestCheckBox == null) {
        break missingId;
      }

      id = R.id.clMethodInfo;
      ConstraintLayout methodInfoLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (methodInfoLayout == null) {
        break missingId;
      }

      id = R.id.clNif;
      ConstraintLayout nifLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (nifLayout == null) {
        break missingId;
      }

      id = R.id.clSignRequestPM;
      ConstraintLayout signRequestLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (signRequestLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view is passed on unchanged. DividerBinding.bind exposes it as its own view
      // field and performs no lookup, so it cannot fail once the view is found.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.dividerEmail;
      View dividerEmail = ViewFinder.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }
      // Same wrapping as the main divider, kept in a separate field so the email divider can be
      // handled on its own.
      DividerBinding binding_dividerEmail = DividerBinding.bind(dividerEmail);

      id = R.id.dividerSMS;
      View dividerSms = ViewFinder.findChildViewById(rootView, id);
      if (dividerSms == null) {
        break missingId;
      }
      // The SMS divider follows the same path; all three divider bindings are built before any
      // radio button is checked.
      DividerBinding binding_dividerSms = DividerBinding.bind(dividerSms);

      id = R.id.rbMethodsEmailRequestPM;
      // The two radio buttons and their group are each resolved from the root by their own ID;
      // bind does not check how they are nested.
      RadioButton emailMethodRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (emailMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.rbMethodsSMSRequestPM;
      RadioButton smsMethodRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (smsMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.rgMethodsRequestPM;
      RadioGroup methodsRadioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (methodsRadioGroup == null) {
        break missingId;
      }

      id = R.id.textInformation;
      AppCompatTextView informationText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.toolbarRequestPM;
      View toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind searches inside the found toolbar view for its inner Toolbar. It can
      // throw its own missing-view error, so a failure here may name the inner ID rather than
      // toolbarRequestPM.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEmailDataRequestPM;
      // The remaining text views need no wrapping; each only has to exist and be an
      // AppCompatTextView, or the cast fails with ClassCastException.
      AppCompatTextView emailDataText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (emailDataText == null) {
        break missingId;
      }

      id = R.id.tvInfoRequestPM;
      AppCompatTextView informationRequestText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (informationRequestText == null) {
        break missingId;
      }

      id = R.id.tvNameUserRequest;
      AppCompatTextView nameUserText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameUserText == null) {
        break missingId;
      }

      id = R.id.tvNifUserRequest;
      AppCompatTextView nifUserText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (nifUserText == null) {
        break missingId;
      }

      id = R.id.tvSMSDataRequestPM;
      AppCompatTextView smsDataText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (smsDataText == null) {
        break missingId;
      }

      id = R.id.tvSignRequest;
      AppCompatTextView signRequestText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (signRequestText == null) {
        break missingId;
      }

      id = R.id.tvTitleMethodRequestPM;
      AppCompatTextView methodTitleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (methodTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleNifUserRequest;
      AppCompatTextView nifTitleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (nifTitleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the three DividerBindings or the many AppCompatTextViews, so a swap would
      // still compile but bind the wrong views.
      return new RequestPmBinding((ConstraintLayout) rootView, sendMethodButton, signRequestCheckBox,
          methodInfoLayout, nifLayout, signRequestLayout, binding_divider, binding_dividerEmail,
          binding_dividerSms, emailMethodRadioButton, smsMethodRadioButton, methodsRadioGroup,
          informationText, binding_toolbar, emailDataText, informationRequestText, nameUserText,
          nifUserText, smsDataText, signRequestText, methodTitleText, nifTitleText);
    }
    // Example: if both cbSignRequest and tvSignRequest are absent, the lookup stops at
    // cbSignRequest, the second one tried. id still holds that value, so only cbSignRequest's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
