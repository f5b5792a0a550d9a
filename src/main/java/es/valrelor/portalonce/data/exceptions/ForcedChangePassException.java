/*
 * Declares a checked exception that carries no message, cause or extra fields.
 */
package es.valrelor.portalonce.data.exceptions;

public final class ForcedChangePassException extends Exception {

    public ForcedChangePassException() {
        super();
    }
}
