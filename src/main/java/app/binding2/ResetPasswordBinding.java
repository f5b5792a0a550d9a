/*
 * Declares the views of the reset-password screen and the state object it shows, leaving the
 * wiring to a concrete subclass. The views are passed to the constructor once and never change.
 * The state goes through setViewModel, which the subclass implements to schedule a rebind. The
 * static bind methods attach a binding to a view that is already inflated, using the resetPassword
 * layout ID.
 */
package app.binding2;

import es.valrelor.passwordmanager.R;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.valrelor.portalonce.presentation.widget.HeaderView;
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput;
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;
import es.valrelor.passwordmanager.features.resetforgetpass.presentation.ResetForgetPassState;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  public final Button sendButton;

  public final ConstraintLayout contentLayout;

  public final HeaderView header;

  public final TextInput emailInput;

  public final TextInput codeInput;

  public final TextInput passwordInput;

  public final TextInput repeatPasswordInput;

  public final AppCompatTextView titleText;

  public final TextSelectorList selectorList;

  public final ScrollView scrollView;

  public final AppCompatTextView ruleOneText;

  public final AppCompatTextView ruleTwoText;

  public final AppCompatTextView ruleThreeText;

  public final AppCompatTextView ruleFourText;

  /**
   * Binding for an included toolbar; it may be null when that part of the layout is absent.
   */
  public final ToolbarBinding toolbarBinding;

  /**
   * Read by the subclass during executeBindings; a null value makes it fall back to defaults.
   */
  protected ResetForgetPassState viewModel;

  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, ConstraintLayout contentLayout, HeaderView header, TextInput emailInput,
      TextInput codeInput, TextInput passwordInput, TextInput repeatPasswordInput,
      AppCompatTextView titleText, TextSelectorList selectorList, ScrollView scrollView,
      AppCompatTextView ruleOneText, AppCompatTextView ruleTwoText,
      AppCompatTextView ruleThreeText, AppCompatTextView ruleFourText,
      ToolbarBinding toolbarBinding) {
    // Only stores the views and the included binding; no view is changed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.contentLayout = contentLayout;
    this.header = header;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.titleText = titleText;
    this.selectorList = selectorList;
    this.scrollView = scrollView;
    this.ruleOneText = ruleOneText;
    this.ruleTwoText = ruleTwoText;
    this.ruleThreeText = ruleThreeText;
    this.ruleFourText = ruleFourText;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Implementations must store the state and schedule a rebind so the views pick it up.
   */
  public abstract void setViewModel(ResetForgetPassState viewModel);

  public static ResetPasswordBinding bind(View view) {
    // Uses the library's default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordBinding bind(View view, Object component) {
    // Lets the library build the binding for the resetPassword layout. The cast assumes the view
    // was inflated from that layout.
    return (ResetPasswordBinding) ViewDataBinding.bind(component, view, R.layout.resetPassword);
  }
}
