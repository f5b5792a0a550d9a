package es.valrelor.portalonce.presentation.tax;

import es.valrelor.portalonce.domain.model.TaxDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * showNoData is the alternative to fillTaxData when nothing is returned.
 */
public interface TaxDataView extends BaseView {

    void fillTaxData(TaxDataModel data);

    void showNoData();
}
