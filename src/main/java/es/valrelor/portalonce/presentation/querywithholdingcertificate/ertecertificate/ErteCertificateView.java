/*
 * Callbacks an ERTE certificate screen offers: showCertificateData takes the ERTE value with its
 * year, and showError takes an error text.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface ErteCertificateView extends BaseView {

    void showCertificateData(String ERTE, String year);

    void showError(String error);
}
