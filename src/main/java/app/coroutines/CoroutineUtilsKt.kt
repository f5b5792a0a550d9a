package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.systemProp

/**
 * An unset, empty or "on" value enables the scheduler and "off" disables it. Any other value
 * throws when this file's properties are first initialized.
 */
private val isSchedulerEnabled: Boolean = systemProp("kotlinx.coroutines.scheduler").let {
    when (it) {
        null, "", "on" -> true
        "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$it'")
    }
}

internal val DefaultDispatcher: CoroutineDispatcher
    get() = if (isSchedulerEnabled) kotlinx.coroutines.scheduling.a_2.l else kotlinx.coroutines.a_2.g

@Suppress("NAME_SHADOWING")
internal fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Elements of context replace those of coroutineContext that have the same key.
    val combined = coroutineContext + context
    // add the default dispatcher when the context has no interceptor yet
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) combined + Dispatchers.Default else combined
}

internal fun getCoroutineName(context: CoroutineContext): String? = null

/**
 * Walks caller frames up to the first UndispatchedCoroutine. It returns null when this frame or
 * any frame before it is a DispatchedCoroutine, or when the frames run out.
 */
internal fun CoroutineStackFrame.getUndispatchedCaller(): UndispatchedCoroutine<*>? {
    if (this is DispatchedCoroutine) return null
    var caller = callerFrame ?: return null
    do {
        when (caller) {
            is UndispatchedCoroutine<*> -> return caller // found the caller
            is DispatchedCoroutine -> return null // a dispatched coroutine ends the search
            else -> {
                caller = caller.callerFrame ?: return null
            }
        }
    } while (true)
}

/**
 * Finds the undispatched coroutine up the frames of [completion] and stores
 * [context] and [result] in it. Returns null when [completion] is no stack frame,
 * when [context] carries no undispatched marker or when no such coroutine is found.
 */
internal fun updateUndispatchedCompletion(
        completion: Continuation<*>,
        context: CoroutineContext,
        result: Any?
): UndispatchedCoroutine<*>? {
    if (completion !is CoroutineStackFrame) return null
    // only contexts marked as undispatched are tracked
    if (context[UndispatchedMarker] == null) return null
    return completion.getUndispatchedCaller()?.also { caller ->
        caller.saveThreadContext(context, result)
    }
}
