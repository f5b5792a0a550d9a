/*
 * Holds fixed attribute-id arrays and index constants. Several arrays repeat each other exactly:
 * layoutAttrs and frameAttrs are identical. iconAttrs, chipAttrs, spinnerAttrs, toolbarAttrs and
 * buttonAttrs match dialogAttrs, sheetAttrs, cardAttrs, menuAttrs and switchAttrs in
 * ComponentStyleables, value for value. Changing one copy leaves the others as they were.
 */
package theme;

public final class ThemeStyleables {
    /**
     * The first six indices run from 0 to 5, the Alt pair from 0 to 1, and the Mode group from 0
     * to 3. Groups reuse the same numbers.
     */
    public static final int firstIndex = 0;
    public static final int secondIndex = 1;
    public static final int thirdIndex = 2;
    public static final int fourthIndex = 3;
    public static final int fifthIndex = 4;
    public static final int sixthIndex = 5;
    public static final int firstAltIndex = 0;
    public static final int secondAltIndex = 1;
    public static final int firstModeIndex = 0;
    public static final int secondModeIndex = 1;
    public static final int thirdModeIndex = 2;
    public static final int fourthModeIndex = 3;
    public static final int[] layoutAttrs = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] textAttrs = new int[]{16842960, 16843161};
    public static final int[] lineAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] iconAttrs = new int[]{16843173, 16843551, 2130968617};
    public static final int[] chipAttrs = new int[]{
            2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898
    };
    public static final int[] spinnerAttrs = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968891, 2130968899, 2130968900,
            2130968901, 2130969330
    };
    public static final int[] toolbarAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    public static final int[] buttonAttrs = new int[]{16843173, 16844052};
    public static final int[] frameAttrs = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Its only value is the last entry of textAttrs and the first entry of lineAttrs.
     */
    public static final int[] badgeAttrs = new int[]{16843161};
}
