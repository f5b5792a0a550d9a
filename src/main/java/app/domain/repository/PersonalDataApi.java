/*
 * Declares reads of person, card, employment, professional, tax and bank data, plus several calls
 * that return a DomainModel for edit, move and key-based requests. Every method may throw
 * Exception, and none takes more than two arguments.
 */
package app.domain.repository;

import app.domain.request.EditPersonalDataModel;
import app.domain.request.MoveRequest;

import es.valrelor.portalonce.data.api.model.personaldata.MoveCenterRequest;
import es.valrelor.portalonce.domain.model.BankDataModel;
import es.valrelor.portalonce.domain.model.DomainModel;
import es.valrelor.portalonce.domain.model.EmploymentHistoryModel;
import es.valrelor.portalonce.domain.model.OnceCardModel;
import es.valrelor.portalonce.domain.model.PersonModel;
import es.valrelor.portalonce.domain.model.ProfessionalDataModel;
import es.valrelor.portalonce.domain.model.TaxDataModel;

public interface PersonalDataApi {

    PersonModel getPerson() throws Exception;

    DomainModel getDomainForCard(EditPersonalDataModel params) throws Exception;

    OnceCardModel getOnceCard() throws Exception;

    /**
     * moveCenter takes a MoveCenterRequest while getDomainForMove takes a MoveRequest. Both return
     * DomainModel, so only the request type separates them.
     */
    DomainModel moveCenter(MoveCenterRequest params) throws Exception;

    EmploymentHistoryModel getEmploymentHistory() throws Exception;

    DomainModel getDomainForMove(MoveRequest params) throws Exception;

    ProfessionalDataModel getProfessionalData() throws Exception;

    TaxDataModel getTaxData() throws Exception;

    DomainModel getDomainByPair(String first, String second) throws Exception;

    DomainModel getDomainById(String key) throws Exception;

    BankDataModel getBankData() throws Exception;
}
