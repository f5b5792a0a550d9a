/*
 * Serializable pair of instant product lists, voluntary and required, both required at
 * construction.
 */
package es.valrelor.portalonce.domain.model

import java.io.Serializable

data class ProductInstantExpressDataModel (
    val voluntaryProducts: List<ProductInstantExpressModel>,
    val requiredProducts: List<ProductInstantExpressModel>
) : Serializable
