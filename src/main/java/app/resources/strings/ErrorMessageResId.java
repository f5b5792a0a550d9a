/*
 * Holds messageId; it is inlined, so changing it needs callers recompiled.
 */
package app.resources.strings;

public final class ErrorMessageResId {

    public static final int messageId = 2131820607;
}
