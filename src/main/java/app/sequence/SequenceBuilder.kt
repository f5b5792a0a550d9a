package app.sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object SequenceBuilder {
   fun <T> build(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
      val iterator = SequenceBuilderIterator<T>()
      // The iterator is both the block's receiver and its completion. The block runs only once its
      // continuation is resumed.
      iterator.setNextStep(block.createCoroutineUnintercepted(iterator, iterator))
      return iterator
   }
}
