/*
 * Pairs the raw bytes of a CV with a NIF string as one domain result.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class CVResult(
    val data: ByteArray,
    val nif: String,
): DomainModel()
