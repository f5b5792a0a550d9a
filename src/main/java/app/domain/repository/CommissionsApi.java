/*
 * Declares the reads for commission, sales, prize, liquidation, simulation and selector data. Each
 * method returns a domain model and declares throws Exception, so every caller must catch or
 * propagate a checked exception. Filter-style queries take request objects from
 * app.domain.request; the others take plain strings, an int index or nothing.
 */
package app.domain.repository;

import app.domain.request.CalculationRequest;
import app.domain.request.CommissionsDetailModel;
import app.domain.request.ExpressFilterModel;
import app.domain.request.PrizesRequest;
import app.domain.request.SalesRequest;

import es.valrelor.portalonce.domain.model.Commissions;
import es.valrelor.portalonce.domain.model.DataModel;
import es.valrelor.portalonce.domain.model.DetailCommissions;
import es.valrelor.portalonce.domain.model.DetailCommissions2018;
import es.valrelor.portalonce.domain.model.ErrorModel;
import es.valrelor.portalonce.domain.model.GroupsModel;
import es.valrelor.portalonce.domain.model.JourneysModel;
import es.valrelor.portalonce.domain.model.LiquidationReportModel;
import es.valrelor.portalonce.domain.model.CalraLioModel;
import es.valrelor.portalonce.domain.model.MobileModeModel;
import es.valrelor.portalonce.domain.model.PrizesModel;
import es.valrelor.portalonce.domain.model.SalesResult;
import es.valrelor.portalonce.domain.model.SalesStatisticsModel;
import es.valrelor.portalonce.domain.model.SelectorListModel;
import es.valrelor.portalonce.domain.model.SelectorModel;
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel;
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel;
import es.valrelor.portalonce.domain.model.VariableCommissionsModel;
import es.valrelor.portalonce.domain.model.result.PDFResult;

/**
 * Interfaz de acceso a datos de comisiones.
 */
public interface CommissionsApi {

    SalesStatisticsModel getSalesStatistics(ExpressFilterModel params) throws Exception;

    /**
     * Selects data by a primitive int index, which cannot be null, unlike the String argument of
     * getDataByName.
     */
    DataModel getDataByIndex(int index) throws Exception;

    GroupsModel getGroups() throws Exception;

    SelectorListModel getSelectorListByName(String name) throws Exception;

    DataModel getDataSummary() throws Exception;

    PrizesModel getPrizes(PrizesRequest params) throws Exception;

    SelectorModel getSelectorForCommissions(CalculationRequest params) throws Exception;

    /**
     * Takes playDay first, then billDay. Both are String, so passing them in swapped order still
     * compiles.
     */
    LiquidationReportModel getLiquidationReport(String playDay, String billDay)
            throws Exception;

    /**
     * Takes a nif followed by two unnamed strings. All three are String, so the compiler does not
     * check the argument order.
     */
    PDFResult getPdfResult(String nif, String arg1, String arg2) throws Exception;

    /**
     * Has the same three-String shape as getPdfResult, so keeping param1, param2 and param3 in the
     * right order is up to the caller.
     */
    ErrorModel getErrorForThree(String param1, String param2, String param3)
            throws Exception;

    SalesResult getSalesResult(SalesRequest params) throws Exception;

    DetailCommissions getDetailCommissionsByRange(CommissionsDetailModel params)
            throws Exception;

    SimulationCommissionsSaleModel getSimulationSale() throws Exception;

    ErrorModel getErrorForQuery(String param1, String param2) throws Exception;

    /**
     * getDetailCommissionsByRange and getDetailCommissionsAlt have the same parameter and return
     * types, so calling one in place of the other gives no compile error.
     */
    DetailCommissions getDetailCommissionsAlt(CommissionsDetailModel params) throws Exception;

    /**
     * getCommissions and getCommissionsByRequest differ only in name, as do getVariableCommissions
     * and getVariableCommissionsAlt. The type system cannot tell either pair apart.
     */
    Commissions getCommissions(CalculationRequest calculationRequest) throws Exception;

    CalraLioModel getLotteryStores() throws Exception;

    LiquidationReportModel getLiquidationReportByRange(String nif, String name)
            throws Exception;

    DataModel getDataByName(String name) throws Exception;

    SimulationCommissionsModel getSimulationCommissions(String params) throws Exception;

    MobileModeModel getMobileMode() throws Exception;

    /**
     * Takes the same CommissionsDetailModel as the other detail queries but returns
     * DetailCommissions2018.
     */
    DetailCommissions2018 getDetailCommissions2018(CommissionsDetailModel params)
            throws Exception;

    VariableCommissionsModel getVariableCommissions(CalculationRequest calculationRequest)
            throws Exception;

    JourneysModel getJourneys() throws Exception;

    VariableCommissionsModel getVariableCommissionsAlt(CalculationRequest calculationRequest)
            throws Exception;

    Commissions getCommissionsByRequest(CalculationRequest calculationRequest)
            throws Exception;

    SelectorModel getSelector(ExpressFilterModel params) throws Exception;
}
