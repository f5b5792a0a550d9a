/*
 * Holds a server error body whose JSON keys code and error map onto the two fields through Gson
 * annotations, using the no-argument constructor.
 */
package es.valrelor.portalonce.data.api.model;

import com.google.gson.annotations.SerializedName;

public final class ServerErrorMW {

    @SerializedName("code")
    private String code;
    @SerializedName("error")
    private String error;
    public ServerErrorMW() {
    }

    public final String getCode() {
        return code;
    }

    public final String getError() {
        return error;
    }

    /**
     * Gives the same value as getError, since the message is stored in the error field.
     */
    public final String getMessage() {
        return error;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setError(String error) {
        this.error = error;
    }
}
