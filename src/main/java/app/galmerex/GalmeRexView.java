/*
 * View contract through which the GalmeRex screen receives professional data to display.
 */
package app.galmerex;

import es.valrelor.portalonce.domain.model.ProfessionalDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface GalmeRexView extends BaseView {
    void showProfessionalData(ProfessionalDataModel model);
}
