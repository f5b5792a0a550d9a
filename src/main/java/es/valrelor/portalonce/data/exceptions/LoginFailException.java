/*
 * Declares a checked exception with only a no-argument constructor and no message.
 */
package es.valrelor.portalonce.data.exceptions;

public final class LoginFailException extends Exception {

    public LoginFailException() {
        super();
    }
}
