/*
 * Wraps the single contract-type string the server returns under TipoContrato.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class ContractTypeResponse(
    @SerializedName("TipoContrato") val contractType: String
)
