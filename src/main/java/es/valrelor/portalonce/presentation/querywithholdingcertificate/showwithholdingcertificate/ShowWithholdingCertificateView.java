/*
 * Contract of the withholding certificate screen, which is filled section by section with every
 * value passed as a String: the header and recipient, the certificate details, payment data,
 * amounts, in-kind pay with its RetribEspecie list, the period dates and the totals.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate;

import es.valrelor.portalonce.data.api.model.withholdingcertificate.RetribEspecie;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowWithholdingCertificateView extends BaseView {

    /**
     * The same CertificateType is also passed to showInKindRetributions and showCertificateTotals,
     * so those sections can differ by type.
     */
    void showCertificate(String tradeName, String taxpayerName, String fiscalId, String phone, String address,
                         ShowWithholdingCertificatePresenter.CertificateType certificateType);

    void showCertificateData(String perceptor, String situation);

    void showCertificateDetails(String fatherName, String motherName, String kinship, String age, String disability,
                                String extraPension, String declarationDate, String certificateDate, String recipientNif,
                                String pensionTotal, String grossContribution, String withholding, String taxRate);

    void showPaymentDetails(String regimenCode, String regimenDescription, String allocationCode,
                            String allocationDescription, String payType, String account, String iban, String currencyCode);

    void showAmounts(String rentaValue, String aportacionValues);

    void showInKindRetributions(String prestamoViviendaImporteEspecie,
                                String prestamoViviendaImporteDinerario,
                                ShowWithholdingCertificatePresenter.CertificateType certificateType,
                                String importeTransmision,
                                String viviendaTransmitida,
                                List<RetribEspecie> listaAtributEspecies);

    void showDates(String periodoDesde, String periodoHasta);

    void showCertificateTotals(String liquidoDineraria,
                               String gastosDeducibles,
                               String otrosIngresosDinerarios,
                               String retributiveValue,
                               ShowWithholdingCertificatePresenter.CertificateType certificateType
    );

    /**
     * The only method here that returns data, letting a caller read the certificate id from the
     * screen.
     */
    String getWithholdingId();
}
