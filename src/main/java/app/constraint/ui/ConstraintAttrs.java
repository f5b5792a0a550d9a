/*
 * Tables of attribute ids plus fixed positions into them, meant for obtainStyledAttributes.
 * ConstraintBarrier passes styleableAttrs to that call and compares each TypedArray.getIndex
 * result with styleableAttrsTypeIndex and styleableAttrsAllowsGoneWidgetIndex. A position constant
 * only has meaning relative to the array the TypedArray was obtained with. Each array is in
 * ascending order, which obtainStyledAttributes requires, and reordering, adding or removing an
 * entry shifts every later position the constants must match.
 */
package app.constraint.ui;

/**
 * Only static constants; there is no state or behaviour here.
 */
public final class ConstraintAttrs {

    /**
     * Sixty ascending ids; a TypedArray obtained with this array reports index i for the entry at
     * position i, so position 0 is 16842948 and position 59 is 2130969042.
     */
    public static final int[] styleableAttrs = new int[] {
            16842948, 16843039, 16843040, 16843071, 16843072, 2130968645, 2130968646, 2130968697, 2130968768,
            2130968769, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012,
            2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
            2130969029, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969039, 2130969042
    };

    /**
     * Constants named styleableAttrsIndexN hold N, with values from 0 to 59, so each is a valid
     * position in the 60-entry styleableAttrs.
     */
    public static final int styleableAttrsIndex0 = 0;

    public static final int styleableAttrsIndex1 = 1;

    public static final int styleableAttrsIndex2 = 2;

    public static final int styleableAttrsIndex3 = 3;

    public static final int styleableAttrsIndex4 = 4;

    /**
     * Position 5 of styleableAttrs, which ConstraintBarrier reads as a boolean for
     * setAllowsGoneWidget.
     */
    public static final int styleableAttrsAllowsGoneWidgetIndex = 5;

    /**
     * ConstraintBarrier.init passes the int at this position to setType, which maps 5 and 6 to 0
     * or 1 by layout direction, so 5 becomes 0 left-to-right and 1 right-to-left.
     */
    public static final int styleableAttrsTypeIndex = 6;

    public static final int styleableAttrsIndex8 = 8;

    public static final int styleableAttrsIndex9 = 9;

    public static final int styleableAttrsIndex10 = 10;

    /**
     * Constants named barrierAttrsIndexN hold N, with values from 0 to 79, which fit the 80
     * entries of barrierAttrs; they are declared interleaved with the styleableAttrs series, and
     * declaration order has no effect.
     */
    public static final int barrierAttrsIndex0 = 0;

    /**
     * Equal values in the two series, such as 58 here and styleableAttrsIndex58, are separate
     * positions; each picks a different id depending on which array the TypedArray came from.
     */
    public static final int barrierAttrsIndex58 = 58;

    public static final int styleableAttrsIndex11 = 11;

    public static final int barrierAttrsIndex1 = 1;

    public static final int barrierAttrsIndex59 = 59;

    public static final int styleableAttrsIndex12 = 12;

    public static final int barrierAttrsIndex2 = 2;

    public static final int barrierAttrsIndex60 = 60;

    public static final int styleableAttrsIndex13 = 13;

    public static final int barrierAttrsIndex3 = 3;

    public static final int barrierAttrsIndex61 = 61;

    public static final int styleableAttrsIndex14 = 14;

    public static final int barrierAttrsIndex4 = 4;

    public static final int barrierAttrsIndex62 = 62;

    public static final int styleableAttrsIndex15 = 15;

    public static final int barrierAttrsIndex5 = 5;

    public static final int barrierAttrsIndex63 = 63;

    public static final int styleableAttrsIndex16 = 16;

    public static final int barrierAttrsIndex6 = 6;

    public static final int barrierAttrsIndex64 = 64;

    public static final int styleableAttrsIndex17 = 17;

    public static final int barrierAttrsIndex7 = 7;

    public static final int barrierAttrsIndex65 = 65;

    public static final int styleableAttrsIndex18 = 18;

    public static final int barrierAttrsIndex8 = 8;

    public static final int barrierAttrsIndex66 = 66;

    public static final int styleableAttrsIndex19 = 19;

    /**
     * The series continues at 13; positions 9 to 12 of barrierAttrs have no constant in this
     * class.
     */
    public static final int barrierAttrsIndex13 = 13;

    public static final int barrierAttrsIndex67 = 67;

    public static final int styleableAttrsIndex20 = 20;

    public static final int barrierAttrsIndex14 = 14;

    public static final int barrierAttrsIndex68 = 68;

    public static final int styleableAttrsIndex21 = 21;

    public static final int barrierAttrsIndex15 = 15;

    public static final int barrierAttrsIndex69 = 69;

    public static final int styleableAttrsIndex22 = 22;

    public static final int barrierAttrsIndex16 = 16;

    public static final int barrierAttrsIndex70 = 70;

    public static final int styleableAttrsIndex23 = 23;

    public static final int barrierAttrsIndex17 = 17;

    public static final int barrierAttrsIndex71 = 71;

    public static final int styleableAttrsIndex24 = 24;

    public static final int barrierAttrsIndex18 = 18;

    public static final int barrierAttrsIndex72 = 72;

    public static final int styleableAttrsIndex25 = 25;

