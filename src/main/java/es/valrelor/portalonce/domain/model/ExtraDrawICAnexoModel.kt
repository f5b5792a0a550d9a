/*
 * Draw name with sales and percentage figures, all stored as non-null strings.
 */
package es.valrelor.portalonce.domain.model

data class ExtraDrawICAnexoModel(
    val drawName: String,
    val realSale: String,
    val equivalentSale: String,
    val percentage: String
) : DomainModel()
