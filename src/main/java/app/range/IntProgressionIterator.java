/*
 * Walks an int progression from first toward last by step, answering hasNext from a flag that the
 * constructor sets and nextInt clears.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
  private final int last;
  private boolean hasNext;
  private int next;
  private final int step;

  public IntProgressionIterator(int first, int last, int step) {
    this.step = step;
    this.last = last;
    if (this.step > 0) {
      this.hasNext = (first <= last);
    } else {
      this.hasNext = (first >= last);
    }
    // An empty progression starts at last, so the first nextInt() throws.
    this.next = hasNext ? first : last;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public int nextInt() {
    int value = next;
    // Stopping relies on next landing exactly on last: first 1, last 7, step 3 yields 1, 4, 7,
    // then clears hasNext.
    if (value == last) {
      if (!hasNext) {
        throw new NoSuchElementException();
      }
      hasNext = false;
    } else {
      next += step;
    }
    return value;
  }
}
