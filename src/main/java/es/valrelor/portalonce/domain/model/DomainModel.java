/*
 * Serves as the serializable base type that the domain models and error types extend.
 */
package es.valrelor.portalonce.domain.model;

import java.io.Serializable;

public class DomainModel implements Serializable {
}
