package app.presentation.commissions;

import v5.a_2;

/**
 * The presenter needs no dependencies. Each call returns a new instance.
 */
public final class ShowVariableCommissionsPresenterFactory implements a_2 {


   public static CommissionsPresenter provideShowVariableCommissionsPresenter() {
      return new CommissionsPresenter();
   }
}
