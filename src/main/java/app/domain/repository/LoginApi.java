/*
 * Declares login, logout, login-state and seller-user operations. Only refreshLogin and
 * loginWithToken declare throws Exception. The others report outcomes through their return types,
 * such as LoginResult, LogoutResult or the boolean from isLoggedIn.
 */
package app.domain.repository;

import es.valrelor.portalonce.domain.model.LoginManagementModel;
import es.valrelor.portalonce.domain.model.result.ErteLoanAvailableResult;
import es.valrelor.portalonce.domain.model.result.LoginResult;
import es.valrelor.portalonce.domain.model.result.LogoutResult;
import es.valrelor.portalonce.domain.model.result.SellerUserResult;

/**
 * Interfaz de la capa de datos de login.
 */
public interface LoginApi {

    SellerUserResult getSellerUser();

    boolean isLoggedIn();

    LogoutResult logout();

    LoginManagementModel getLoginManagement();

    LoginResult login();

    LoginManagementModel refreshLogin() throws Exception;

    ErteLoanAvailableResult getErteLoanAvailable();

    LoginManagementModel loginWithToken(String token) throws Exception;

}
