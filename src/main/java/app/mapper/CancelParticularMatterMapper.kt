/*
 * Maps a particular-matters response into a domain model, converting each list item with the item
 * mapper and carrying over the converted error and the text unchanged.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.cancelparticularmatter.CancelParticularMatterResponse
import es.valrelor.portalonce.data.api.model.cancelparticularmatter.ParticularMattersItemResponse
import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel
import es.valrelor.portalonce.domain.model.CancelParticularMatterModel

fun ParticularMattersItemResponse.toCancelParticularMatterItemModel(): CancelParticularMatterItemModel {
    return CancelParticularMatterItemModel(
        dateStart = this.dateStart,
        dateEnd = this.dateEnd,
        codeRequest = this.codeRequest,
        typeRequest = this.typeRequest
    )
}

fun CancelParticularMatterResponse.toCancelParticularMatterModel(): CancelParticularMatterModel {
    // The error is converted whether or not data is present.
    val error = this.error.toErrorModel()
    // A null data or null particularMatterList becomes an empty ArrayList, so
    // particularMattersList is never null; otherwise the mapped items are copied into a mutable
    // list.
    return CancelParticularMatterModel(
        particularMattersList = this.data?.particularMatterList?.map { it.toCancelParticularMatterItemModel() }
            ?.toMutableList() ?: arrayListOf(),
        errorModel = error,
        text = this.text
    )
}
