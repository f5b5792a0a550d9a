/*
 * Carries one cancel-particular-matter record with its type, dates and observations, plus an
 * ErrorModel; as a plain class, it compares by reference.
 */
package es.valrelor.portalonce.domain.model

class CancelParticularMatterDataModel (
    private val codeCPM: String?,
    val typeCPM: String?,
    val dateStartCPM: String?,
    val dateEndCPM: String?,
    val observations: String?,
    private val codeQuery: String?,
    private val typeQuery: String?,
    private val dateQuery: String?,
    private val statusQuery: String?,
    val errorModel: ErrorModel
) : DomainModel()
