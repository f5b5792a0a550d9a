/*
 * Helpers that limit a sequence to a single pass.
 */
package app.sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> {
   // The lambda returns this same iterator on every call, so it cannot restart; hence the one-pass
   // limit.
   return Sequence { this }.constrainOnce()
}

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
   return if (this is OnceSequence) this else OnceSequence(this)
}
