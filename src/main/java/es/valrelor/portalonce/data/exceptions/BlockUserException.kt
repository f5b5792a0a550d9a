/*
 * Signals a blocked user, whether it is unlockable, and a phoneCau value.
 */
package es.valrelor.portalonce.data.exceptions

class BlockUserException(var unlockable: Boolean, val phoneCau: String) : Exception()
