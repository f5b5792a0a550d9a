/*
 * Hands out the wrapped sequence's iterator once: getAndSet clears the reference atomically, so
 * only one caller gets it, even across threads, and any later call throws.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

internal class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
   private val sequenceRef = AtomicReference(sequence)

   override fun iterator(): Iterator<T> {
      val sequence = sequenceRef.getAndSet(null)
         ?: throw IllegalStateException("This sequence can be consumed only once.")

      return sequence.iterator()
   }
}
