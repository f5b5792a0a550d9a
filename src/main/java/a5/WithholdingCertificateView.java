/*
 * Callbacks a presenter drives on the certificate query screen. The two selector lists arrive as
 * ArrayList of CodeItem, and each of the three certificate callbacks hands over one
 * WithholdingCertificateModel.
 */
package a5;

import java.util.ArrayList;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the withholding certificate query: the years, the order numbers and the
 * certificate found, with or without an order number.
 */
public interface WithholdingCertificateView extends BaseView {
    /**
     * Implementers must also satisfy everything BaseView declares, since this interface extends
     * it.
     */
    void showYears(ArrayList<CodeItem> yearList);

    void showOrderNumbers(ArrayList<CodeItem> orderNumberList);

    void showWithholdingCertificate(WithholdingCertificateModel withholdingCertificate);

    /**
     * Takes the same argument type as showWithholdingCertificate, so only the method chosen tells
     * the screen which case it is in.
     */
    void showCertificateWithoutOrder(WithholdingCertificateModel withholdingCertificate);

    void showCertificateWithOrder(WithholdingCertificateModel withholdingCertificate);
}
