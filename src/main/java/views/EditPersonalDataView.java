/*
 * The presenter fills the street-type, province and city selectors, then the current User.
 * selectCity takes the city as a String rather than a CodeItem. Each validation failure has its
 * own call, so several fields can be flagged together. The email and its confirmation each have a
 * required error and an invalid error, plus a mismatch error.
 */
package views;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.User;
import es.valrelor.portalonce.presentation.common.BaseView;
import java.util.List;

/**
 * Screen contract for editing the personal data: the selector lists, the user's current data,
 * the field errors, the move-center question and the success step.
 */
public interface EditPersonalDataView extends BaseView {
    void setTypeStreets(List<CodeItem> typeStreet);

    void setProvinces(List<CodeItem> provinces);

    void setCities(List<CodeItem> cities);

    void selectCity(String city);

    void setPersonalData(User user);

    void showMoveCenterDialog();

    void showSuccess();

    void showSellerDniError();

    void showPhoneError();

    void showTypeStreetError();

    void showNameStreetError();

    void showNumberError();

    void showPostalCodeError();

    void showProvinceError();

    void showCityError();

    void showEmailRequiredError();

    void showEmailInvalidError();

    void showConfirmEmailRequiredError();

    void showConfirmEmailInvalidError();

    void showEmailMismatchError();
}
