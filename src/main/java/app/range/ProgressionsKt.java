/*
 * Static helpers over int and long values and int progressions, each forwarding its arguments
 * unchanged to one static method of ProgressionsBase, which it extends, and returning that result.
 * How edge cases, empty ranges or a zero step are handled depends wholly on ProgressionsBase.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ProgressionsKt extends ProgressionsBase {
  public static int maxOf(int a, int b) {
    return ProgressionsBase.b(a, b);
  }

  public static long maxOf2(long a, long b) {
    return ProgressionsBase.c(a, b);
  }

  public static int minOf(int a, int b) {
    return ProgressionsBase.d(a, b);
  }

  public static long minOf2(long a, long b) {
    return ProgressionsBase.e(a, b);
  }

  public static int coerceIn(int value, int minimumValue, int maximumValue) {
    return ProgressionsBase.f(value, minimumValue, maximumValue);
  }

  public static IntProgression downTo(int from, int to) {
    return ProgressionsBase.g(from, to);
  }

  public static IntProgression step(IntProgression receiver, int step) {
    return ProgressionsBase.h(receiver, step);
  }

  public static IntRange until(int from, int to) {
    return ProgressionsBase.i(from, to);
  }
}
