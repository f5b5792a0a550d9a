/*
 * Declares how session and login data are stored, read and cleared. It saves the user name, secret
 * and credentials, and it reads stored values and login results. It clears the user, the login
 * data, the secrets or the whole session. Only refreshSession and loginUser declare throws
 * Exception.
 */
package app.domain.repository;

import app.domain.request.LoginCredentials;

import es.valrelor.portalonce.domain.model.LoginInfoModel;
import es.valrelor.portalonce.domain.model.LoginManagementModel;
import es.valrelor.portalonce.domain.model.UserLogin;
import es.valrelor.portalonce.domain.model.result.LoginResult;
import es.valrelor.portalonce.domain.model.result.LogoutResult;

/**
 * Interfaz de la capa de datos de sesión.
 */
public interface SessionApi {

    LoginManagementModel getLoginManagementState();

    void saveUserName(String userName);

    void saveSecret(String password);

    boolean isSessionActive();

    LoginResult getLoginResult();

    LogoutResult clearSession();

    boolean isRemembered();

    void saveUser(LoginCredentials credentials);

    LoginInfoModel getLoginInfo();

    String getStoredUserName();

    LoginResult getLastLoginResult();

    void clearUser();

    void refreshSession() throws Exception;

    UserLogin getUserLogin();

    void clearLoginData();

    String getStoredNif();

    void clearSecrets();

    /**
     * Takes the same LoginCredentials type that saveUser accepts and returns a UserLogin.
     */
    UserLogin loginUser(LoginCredentials params) throws Exception;
}
