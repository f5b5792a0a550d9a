/*
 * Walks a long progression from first toward last by step, answering hasNext from a flag that the
 * constructor sets and nextLong clears.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
  private final long last;
  private boolean hasNext;
  private long next;
  private final long step;

  public LongProgressionIterator(long first, long last, long step) {
    this.step = step;
    this.last = last;
    if (this.step > 0) {
      this.hasNext = (first <= last);
    } else {
      this.hasNext = (first >= last);
    }
    // An empty progression starts at last, so the first nextLong() throws.
    this.next = hasNext ? first : last;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public long nextLong() {
    long value = next;
    // Stopping relies on next landing exactly on last: first 2, last 10, step 4 yields 2, 6, 10,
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
