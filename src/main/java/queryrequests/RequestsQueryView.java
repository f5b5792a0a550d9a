/*
 * Screen contract: loading indicator on and off, the query form, a list of CodeItem entries, and
 * one request's detail as a QueryRequestModel.
 */
package queryrequests;

import es.valrelor.portalonce.domain.model.QueryRequestModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import app.domain.selector.CodeItem;

import java.util.List;

public interface RequestsQueryView extends BaseView {
  void showLoading();

  void hideLoading();

  void showQueryForm();

  void showRequests(List<? extends CodeItem> items);

  void showRequestDetail(QueryRequestModel code);
}
