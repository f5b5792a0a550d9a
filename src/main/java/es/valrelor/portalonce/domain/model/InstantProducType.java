/*
 * Enumerates two kinds, VOLUNTARY and REQUIRED, with no extra data attached.
 */
package es.valrelor.portalonce.domain.model;

public enum InstantProducType {
    VOLUNTARY, REQUIRED
}
