/*
 * Pairs a pending-days count, kept as a string, with a required, non-null error.
 */
package es.valrelor.portalonce.domain.model

class HolidaysVendorPendingDaysModel (
    val days: String,
    val error: ErrorModel
): DomainModel()
