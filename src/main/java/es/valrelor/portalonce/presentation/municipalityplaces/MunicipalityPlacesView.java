/*
 * Declares display callbacks for the municipality places screen: error and text messages, the
 * municipality, its places, and progress.
 */
package es.valrelor.portalonce.presentation.municipalityplaces;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface MunicipalityPlacesView extends BaseView {

    void showError(String message);

    void showText(String text);

    void showMunicipality(PlacesMunicipalityModel result);

    /**
     * Accepts a list of any CodeItem subtype, and implementations read its items back as CodeItem.
     */
    void showPlaces(List<? extends CodeItem> result);

    void showProgress4();

    void hideProgress5();
}
