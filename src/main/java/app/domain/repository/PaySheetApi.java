/*
 * Declares pay-sheet reads. Three take a PaySheetQuery and return a selector list, the
 * PaySheetModel and the PaySheetAnexoICModel. getModel and getModelByFlag return a ModelResult,
 * and the latter is chosen by a boolean flag.
 */
package app.domain.repository;

import app.domain.request.PaySheetQuery;

import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel;
import es.valrelor.portalonce.domain.model.PaySheetModel;
import es.valrelor.portalonce.domain.model.SelectorListModel;
import es.valrelor.portalonce.domain.model.result.ModelResult;

public interface PaySheetApi {

    SelectorListModel getSelectorListForRequest(PaySheetQuery params) throws Exception;

    PaySheetModel getPaySheet(PaySheetQuery params) throws Exception;

    ModelResult getModel() throws Exception;

    ModelResult getModelByFlag(boolean flag) throws Exception;

    PaySheetAnexoICModel getPaySheetAnexoIc(PaySheetQuery params) throws Exception;
}
