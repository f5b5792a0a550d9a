/*
 * Groups a description and product code with a text total and separate global and individual book
 * lists, all required.
 */
package es.valrelor.portalonce.domain.model

data class StoreControlModel(
    val description: String,
    val productCode: String,
    val totalBooks: String,
    val globalBooks: List<GlobalBooksModel>,
    val individualBooks: List<IndividualBooksModel>
) : DomainModel()
