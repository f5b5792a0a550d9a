/*
 * Coroutine dispatcher that runs blocks by posting them to an Android Handler. It comes paired
 * with an immediate variant over the same handler, which skips posting when the caller is already
 * on that handler's looper thread.
 */
package app.android.handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

@Suppress("DEPRECATION")
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher()
{
    /**
     * Constructs [HandlerContext] for a given [handler].
     *
     * @param name An optional name to display explicitly for logging and debugging purposes.
     */
    public constructor(
        handler: Handler,
        name: String? = null
    ) : this(handler, name, false)
    /**
     * An immediate context points to itself here, so it never builds a further instance.
     */
    @Volatile
    private var _immediate: HandlerContext? = if (invokeImmediately) this else null
    override val immediate: HandlerContext =
        _immediate ?: HandlerContext(handler, name, true).also { _immediate = it }

    /**
     * Equality and hash follow handler identity, so a context and its immediate variant compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is HandlerContext && other.handler === handler
    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * A normal context always posts; an immediate one runs inline only when the calling thread's
     * looper is the handler's looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext) =
        !invokeImmediately || Looper.myLooper() != handler.looper

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override fun toString(): String = toStringInternalImpl() ?: run {
        val str = name ?: handler.toString()
        if (invokeImmediately) "$str.immediate" else str
    }
}
