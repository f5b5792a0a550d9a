/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and creates Random instances from RandomProvider. Both methods are open so
 * subclasses can replace them.
 */
package app.exception

import app.random.RandomProvider
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found, nothing is invoked and nothing is attached.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        return RandomProvider()
    }

    // Throwable's suppression methods, looked up by reflection
    private object ThrowableMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?
        init {
            // Runs once, when ThrowableMethods is first used.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.last() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.find { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
