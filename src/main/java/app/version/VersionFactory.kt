/*
 * Maps the running Kotlin runtime version onto the app's Version type.
 */
package app.version

/**
 * Builds the version reported by the Kotlin runtime the app runs with.
 */
internal object VersionFactory {
    fun create(): Version = KotlinVersion.CURRENT.let { Version(it.major, it.minor, it.patch) }
}
