/*
 * Extends UploadFileView rather than BaseView, so the detail screen also takes the upload
 * contract's calls alongside its own.
 */
package leaverequestview;

import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel;
import es.valrelor.portalonce.presentation.common.uploadfile.UploadFileView;

/**
 * Screen contract for a leave request's detail: the detail itself, then the optional file
 * attachment and the result of sending it.
 */
public interface DetailLeaveRequestView extends UploadFileView {
    void showLeaveRequestDetail(DetailLeaveRequestDetailModel detailLeaveRequestDetail);

    void showAttachFile();

    /**
     * Kept apart from showAttachFile so the screen can present the attachment as required rather
     * than as optional.
     */
    void showAttachFileMandatory();

    void showSendFileResult(String message);
}
