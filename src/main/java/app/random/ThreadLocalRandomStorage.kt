/*
 * Lets each thread draw random numbers without sharing a generator instance.
 */
package app.random

import java.util.Random

/**
 * One java.util.Random per thread, created on the thread's first get().
 */
internal class ThreadLocalRandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
