/*
 * Lazily maps each element of another sequence through transformer, calling it once per next and
 * never in hasNext, so each new iteration computes every result again.
 */
package app.sequence

internal class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

   override fun iterator(): Iterator<R> = TransformingIterator(sequence.iterator(), transformer)

   private class TransformingIterator<T, R>(private val iterator: Iterator<T>, private val transformer: (T) -> R) : Iterator<R> {

      override fun hasNext() = iterator.hasNext()

      override fun next(): R = transformer.invoke(iterator.next())
   }
}
