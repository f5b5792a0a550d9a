/*
 * Holds fixed attribute-id arrays and the index constants used to read positions within them.
 * firstAltSlot and secondAltSlot repeat the values 0 and 1 of firstSlot and secondSlot. The arrays
 * are final references, but their elements can still be changed by any code that reads the field.
 */
package attrs;

public final class ComponentStyleables {
    public static final int firstSlot = 0;
    public static final int secondSlot = 1;
    public static final int thirdSlot = 2;
    public static final int firstAltSlot = 0;
    public static final int secondAltSlot = 1;
    public static final int[] dialogAttrs = new int[]{16843173, 16843551, 2130968617};
    public static final int[] sheetAttrs = new int[]{
            2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898
    };
    public static final int[] cardAttrs = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968891, 2130968899, 2130968900,
            2130968901, 2130969330
    };
    public static final int[] tabAttrs = new int[]{16842755, 16842960, 16842961};
    /**
     * Contains the first and third entries of tabAttrs, in the same order.
     */
    public static final int[] headerAttrs = new int[]{16842755, 16842961};
    public static final int[] menuAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    public static final int[] switchAttrs = new int[]{16843173, 16844052};
}
