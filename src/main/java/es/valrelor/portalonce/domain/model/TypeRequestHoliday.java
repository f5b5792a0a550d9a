/*
 * Enumerates two request kinds, each carrying a fixed code string; NEWREQUEST.getTypeCode()
 * returns "NV".
 */
package es.valrelor.portalonce.domain.model;

public enum TypeRequestHoliday {

    NEWREQUEST("NV"),
    MODIFYREQUEST("NM");

    private final String typeCode;

    TypeRequestHoliday(String typeCode) {
        this.typeCode = typeCode;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }
}
