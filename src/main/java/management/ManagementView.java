/*
 * The view also answers a query: getSections lets the presenter read the section items from the
 * screen before it asks the screen to show them or to open the login.
 */
package management;

import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement;

import java.util.ArrayList;

/**
 * The manage tab: the sections menu for a stored management login, the management login otherwise.
 */
public interface ManagementView extends BaseView {

    ArrayList<SectionItemManagement> getSections();

    void showSections(ArrayList<SectionItemManagement> sections);

    void openLoginManagement();
}
