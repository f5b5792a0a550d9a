/*
 * Pairs a text result with its ErrorModel in one DomainModel.
 */
package es.valrelor.portalonce.domain.model

data class PaySheetRequestSolicModel(val text: String, val errorModel: ErrorModel) : DomainModel()
