/*
 * Declares a Sequence type that supplies its own drop of leading elements.
 */
package app.sequence

/**
 * A sequence that can drop leading elements itself, so repeated drops fold into one.
 */
internal interface DroppableSequence<T> : Sequence<T> {
   fun drop(n: Int): Sequence<T>
}
