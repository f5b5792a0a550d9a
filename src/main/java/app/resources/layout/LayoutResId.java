/*
 * Holds layoutId, a constant int that callers inline when compiled.
 */
package app.resources.layout;

public final class LayoutResId {

    public static final int layoutId = 2130968785;
}
