/*
 * View contract that receives a downloaded file as a name and its bytes.
 */
package es.valrelor.portalonce.presentation.curriculum;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface DownloadCurriculumView extends BaseView {
    void showDownloadedFile(String name, byte[] byteArray);
}
