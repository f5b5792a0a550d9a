/*
 * Starts a suspend lambda with a receiver in the current thread, with no dispatch. The
 * suppressions give access to internal kotlinx.coroutines members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block right away in the calling thread, inside the completion's thread context.
internal fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    // Registers the coroutine with debug probes. Later results go to the returned continuation
    // instead of the raw completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the context's thread-local elements for the first run. The finally block
        // restores them even when the block throws.
        val state = updateThreadContext(context, null)
        try {
            this@startCoroutine.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, state)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension is delivered as a failure, not thrown to
        // the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspends, it resumes the completion itself later, so nothing is delivered
    // here.
    if (value === COROUTINE_SUSPENDED) return
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
}

internal fun <T, R> ScopeCoroutine<T>.startCoroutineUndispatchedResult(
    receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wraps the exception as an exceptional state, so it goes through the same completion path
        // as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Moves this job into the completing state exactly once with the block's result.
    val state = makeCompletingOnce(result)
    // Still waiting for children to complete.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // If the job completed with an exception, its cause is rethrown to the caller. Otherwise
    // unboxState unwraps the stored value.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
