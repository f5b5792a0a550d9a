/*
 * Defines the commissions query screen's callbacks: filling selector lists of CodeItem, showing
 * commission and sales results, toggling loading, and controlling the empty state.
 */
package tellador;

import app.domain.selector.CodeItem;

import es.valrelor.portalonce.domain.model.Commissions;
import es.valrelor.portalonce.domain.model.SalesResult;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface CommissionsQueryView extends BaseView {

   void showEmptyState10();

   void showCommissions(Commissions commissions);

   void showCodeItems(ArrayList<CodeItem> items);

   /**
    * A single flag both shows and hides the loading state.
    */
   void showLoading(boolean loading);

   void showTramoItems(ArrayList<CodeItem> items);

   void showSalesResult(SalesResult salesResult);

   void showSummaryItems(ArrayList<CodeItem> items);

   /**
    * Unlike showEmptyState10, this takes a flag, so it can also hide the empty state.
    */
   void setEmptyVisible(boolean visible);

   void showSalesItems(ArrayList<CodeItem> items);
}
