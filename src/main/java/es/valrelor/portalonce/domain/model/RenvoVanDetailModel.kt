/*
 * Holds the details of one request as nullable strings, so any field the source leaves out stays
 * null, alongside a non-null ErrorModel.
 */
package es.valrelor.portalonce.domain.model

data class RenvoVanDetailModel(val irpf: String?,
                                           val codeRequest: String?,
                                           val typeRequest: String?,
                                           val dateRequest: String?,
                                           val statusRequest: String?,
                                           val observations: String?,
                                           val error: ErrorModel) : DomainModel()
