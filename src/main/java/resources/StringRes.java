/*
 * Compile-time int constant; callers inline it, so changing it means recompiling them.
 */
package resources;

public final class StringRes {
  public static final int value = 2131886313;
}
