/*
 * Lazily skips the first count elements of another sequence, and merges repeated drops into one
 * wrapper instead of nesting them.
 */
package app.sequence

internal class DropSequence<T>(
   private val sequence: Sequence<T>,
   private val count: Int
) : Sequence<T>, DroppableSequence<T> {

   init {
      require(count >= 0) { "count must be non-negative, but was $count." }
   }

   override fun drop(n: Int): Sequence<T> {
      // An Int overflow makes the sum negative, for example count Int.MAX_VALUE plus n 1, so then
      // this sequence is wrapped again with n alone.
      val newCount = count + n
      return if (newCount < 0) DropSequence(
         this,
         n
      ) else DropSequence(sequence, newCount)
   }

   override fun iterator(): Iterator<T> = DropIterator(sequence.iterator(), count)

   private class DropIterator<T>(
      private val iterator: Iterator<T>,
      private var remaining: Int
   ) : Iterator<T> {

      /**
       * Drops first elements of the underlying iterator.
       */
      private fun drop() {
         // Runs on the first hasNext or next; once remaining reaches zero it does nothing, and a
         // source shorter than count simply ends up empty.
         while (remaining > 0 && iterator.hasNext()) {
            iterator.next()
            remaining--
         }
      }

      override fun next(): T {
         drop()
         return iterator.next()
      }

      override fun hasNext(): Boolean {
         drop()
         return iterator.hasNext()
      }
   }
}
