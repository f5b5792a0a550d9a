/*
 * Holds four login strings, each defaulting to empty rather than null.
 */
package es.valrelor.portalonce.domain.model

data class UserLogin(val username: String= "",
                     val fullname: String ="",
                     val uniqueCode: String="",
                     val lefttries: String ="") : DomainModel()
