/*
 * Declares reads of training history, of a certificate chosen by two strings, and of incidents
 * filtered by an IncidentRequestModel.
 */
package app.domain.repository;

import app.domain.request.IncidentRequestModel;

import es.valrelor.portalonce.domain.model.FormativeCertificateModel;
import es.valrelor.portalonce.domain.model.FormativeHistoryModel;
import es.valrelor.portalonce.domain.model.IncidentsModel;

/**
 * Interfaz de acceso a datos de formación.
 */
public interface FormativeApi {

    FormativeHistoryModel getFormativeHistory() throws Exception;

    /**
     * params1 and params2 are both String, so the compiler does not check their order.
     */
    FormativeCertificateModel getFormativeCertificate(String params1, String params2) throws Exception;

    IncidentsModel getIncidents(IncidentRequestModel params) throws Exception;
}
