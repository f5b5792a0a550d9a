/*
 * Describes a blocked user by whether it can be unlocked, plus a phone string.
 */
package es.valrelor.portalonce.domain.model.errors

import es.valrelor.portalonce.domain.model.DomainModel

class BlockedUserError (val unlockable: Boolean,
                        val phoneCau: String) : DomainModel()
