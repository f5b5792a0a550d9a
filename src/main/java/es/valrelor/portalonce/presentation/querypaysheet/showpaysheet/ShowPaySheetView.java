/*
 * Declares the pay-sheet screen's callbacks: a pay-sheet header and personal details, an annex
 * model, concepts, options, product and period data, sales and shares breakdowns, and message and
 * error text. Several methods take API-layer types (ConceptoItem, ProductoResponse) and types
 * nested in ShowPaySheetActivity, so the interface depends on that activity class.
 */
package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet;

import es.valrelor.portalonce.data.api.model.paysheetrequest.ConceptoItem;
import es.valrelor.portalonce.data.api.model.paysheetrequest.ProductoResponse;
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowPaySheetView extends BaseView {

    /**
     * Takes eleven String parameters in a fixed order, with mes and anyo first and liquido last;
     * the compiler cannot catch a value passed in the wrong slot.
     */
    void showPaySheet(String mes, String anyo, String importeAntLiquido, String devengos, String totalDescuentos, String saldoPrestamo, String saldoNominaAnt, String ccc, String ibanEntidadBanc, String codEntidadBanc, String liquido);

    /**
     * Takes nineteen String parameters, so any reordering must change every caller and
     * implementation together.
     */
    void showPaySheetDetails(String nombre, String apellido1, String apellido2, String direccion, String codPostal, String localidad, String provincia, String rotulo, String codigoVendedor, String categoriaVendedor, String situacionFamiliar, String residenciaFiscal, String tipoIrpf, String nif, String irpf, String importeSs, String baseIrpf, String desglose, String totalDevengos);

    void showAnnex(PaySheetAnexoICModel result);

    void showConcepts(List<ConceptoItem> conceptos, String datetime, String appId);

    void showOptions(List<String> items);

    void showProductDetail(String shares, String productDescription, String commissions, String price, String iva, List<ProductoResponse> productos);

    void showPaySheetSummary(String grossAmount, String appId, List<String> items, String date, String revenueSheet, String taxation);

    void showPeriod(String type, String pays);

    void showProducts(List<ProductoResponse> productos, String value);

    void showSalesDetail(String grossAmount, String count, String taxation, ShowPaySheetActivity.SalesCategory category);

    void showSharesDetail(String grossAmount, String count, String taxation, String vat, String total, String rate, ShowPaySheetActivity.SharesCategory category);

    void showMessage5(String text);

    void showError(String text);
}
