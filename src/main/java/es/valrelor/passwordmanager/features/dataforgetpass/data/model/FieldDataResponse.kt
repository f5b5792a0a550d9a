package es.valrelor.passwordmanager.features.dataforgetpass.data.model

import com.google.gson.annotations.SerializedName

/**
 * The required and disabled flags arrive as strings, not booleans. Only value is read by the
 * mapper.
 */
data class FieldDataResponse(
    @SerializedName("value") val value: String,
    @SerializedName("required") val required: String,
    @SerializedName("disabled") val disabled: String,
    @SerializedName("label") val label: String,
)
