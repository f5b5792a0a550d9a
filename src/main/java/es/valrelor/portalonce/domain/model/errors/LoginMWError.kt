/*
 * A login error that carries only a message, which defaults to an empty string.
 */
package es.valrelor.portalonce.domain.model.errors

import es.valrelor.portalonce.domain.model.DomainModel

class LoginMWError (val message: String = ""): DomainModel()
