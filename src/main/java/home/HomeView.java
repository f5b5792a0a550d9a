package home;

import es.valrelor.portalonce.domain.model.ConfigurationModel;
import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement;

import java.util.ArrayList;

/**
 * Home screen callbacks. showSections always receives the configuration along with the section
 * list.
 */
public interface HomeView extends BaseView {

   void showConfiguration(ConfigurationModel configuration);

   void showConfigurationUpdate(ConfigurationModel configuration);

   void showLoading();

   void showSections(ArrayList<SectionItemManagement> sections, ConfigurationModel configuration);

   void hideSections();
}
