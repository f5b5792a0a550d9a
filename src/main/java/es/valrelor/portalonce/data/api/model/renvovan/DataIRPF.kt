/*
 * Holds an IRPF summary read from JSON. Gson binds each property to the key named in its
 * SerializedName annotation rather than to the Kotlin name.
 */
package es.valrelor.portalonce.data.api.model.renvovan

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class DataIRPF(
    @SerializedName(value = "IdMostrar")
    val idMostrar: String? = null,
    @SerializedName(value = "MsgMostrar")
    val msgMostrar: String? = null,
    @SerializedName(value = "IRPFCalculado")
    val calculatedIRPF: String? = null,
    @SerializedName(value = "IRPFAplicado")
    val applyIRPF: String? = null,
    @SerializedName(value = "info")
    val info: String? = null
)
