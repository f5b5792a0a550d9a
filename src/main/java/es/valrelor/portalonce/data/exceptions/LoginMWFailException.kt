/*
 * Failure carrying only a message, which Interactor passes to sessionMWExpired.
 */
package es.valrelor.portalonce.data.exceptions

class LoginMWFailException(message: String) : Exception(message)
