package app.domain.repository;

/**
 * Interfaz para leer y guardar las credenciales de navegación.
 */
public interface CredentialsApi {

    /**
     * Both the user and the password are read and written as plain strings, and every call may
     * throw.
     */
    String getUser() throws Exception;

    void saveUser(String param) throws Exception;

    String getPassword() throws Exception;

    void savePassword(String param) throws Exception;
}
