/*
 * Callbacks a mobility certificate screen offers: showCertificateData takes the mobility value
 * with its year, and showError takes an error text.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface MobilityCertificateView extends BaseView {

    void showCertificateData(String mobility, String year);

    void showError(String error);
}
