/*
 * Defines the callbacks a presenter uses to fill the variable-commissions screen: a six-string
 * summary, plus a detail list of either of two kinds.
 */
package app.presentation.commissions;

import es.valrelor.portalonce.domain.model.DetailCommissions2018TramoVenta;
import es.valrelor.portalonce.domain.model.DetailCommissionsTramoVenta;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowVariableCommissionsView extends BaseView {

   /**
    * The six strings carry no labels, so their meaning depends only on the order in which the
    * caller passes them.
    */
   void showDetailsSummary(String first, String second, String third, String fourth, String fifth, String sixth);

   void showCommissions2018Detail(List<DetailCommissions2018TramoVenta> details, String text);

   void showCommissionDetailList(List<DetailCommissionsTramoVenta> details);
}
