/*
 * Caches each KClass's name from Koin's getClassName in a shared map, computing it only on the
 * first lookup.
 */
package app.names

import org.koin.mp.KoinPlatformTools as NameResolver
import kotlin.reflect.KClass

private val cache: MutableMap<KClass<*>, String> = NameResolver.safeHashMap()

val <T : Any> KClass<T>.nameOf: String
    get() = cache[this] ?: computeName()

fun <T : Any> KClass<T>.computeName(): String =
    NameResolver.getClassName(this)
        .also { cache[this] = it }
