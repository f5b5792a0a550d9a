package es.valrelor.portalonce.data.api.model.withholdingcertificate

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.domain.model.DomainModel

/**
 * @property descripcionTipoPlan - In tags: <DescripcionTipoPlan>
 * @property plantillaHTML - In tags: <PlantillaHTML>
 * @property tipoPlan - In tags: <TipoPlan>
 */
data class Tipo(
    @SerializedName("DescripcionTipoPlan")
    val descripcionTipoPlan: Any?=null,

    @SerializedName("PlantillaHTML")
    val plantillaHTML: Any?=null,

    @SerializedName("TipoPlan")
    val tipoPlan: String?=null
): DomainModel() {
}
