/*
 * Exception carrying an API error message plus optional extra data.
 */
package es.valrelor.portalonce.data.exceptions

class ApiException(override var message: String, var optionalData: Any? = null) : Exception(message)
