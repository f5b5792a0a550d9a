/*
 * DiskDataStore turns the getters' null into "" or an empty set, so an implementation signals a
 * missing key with null rather than with a default.
 */
package storage

/**
 * Key-value store under the session data; the values it is given are already encrypted.
 */
interface IPortalSharedPreferencesEncrypted {

    /** Null when the key is not stored. */
    fun getString(key: String): String?

    fun putString(key: String, value: String)

    /** Null when the key is not stored. */
    fun getStringSet(key: String): Set<String>?

    fun putStringSet(key: String, values: Set<String>)

    fun remove(key: String)
}
