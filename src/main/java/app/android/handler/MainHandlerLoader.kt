/*
 * Builds handlers for a looper, preferring asynchronous ones, and exposes a dispatcher over the
 * main looper that is null if building it threw.
 */
package app.android.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher on the main looper, or null when it could not be created.
 */
@JvmField
public val mainDispatcher: HandlerDispatcher? = try {
    // Any Throwable raised while creating the handler, not just reflection errors, yields null.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

public fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // From API 28 the static createAsync factory is called through reflection. Earlier levels
        // try the hidden constructor taking looper, callback and an async flag, passing true for
        // the flag.
        if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
               .invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (error: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    } else {
        Handler(looper)
    }
}
