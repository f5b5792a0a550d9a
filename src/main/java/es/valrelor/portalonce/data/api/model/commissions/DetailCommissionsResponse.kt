/*
 * Gson maps a commission detail reply onto nullable strings and a TotalComisionVariable list.
 * Every field defaults to null, so a missing key leaves null, and the amounts stay text for
 * callers to parse.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName

data class DetailCommissionsResponse(

    @SerializedName(value = "periodo")
    val periodo: String? = null,

    @SerializedName(value = "tipoNomina")
    val tipoNomina: String? = null,

    @SerializedName(value = "TramoVentas")
    val tramoVentas: List<TotalComisionVariable>? = null,

    @SerializedName(value = "ventaAltoPorcentaje", alternate = ["VentaAltoPo"])
    val ventaAltoPorcentaje: String? = null,

    @SerializedName(value = "ventaMinima", alternate = ["VentaMinima"])
    val ventaMinima: String? = null,

    @SerializedName(value = "VentaRestoProd")
    val ventaRestoProd: String? = null,

    @SerializedName(value = "VentaTotal")
    val ventaTotal: String? = null,

    @SerializedName(value = "ventaUmbral", alternate = ["VentaUmbral"])
    val ventaUmbral: String? = null
)
