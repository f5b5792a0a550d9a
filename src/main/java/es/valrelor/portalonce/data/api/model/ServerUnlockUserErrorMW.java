/*
 * Holds a server error body for an unlock-user response, filled by Gson: a code, a message, an
 * unlockable flag and a phones payload.
 */
package es.valrelor.portalonce.data.api.model;

import com.google.gson.annotations.SerializedName;

import es.valrelor.passwordmanager.features.dataforgetpass.data.model.PhoneCauResponse;

public final class ServerUnlockUserErrorMW {

    @SerializedName("code")
    private String code;
    /**
     * The JSON key is msg, yet the field and both getError and getMessage expose it under the name
     * error.
     */
    @SerializedName("msg")
    private String error;
    /**
     * Boxed Boolean, so it stays null when the key is absent from the body; callers unboxing it
     * must allow for that.
     */
    @SerializedName("unlockable")
    private Boolean unlockable;
    @SerializedName("phones")
    private PhoneCauResponse phones;

    public ServerUnlockUserErrorMW() {

    }

    public final String getCode() {
        return code;
    }

    public final String getError() {
        return error;
    }

    public final String getMessage() {
        return error;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setUnlockable(Boolean unlockable) {
        this.unlockable = unlockable;
    }

    public final Boolean getUnlockable() {
        return unlockable;
    }

    public final PhoneCauResponse getPhones() {
        return phones;
    }
}
