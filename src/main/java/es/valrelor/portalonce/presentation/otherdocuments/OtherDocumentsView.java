/*
 * Declares how the other-documents screen shows a document list, opens one document by URL and
 * file name, and reports errors.
 */
package es.valrelor.portalonce.presentation.otherdocuments;

import es.valrelor.portalonce.domain.model.OtherDocumentsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface OtherDocumentsView extends BaseView {

    void showDocumentUrl(String fileUrl, String fileName);

    void showDocuments(OtherDocumentsModel result);

    void showError(String message);
}
