/*
 * Declares withholding-certificate reads that all take the same WithholdingCertificateQuery. Five
 * return a WithholdingCertificateModel, one returns a SelectorListModel and one returns the HTML
 * as a String.
 */
package app.domain.repository;

import app.domain.request.WithholdingCertificateQuery;

import es.valrelor.portalonce.domain.model.SelectorListModel;
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel;

public interface WithholdingCertificateApi {

    /**
     * The five WithholdingCertificateModel methods have identical signatures, so the compiler
     * cannot catch a call to the wrong one.
     */
    WithholdingCertificateModel getWithholdingCertificateDetail(
            WithholdingCertificateQuery params) throws Exception;

    WithholdingCertificateModel getWithholdingCertificateSummary(
            WithholdingCertificateQuery params) throws Exception;

    WithholdingCertificateModel getWithholdingCertificateFile(
            WithholdingCertificateQuery params) throws Exception;

    WithholdingCertificateModel getWithholdingCertificateData(
            WithholdingCertificateQuery params) throws Exception;

    SelectorListModel getWithholdingSelectorList(WithholdingCertificateQuery params)
            throws Exception;

    String getWithholdingCertificateHtml(WithholdingCertificateQuery params) throws Exception;

    WithholdingCertificateModel getWithholdingCertificate(
            WithholdingCertificateQuery params) throws Exception;
}
