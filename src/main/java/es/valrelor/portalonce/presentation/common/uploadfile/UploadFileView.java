/*
 * View contract for uploading a file: BaseView plus one success callback.
 */
package es.valrelor.portalonce.presentation.common.uploadfile;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface UploadFileView extends BaseView {
    void showUploadSuccess();
}
