/*
 * Wraps the standard iterator builder; the suspending block yields elements only as the returned
 * iterator advances.
 */
package app.sequence

object SequenceBuilder {
   fun <T> build(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
      return iterator(block)
   }
}
