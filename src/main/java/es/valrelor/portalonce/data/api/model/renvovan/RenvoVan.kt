/*
 * Pairs a unique code with a requested IRPF value under Gson keys; codUnico is a var and can be
 * reassigned.
 */
package es.valrelor.portalonce.data.api.model.renvovan

import com.google.gson.annotations.SerializedName

data class RenvoVan(
    @SerializedName(value = "CodUnico")
    var codUnico: String,
    @SerializedName(value = "IRPFSolicitado")
    val newIRPF: String
)
