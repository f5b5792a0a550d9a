/*
 * Declares an empty serializable domain type carrying no fields, identified by class.
 */
package es.valrelor.portalonce.domain.model.errors;

import es.valrelor.portalonce.domain.model.DomainModel;

public final class NoConnectionError extends DomainModel {
}
