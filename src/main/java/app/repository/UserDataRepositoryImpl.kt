/*
 * Reads and edits the employee's personal data through PortalApi, with MwErrorMapper passed to
 * BaseRemoteDataSource. It covers personal data, bank account change, bank office lookup, personal
 * data edit, passbook download, card data, bank data, employment history, tax data, professional
 * data and a center transfer message. Most calls take identity values from sessionManager, such as
 * the user code, the identifier and the management code. Each reply is cast to one response type
 * and mapped. The passbook is the exception: it is read as a stream and saved to a file.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.PersonalDataApi
import app.domain.request.EditPersonalDataModel
import app.domain.request.MoveRequest
import app.mapper.toBankDataModel
import app.mapper.toEmploymentHistoryModel
import app.mapper.toErrorModel
import app.mapper.toNameBankDataModel
import app.mapper.toOnceCardModel
import app.mapper.toProfessionalDataModel
import app.mapper.toTaxDataModel
import app.mapper.toUser
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.bankdata.GetBankDataResponse
import es.valrelor.portalonce.data.api.model.bankdata.GetNameBankDataResponse
import es.valrelor.portalonce.data.api.model.classificationprofessional.GalmeRexResponse
import es.valrelor.portalonce.data.api.model.employmenthistory.EmploymentHistoryResponse
import es.valrelor.portalonce.data.api.model.oncecard.OnceCardResponse
import es.valrelor.portalonce.data.api.model.personaldata.EditPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.MoveCenterRequest
import es.valrelor.portalonce.data.api.model.taxdata.TaxDataResponse
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.EmploymentHistoryModel
import es.valrelor.portalonce.domain.model.FileUriModel
import es.valrelor.portalonce.domain.model.OnceCardModel
import es.valrelor.portalonce.domain.model.PersonModel
import es.valrelor.portalonce.domain.model.ProfessionalDataModel
import es.valrelor.portalonce.domain.model.TaxDataModel
import es.valrelor.portalonce.domain.model.result.EditPersonalResult

/**
 * fileManager is used only by getDomainForMove, which saves the downloaded passbook.
 */
class UserDataRepositoryImpl(
    sessionManager: SessionManager,
    private val apiServiceMW: PortalApi,
    private val fileManager: UriFileHelper
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiServiceMW), PersonalDataApi {

    /**
     * After mapping, isSellerUser is overwritten with the session's isStatusActive. Whatever the
     * mapper set for it is therefore replaced.
     */
    override fun getPerson(): PersonModel = (executeCall(apiServiceMW.getPersonalData(sessionManager.userData.identifier))
        .body() as GetPersonalDataResponse).toUser().apply { this.isSellerUser = sessionManager.isStatusActive }

    /**
     * The new IBAN is sent with the user code, identifier and management code from the session.
     * The return type is inferred from toErrorModel on ErrorData.
     */
    override fun getDomainById(iban: String) = (executeCall(
            apiServiceMW.changeBankAccount(
                sessionManager.userCode, sessionManager.userData.identifier,
                iban, sessionManager.managementCode)
        ).body() as ErrorData).toErrorModel()

    /**
     * Looks up a bank office name from the entity and office numbers for the session's user.
     */
    override fun getDomainByPair(entityNumber: String, officeNumber: String) =
        (executeCall(apiServiceMW.getBankOfficeName(sessionManager.userCode, entityNumber, officeNumber))
            .body() as GetNameBankDataResponse).toNameBankDataModel()

    /**
     * All edit fields are passed by position, so their order must match the service method's
     * parameters. The result always has true as its first value. A null moveCenter becomes false,
     * and a null error gives a null error model.
     */
    override fun getDomainForCard(editPersonalDataModel: EditPersonalDataModel): DomainModel =
        (executeCall(apiServiceMW.editPersonalData(editPersonalDataModel.phone, editPersonalDataModel.typeStreet, editPersonalDataModel.nameStreet,
            editPersonalDataModel.number, editPersonalDataModel.postalCode, editPersonalDataModel.province, editPersonalDataModel.city,
            editPersonalDataModel.portal, editPersonalDataModel.stairs, editPersonalDataModel.email, editPersonalDataModel.confirmEmail,
            editPersonalDataModel.floor, editPersonalDataModel.nameCard,
            editPersonalDataModel.isSellerUser, editPersonalDataModel.dni
        )).body() as EditPersonalDataResponse).let {response -> EditPersonalResult(true,
                response.data.moveCenter ?: false, response.error?.toErrorModel()) }


    /**
     * Uses executeStreamCall instead of executeCall, and hands the result to savePkpass under the
     * name "passbook". Whatever savePkpass returns is wrapped in FileUriModel.
     */
    override fun getDomainForMove(passbook: MoveRequest): DomainModel =
        FileUriModel(fileManager.savePkpass(executeStreamCall(
            apiServiceMW.getPassbook(passbook.passTypeId,
                sessionManager.userCode, passbook.serialNumber)), "passbook"))


    /**
     * Unlike the other reads here, no user code is sent for the card.
     */
    override fun getOnceCard(): OnceCardModel =
        (executeCall(apiServiceMW.getOnceCard()).body() as OnceCardResponse).toOnceCardModel()


    /**
     * Bank data, employment history, tax data and professional data below are each fetched by the
     * session's user code.
     */
    override fun getBankData(): BankDataModel =
        (executeCall(apiServiceMW.getBankData(sessionManager.userCode)).body() as GetBankDataResponse).toBankDataModel()


    override fun getEmploymentHistory(): EmploymentHistoryModel =
        (executeCall(apiServiceMW.getEmploymentHistory(sessionManager.userCode)).body() as EmploymentHistoryResponse).toEmploymentHistoryModel()


    override fun getTaxData(): TaxDataModel =
        (executeCall(apiServiceMW.getTaxData(sessionManager.userCode)).body() as TaxDataResponse).toTaxDataModel()


    /**
     * Professional data comes from the GalmeRex endpoint and is mapped from GalmeRexResponse.
     */
    override fun getProfessionalData(): ProfessionalDataModel =
            (executeCall(apiServiceMW.getGalmeRex(sessionManager.userCode))
                .body() as GalmeRexResponse).toProfessionalDataModel()


    /**
     * The request object is passed to the service unchanged, and the Error body is mapped to an
     * ErrorModel.
     */
    override fun moveCenter(request: MoveCenterRequest): DomainModel =
        (executeCall(apiServiceMW.transferCenterEmail(request)).body() as Error).toErrorModel()




}
