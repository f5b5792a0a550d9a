/*
 * Wraps a mutable HTML string, so article content can be replaced in place.
 */
package es.valrelor.portalonce.domain.model

data class ArticlesModel(
    var html: String,
) : DomainModel()
