/*
 * Gson model that holds one string result from the "Response" key.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

class ModelResponse(

    @SerializedName("Response")
    val response: String? = ""
)
