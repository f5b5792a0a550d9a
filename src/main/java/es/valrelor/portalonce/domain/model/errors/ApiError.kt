/*
 * Holds an error message, empty by default, and an optional untyped payload that may be null.
 */
package es.valrelor.portalonce.domain.model.errors

import es.valrelor.portalonce.domain.model.DomainModel

class ApiError (val message: String = "",
                 val data: Any? = null) : DomainModel()
