/*
 * Copies the card code in decimal and hexadecimal form from the data block, and converts the error
 * only when present.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.oncecard.OnceCardResponse
import es.valrelor.portalonce.domain.model.OnceCardModel

@JvmName("OnceCardResponseToDomain")
fun OnceCardResponse.toOnceCardModel() =
    OnceCardModel(
        codDec = this.data.codDec,
        codHex= this.data.codHex,
        error = this.error?.toErrorModel()
    )
