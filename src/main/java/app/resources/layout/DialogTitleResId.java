/*
 * Single compile-time constant; callers compile its value in directly.
 */
package app.resources.layout;

public final class DialogTitleResId {

    public static final int titleId = 2131886823;
}
