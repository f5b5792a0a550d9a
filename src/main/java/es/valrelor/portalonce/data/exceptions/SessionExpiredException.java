/*
 * Declares a checked exception that holds no message, cause or other state.
 */
package es.valrelor.portalonce.data.exceptions;

public final class SessionExpiredException extends Exception {

    public SessionExpiredException() {
        super();
    }
}
