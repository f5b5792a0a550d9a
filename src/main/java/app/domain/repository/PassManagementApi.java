/*
 * Declares password-management calls: two setters that send a request object and return the
 * resulting model, and two reads. One read returns secure-key HTML texts and the other returns
 * user password data chosen by a String key. All four may throw Exception.
 */
package app.domain.repository;

import app.domain.request.SetPassSendMethodRequest;
import app.domain.request.SetQuestionPassRequest;

import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel;
import es.valrelor.portalonce.domain.model.SetPassSendMethodModel;
import es.valrelor.portalonce.domain.model.SetQuestionPassManagementModel;
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel;

/**
 * Interfaz de la capa de datos de gestión de contraseñas.
 */
public interface PassManagementApi {

    SetQuestionPassManagementModel setQuestionPassManagement(SetQuestionPassRequest request) throws Exception;

    SecureKeyHtmlTextsModel getSecureKeyHtmlTexts() throws Exception;

    UserPassDataManagementModel getUserPassData(String key) throws Exception;

    SetPassSendMethodModel setPassSendMethod(SetPassSendMethodRequest request) throws Exception;
}
