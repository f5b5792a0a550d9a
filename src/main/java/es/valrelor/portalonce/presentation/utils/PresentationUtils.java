/*
 * Declares a final utility class that has no members.
 */
package es.valrelor.portalonce.presentation.utils;

public final class PresentationUtils {

}
