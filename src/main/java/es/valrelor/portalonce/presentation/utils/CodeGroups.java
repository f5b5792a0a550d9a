/*
 * Holds three fixed lists of code strings, two code groups and a list of product codes, each read
 * through a getter on the single INSTANCE.
 */
package es.valrelor.portalonce.presentation.utils;

public final class CodeGroups {

    /**
     * The constructor is private, so this is the only CodeGroups object, and because the arrays
     * are static every getter returns the same shared data.
     */
    public static final CodeGroups INSTANCE = new CodeGroups();

    private static final String[] groupOneCodes = {
            "042",
            "043",
            "048"
    };

    private static final String[] groupTwoCodes = {
            "045",
            "LSS"
    };

    private static final String[] productCodes = {
            "MC",
            "P1",
            "P2",
            "PC1",
            "PC2",
            "PC3",
            "P3",
            "G3",
            "G6",
            "P4",
            "LE",
            "PRI",
            "P5",
            "P6",
            "G4",
            "G5",
            "P7",
            "P8",
            "P9",
            "PEG",
            "PD1",
            "PD2",
            "PD3",
            "PD4",
            "PD5",
            "PRI",
    };

    private CodeGroups() {
    }

    /**
     * Returns the static array itself, not a copy, so an element written by one caller is seen by
     * every later caller of these getters.
     */
    public String[] getGroupOneCodes() {
        return this.groupOneCodes;
    }

    public String[] getGroupTwoCodes() {
        return this.groupTwoCodes;
    }

    public String[] getProductCodes() {
        return this.productCodes;
    }
}
