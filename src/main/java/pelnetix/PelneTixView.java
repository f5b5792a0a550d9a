/*
 * Screen contract for DataItemModel lists, with separate calls for the full list, a filtered list,
 * the empty state and hiding loading.
 */
package pelnetix;

import es.valrelor.portalonce.domain.model.DataItemModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface PelneTixView extends BaseView {
  void showEmpty();

  void hideLoading();

  void showDataItems(ArrayList<DataItemModel> itemModels);

  void showFilteredItems(ArrayList<DataItemModel> itemModels);
}
