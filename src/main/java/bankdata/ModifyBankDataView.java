/*
 * A single-call view contract that passes a whole bank data change model to the screen.
 */
package bankdata;

import es.valrelor.portalonce.domain.model.ModifyBankDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a bank data change request.
 */
public interface ModifyBankDataView extends BaseView {
    void showBankData(ModifyBankDataModel modifyBankData);
}
