package es.valrelor.portalonce.data.api.model.withholdingcertificate

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * @property concepto - In tags: <Concepto>
 * @property error - In tags: <Error>
 * @property ingresosCuentaEfectuados - In tags: <IngresosCuentaEfectuados>
 * @property ingresosCuentaRepercutidos - In tags: <IngresosCuentaRepercutidos>
 * @property valoracion - In tags: <Valoracion>
 */

data class RetribEspecie(
    @SerializedName("Concepto")
    val concepto: String?=null,

    @SerializedName("Error")
    val error: Error?=null,

    @SerializedName("IngresosCuentaEfectuados")
    val ingresosCuentaEfectuados: String?=null,

    @SerializedName("IngresosCuentaRepercutidos")
    val ingresosCuentaRepercutidos: String?=null,

    @SerializedName("Valoracion")
    val valoracion: String?=null
) : DomainModel() {
}
