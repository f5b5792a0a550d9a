/*
 * Declares the commissions screen's callbacks: report totals, payments, notes, fixed and variable
 * commission lists, per-series summaries and details, a currency total, a domain model with a date
 * range, and errors. Most values arrive as Strings, and the list methods take API-layer items
 * directly.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions;

import es.valrelor.portalonce.data.api.model.commissions.ComisionesFijasNominaItem;
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable;
import es.valrelor.portalonce.domain.model.DomainModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowCommissionsView extends BaseView {

    /**
     * Takes five String totals; the compiler accepts them in any order, so callers must follow the
     * declared sequence.
     */
    void showCommissionsReport(String totalComisionesFijas, String totalComisionesVariables, String totalOtrasComisiones, String totalImpuestos, String totalLiquido);

    void showCommissionPayment(String tipoPago, String cuenta, String cuotas, String importePago, String fecha);

    void showCommissionNote(String concepto, String numeroNota, String baseImponible, String tipoRetencion, String importe);

    void showCommissionsTotal(String importe, String baseImponible, String portalCode);

    void showFixedDetail(String dateFrom, String dateTo, String group, String groupCode);

    /**
     * Takes only the list, without the isoCode and total amount that showVariableDetails also
     * receives.
     */
    void showTotals(List<TotalComisionVariable> totalComisionVariableList);

    /**
     * Has exactly the same signature as showVariableCommissions, so a call to the wrong one still
     * compiles.
     */
    void showVariableDetails(List<TotalComisionVariable> totalComisionVariableList, String isoCode, String totalAmount);

    void showVariableCommissions(List<TotalComisionVariable> totalComisionVariableList, String isoCode, String totalAmount);

    void showCommissionSummary(String fila, String distributedAmount, String taxRate, String serieCode);

    void showCommissionDetail(String drawCode, String soldProduct, String ticketAmount, String ticketCurrency);

    void showPeriodSummary(String importePeriodo, String importeComisionPeriodo, String porcentajeVol, String serieTotalCode);

    void showTotal(String currencyName, String currencyIsoSymbol);

    void showFixedCommissions(List<ComisionesFijasNominaItem> comisionesFijasNominaItemList);

    void showDomainCommission(DomainModel result, String beforeDate, String afterDate);

    void showError(String message);
}
