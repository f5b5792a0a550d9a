/*
 * Three ids assigned in a static block. Because of that they are not compile-time constants, so
 * callers read them at run time instead of inlining them.
 */
package attrs;

public final class StringResourceIds {
    public static final int titleStringId;
    public static final int messageStringId;
    public static final int buttonStringId;

    static {
        titleStringId = 2131296635;
        messageStringId = 2131297020;
        buttonStringId = 2131297534;
    }
}
