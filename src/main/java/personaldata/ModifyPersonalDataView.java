/*
 * withNameCard is the only layout switch passed in; the model alone carries the data to show.
 */
package personaldata;

import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a personal data change request; the name card row shows
 * only when asked.
 */
public interface ModifyPersonalDataView extends BaseView {
    void showPersonalData(ModifyPersonalDataModel modifyPersonalData, boolean withNameCard);
}
