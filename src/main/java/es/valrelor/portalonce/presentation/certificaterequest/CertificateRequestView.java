/*
 * The screen implements these so callers can fill the type selector with showTypes. Each empty or
 * invalid field is flagged separately, and success is reported through onRequestSuccess.
 */
package es.valrelor.portalonce.presentation.certificaterequest;

import java.util.List;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the certificate request: the certificate types, the field errors and the
 * result.
 */
public interface CertificateRequestView extends BaseView {
    void showTypes(List<CodeItem> types);

    void showTypeEmptyError();

    void showDateFromEmptyError();

    void showDateToEmptyError();

    void showDateFromInvalidError();

    void onRequestSuccess();
}
