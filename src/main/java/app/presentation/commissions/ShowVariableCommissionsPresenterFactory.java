package app.presentation.commissions;

import injection.InstanceProvider;

public final class ShowVariableCommissionsPresenterFactory implements InstanceProvider {


   /**
    * Returns a new CommissionsPresenter on every call, with no arguments and no caching.
    */
   public static CommissionsPresenter provideShowVariableCommissionsPresenter() {
      return new CommissionsPresenter();
   }
}
