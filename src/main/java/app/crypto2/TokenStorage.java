/*
 * Contract for storing a single token string and reading it back.
 */
package app.crypto2;

public interface TokenStorage {
    void saveToken(String token);

    String getToken();
}
