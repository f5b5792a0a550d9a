/*
 * One security question and its answer; both are nullable and default to empty strings.
 */
package es.valrelor.portalonce.domain.model

data class SecureQuestionsModel(val secureQuestion: String? = "", val secureAnswer: String? = "") :
    DomainModel()
