package es.valrelor.portalonce.data.api.model.withholdingcertificate

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * @property error - Any error
 * @property importeIntregroReintegrado - In tags: <ImporteIntregroReintegrado>
 * @property ejercicioPercepcion - In tags: <EjercicioPercepcion>
 */
data class Reintegro(
    @SerializedName("EjercicioPercepcion")
    val ejercicioPercepcion: String?=null,

    @SerializedName("Error")
    val error: Error?=null,

    @SerializedName("ImporteIntregroReintegrado")
    val importeIntregroReintegrado: String?=null
) : DomainModel() {
}
