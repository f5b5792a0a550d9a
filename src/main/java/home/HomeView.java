package home;

import es.valrelor.portalonce.domain.model.ConfigurationModel;
import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement;

import java.util.ArrayList;

/**
 * Home screen callbacks. showMenu and showHomeFragment receive the configuration only while a
 * maintenance day is active, null otherwise.
 */
public interface HomeView extends BaseView {

   void showHomeFragment(ConfigurationModel configuration);

   void dispatchConfiguration(ConfigurationModel configuration);

   void notifyFragmentRefresh();

   void showMenu(ArrayList<SectionItemManagement> sections, ConfigurationModel configuration);

   void showManagementError();
}