    public static final int barrierAttrsIndex19 = 19;

    public static final int barrierAttrsIndex73 = 73;

    public static final int styleableAttrsIndex26 = 26;

    public static final int barrierAttrsIndex20 = 20;

    public static final int barrierAttrsIndex74 = 74;

    public static final int styleableAttrsIndex27 = 27;

    public static final int barrierAttrsIndex21 = 21;

    public static final int barrierAttrsIndex75 = 75;

    public static final int styleableAttrsIndex28 = 28;

    public static final int barrierAttrsIndex22 = 22;

    public static final int barrierAttrsIndex76 = 76;

    public static final int styleableAttrsIndex29 = 29;

    public static final int barrierAttrsIndex23 = 23;

    public static final int barrierAttrsIndex77 = 77;

    public static final int styleableAttrsIndex30 = 30;

    public static final int barrierAttrsIndex24 = 24;

    public static final int barrierAttrsIndex78 = 78;

    public static final int styleableAttrsIndex31 = 31;

    public static final int barrierAttrsIndex25 = 25;

    /**
     * Highest value in this series, the last entry of the 80-entry barrierAttrs.
     */
    public static final int barrierAttrsIndex79 = 79;

    public static final int styleableAttrsIndex32 = 32;

    public static final int barrierAttrsIndex26 = 26;

    public static final int styleableAttrsIndex33 = 33;

    public static final int barrierAttrsIndex27 = 27;

    public static final int styleableAttrsIndex34 = 34;

    public static final int barrierAttrsIndex28 = 28;

    public static final int styleableAttrsIndex35 = 35;

    public static final int barrierAttrsIndex29 = 29;

    public static final int styleableAttrsIndex36 = 36;

    public static final int barrierAttrsIndex30 = 30;

    public static final int styleableAttrsIndex37 = 37;

    /**
     * The series continues at 33; positions 31 and 32 have no constant in this class.
     */
    public static final int barrierAttrsIndex33 = 33;

    public static final int styleableAttrsIndex38 = 38;

    public static final int barrierAttrsIndex34 = 34;

    public static final int styleableAttrsIndex39 = 39;

    public static final int barrierAttrsIndex35 = 35;

    public static final int styleableAttrsIndex40 = 40;

    public static final int barrierAttrsIndex36 = 36;

    public static final int styleableAttrsIndex41 = 41;

    public static final int barrierAttrsIndex37 = 37;

    public static final int styleableAttrsIndex42 = 42;

    public static final int barrierAttrsIndex38 = 38;

    public static final int styleableAttrsIndex43 = 43;

    public static final int barrierAttrsIndex39 = 39;

    public static final int styleableAttrsIndex44 = 44;

    public static final int barrierAttrsIndex40 = 40;

    public static final int styleableAttrsIndex45 = 45;

    public static final int barrierAttrsIndex41 = 41;

    public static final int styleableAttrsIndex46 = 46;

    public static final int barrierAttrsIndex42 = 42;

    public static final int styleableAttrsIndex47 = 47;

    public static final int barrierAttrsIndex43 = 43;

    public static final int styleableAttrsIndex48 = 48;

    public static final int barrierAttrsIndex44 = 44;

    public static final int styleableAttrsIndex49 = 49;

    public static final int barrierAttrsIndex45 = 45;

    public static final int styleableAttrsIndex50 = 50;

    public static final int barrierAttrsIndex46 = 46;

    public static final int styleableAttrsIndex51 = 51;

    public static final int barrierAttrsIndex47 = 47;

    public static final int styleableAttrsIndex52 = 52;

    public static final int barrierAttrsIndex48 = 48;

    public static final int styleableAttrsIndex53 = 53;

    public static final int barrierAttrsIndex49 = 49;

    public static final int styleableAttrsIndex54 = 54;

    public static final int barrierAttrsIndex50 = 50;

    public static final int styleableAttrsIndex55 = 55;

    public static final int barrierAttrsIndex51 = 51;

    public static final int styleableAttrsIndex56 = 56;

    public static final int barrierAttrsIndex52 = 52;

    public static final int styleableAttrsIndex57 = 57;

    public static final int barrierAttrsIndex53 = 53;

    public static final int styleableAttrsIndex58 = 58;

    public static final int barrierAttrsIndex54 = 54;

    /**
     * Last position of the 60-entry styleableAttrs.
     */
    public static final int styleableAttrsIndex59 = 59;

    public static final int barrierAttrsIndex55 = 55;

    public static final int barrierAttrsIndex56 = 56;

    public static final int barrierAttrsIndex57 = 57;

    /**
     * Two ascending ids; this class declares no position constants for this array.
     */
    public static final int[] helperAttrs = new int[] {
            2130968770, 2130968845
    };

    /**
     * Eighty ascending ids sharing many values with styleableAttrs but at different positions:
     * 16843039 is position 1 in styleableAttrs and position 9 here, so indices from one array
     * cannot be used with the other.
     */
    public static final int[] barrierAttrs = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968645, 2130968646,
            2130968697, 2130968769, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
            2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003,
            2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969039
    };

    /**
     * One id, the same value found at position 0 of both styleableAttrs and barrierAttrs, so a
     * TypedArray obtained with it has only index 0.
     */
    public static final int[] defaultAttrs = new int[] {
            16842948
    };
}
