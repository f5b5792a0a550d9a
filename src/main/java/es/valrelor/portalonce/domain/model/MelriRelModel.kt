/*
 * Carries one pay-sheet request: type, request and advance dates, accrual, requested and agreed
 * amounts, payment way, IBAN and observations, all nullable.
 */
package es.valrelor.portalonce.domain.model

/**
 * The four query fields are private, so only this class can read them, and the class compares by
 * reference.
 */
class MelriRelModel (
    val descriptionTypePaySheet: String?,
    val dateRequestsPaySheet: String?,
    val dateAdvance: String?,
    val accrual: String?,
    val amountRequested: String?,
    val amountAgreed: String?,
    val wayToPay: String?,
    val iban: String?,
    val observations: String?,
    private val codeQuery: String?,
    private val typeQuery: String?,
    private val dateQuery: String?,
    private val statusQuery: String?,
    val errorModel: ErrorModel
) : DomainModel()
