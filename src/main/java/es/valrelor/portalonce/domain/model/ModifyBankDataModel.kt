/*
 * Carries an IBAN, observations, private query fields and a non-null ErrorModel, and declares no
 * equals or hashCode of its own.
 */
package es.valrelor.portalonce.domain.model

class ModifyBankDataModel(
        val iban: String?,
        val observations: String?,
        private val codeQuery: String?,
        private val typeQuery: String?,
        private val dateQuery: String?,
        private val statusQuery: String?,
        val errorModel: ErrorModel) : DomainModel()
