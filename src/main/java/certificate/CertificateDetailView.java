/*
 * A single-call view contract passing the whole certificate detail model to the screen.
 */
package certificate;

import es.valrelor.portalonce.domain.model.CertificateDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a certificate request.
 */
public interface CertificateDetailView extends BaseView {
    void showCertificateDetail(CertificateDetailModel certificateDetail);
}
