/*
 * Returns the Random kept in its storage object on every request.
 */
package app.random

import java.util.Random

internal class RandomProvider : RandomAdapter() {
    private val storage = ThreadLocalRandomStorage()
    override fun getJavaRandom(): Random {
        return storage.get()
    }
}
