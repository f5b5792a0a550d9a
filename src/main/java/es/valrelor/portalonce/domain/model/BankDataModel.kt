/*
 * Groups a bank account's IBAN, entity and office numbers and names, dc, account number and
 * payment method.
 */
package es.valrelor.portalonce.domain.model

data class BankDataModel(
    val iban: String,
    val entityNumber: String,
    val entityName: String,
    val officeNumber: String,
    val officeName: String,
    val dc: String,
    val numberAccount: String,
    val methodPay: MethodPayBank
) : DomainModel()
