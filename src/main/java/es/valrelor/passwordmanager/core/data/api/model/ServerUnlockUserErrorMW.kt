/*
 * Gson model of an unlock-user error response: JSON "msg" maps to error, unlockable is null when
 * absent, and phones holds the returned phone data.
 */
package es.valrelor.passwordmanager.core.data.api.model

import com.google.gson.annotations.SerializedName
import es.valrelor.passwordmanager.features.dataforgetpass.data.model.PhoneCauResponse

class ServerUnlockUserErrorMW (
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("msg")
    val error: String? = null,
    @SerializedName("unlockable")
    val unlockable: Boolean? = null,
    @SerializedName("phones")
    val phones: PhoneCauResponse
)
