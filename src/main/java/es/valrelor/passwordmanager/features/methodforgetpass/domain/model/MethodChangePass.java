/*
 * Enumerates two recovery channels, SMS and email, each pairing a fixed code with a display text;
 * both values are set once by the constructor and read back through the two getters.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.domain.model;

public enum MethodChangePass {
    SMS("SMS", "SMS"), EMAIL("EMAIL", "Correo electrónico");

    private String code;
    private String value;

    MethodChangePass(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public final String getCode() {
        return code;
    }

    public final String getValue() {
        return value;
    }
}
