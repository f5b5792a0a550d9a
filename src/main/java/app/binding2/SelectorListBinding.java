/*
 * Holds a frame layout and a text selector list as public final fields; a concrete subclass finds
 * both views and passes them in.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList;

public abstract class SelectorListBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final TextSelectorList selectorList;

  /**
   * Forwards the binding setup to ViewDataBinding and stores both views unchanged.
   */
  protected SelectorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextSelectorList selectorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.selectorList = selectorList;
  }
}
