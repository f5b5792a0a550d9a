/*
 * Declares a mixed set of reads for holidays, permits, documents, requests, point-of-sale data and
 * pending modifications. Each returns its own model type or a DomainModel. Inputs are no argument,
 * a single String, or request objects such as FormRequest, QueryRequestModel,
 * HolidaysVendorQueryRequest and CodeYearRequest. Every method may throw Exception.
 */
package app.domain.repository;

import app.domain.request.CodeYearRequest;
import app.domain.request.FormRequest;
import app.domain.request.HolidaysVendorQueryRequest;

import es.valrelor.portalonce.domain.model.MelriRelModel;
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel;
import es.valrelor.portalonce.domain.model.DomainModel;
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel;
import es.valrelor.portalonce.domain.model.HolidaysVendorContractErrorModel;
import es.valrelor.portalonce.domain.model.HolidaysVendorPendingDaysModel;
import es.valrelor.portalonce.domain.model.ModifyBankDataModel;
import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel;
import es.valrelor.portalonce.domain.model.OtherDocumentsModel;
import es.valrelor.portalonce.domain.model.PermissionTypeModel;
import es.valrelor.portalonce.domain.model.PointSaleQueryModel;
import es.valrelor.portalonce.domain.model.QueryRequestModel;
import es.valrelor.portalonce.domain.model.QueryRequestsModel;
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel;
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitTextModel;
import es.valrelor.portalonce.domain.model.RenvoVanDetailModel;

public interface VariousApi {

    SeniorSpecialPermitTextModel getSeniorSpecialPermitText() throws Exception;

    /**
     * Takes a HolidaysVendorQueryRequest, a different type from HolidaysVendorRequest, so the two
     * request types cannot be swapped.
     */
    HolidaysDetailVendorModel getHolidaysDetailVendor(HolidaysVendorQueryRequest params) throws Exception;

    OtherDocumentsModel getOtherDocuments() throws Exception;

    DomainModel getDomainForForm(FormRequest params) throws Exception;

    /**
     * Takes a QueryRequestModel from the domain model package and returns the plural
     * QueryRequestsModel.
     */
    QueryRequestsModel getQueryRequests(QueryRequestModel params) throws Exception;

    /**
     * getMelriRel, getModifyPersonal, getCancelParticularMatter and getModifyBank share
     * CodeYearRequest. The compiler will not catch calling the wrong one.
     */
    MelriRelModel getMelriRel(CodeYearRequest params) throws Exception;

    /**
     * Parameterless DomainModel read. getDomainForForm is the variant that takes a FormRequest.
     */
    DomainModel getDomain() throws Exception;

    ModifyPersonalDataModel getModifyPersonal(CodeYearRequest params) throws Exception;

    /**
     * Takes the id as a plain String, so the signature enforces no format and any string compiles.
     */
    HolidaysVendorPendingDaysModel getHolidaysPendingDays(String id) throws Exception;

    CancelParticularMatterDataModel getCancelParticularMatter(CodeYearRequest params) throws Exception;

    HolidaysVendorContractErrorModel getHolidaysContractError() throws Exception;

    RenvoVanDetailModel getTaxPercentageDetail(String code) throws Exception;

    PermissionTypeModel getPermissionType() throws Exception;

    ModifyBankDataModel getModifyBank(CodeYearRequest params) throws Exception;

    /**
     * Takes a String key, while getSeniorSpecialPermitText needs no argument.
     */
    SeniorSpecialPermitDetailModel getSeniorSpecialPermitDetail(String key) throws Exception;

    PointSaleQueryModel getPointSaleQuery() throws Exception;
}
