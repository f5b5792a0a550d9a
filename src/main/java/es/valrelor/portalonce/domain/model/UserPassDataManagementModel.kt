/*
 * Holds a user's identity and contact data; most fields are var, so they can be changed in place
 * after construction.
 */
package es.valrelor.portalonce.domain.model

/**
 * nif is the only non-null String; lastConectionDate, emailOfuscated and phoneMobileOfuscated are
 * val, so they cannot be reassigned.
 */
data class UserPassDataManagementModel(var uniqueCode: String?,
                                       var name: String?,
                                       var firstName: String?,
                                       var secondName: String?,
                                       var email: String?,
                                       var nif: String,
                                       var phoneMobile: String?,
                                       val lastConectionDate: String?,
                                       var errorMsgData: ErrorModel,
                                       val emailOfuscated: String?,
                                       val phoneMobileOfuscated: String?) : DomainModel()
