/*
 * Static max, min, clamping and progression helpers, each a stateless one-line forward.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * The comparison and range helpers ProgressionsKt forwards to, backed by java.lang.Math and the
 * Kotlin ranges library.
 */
public class ProgressionsBase {
  public static int b(int a, int b) {
    return Math.max(a, b);
  }

  public static long c(long a, long b) {
    return Math.max(a, b);
  }

  public static int d(int a, int b) {
    return Math.min(a, b);
  }

  public static long e(long a, long b) {
    return Math.min(a, b);
  }

  /**
   * Clamps the value into the closed range: f(15, 0, 10) is 10 and f(-3, 0, 10) is 0. It throws
   * IllegalArgumentException if minimumValue exceeds maximumValue.
   */
  public static int f(int value, int minimumValue, int maximumValue) {
    return RangesKt.coerceIn(value, minimumValue, maximumValue);
  }

  public static IntProgression g(int from, int to) {
    return RangesKt.downTo(from, to);
  }

  /**
   * The step must be positive, or IllegalArgumentException is thrown; h(g(10, 1), 3) yields 10, 7,
   * 4, 1.
   */
  public static IntProgression h(IntProgression receiver, int step) {
    return RangesKt.step(receiver, step);
  }

  public static IntRange i(int from, int to) {
    return RangesKt.until(from, to);
  }
}
