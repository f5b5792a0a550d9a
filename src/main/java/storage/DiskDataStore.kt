/*
 * Sits on IPortalSharedPreferencesEncrypted and passes every value through EncryptData, so the
 * store below only receives encrypted values. remove deletes by the plain key.
 */
package storage

import android.content.Context
import encryption.EncryptData

/**
 * Session storage used by SessionManager: every value is encrypted with [EncryptData] before it
 * is written to the preferences and decrypted when read. Keys are stored as given.
 */
class DiskDataStore(
    private val encryptData: EncryptData,
    context: Context,
    private val sharedPreferences: IPortalSharedPreferencesEncrypted
) {

    /** "" when the key is not stored. */
    fun getString(key: String): String =
        sharedPreferences.getString(key)?.let { encryptData.decrypt(it) } ?: ""

    fun putString(key: String, value: String) {
        sharedPreferences.putString(key, encryptData.encrypt(value))
    }

    /** An empty set when the key is not stored. */
    fun getStringSet(key: String): MutableSet<String> =
        sharedPreferences.getStringSet(key)?.map { encryptData.decrypt(it) }?.toHashSet() ?: HashSet()

    /**
     * Each member is encrypted on its own, so the stored set holds one encrypted text per value,
     * and getStringSet decrypts them back one by one.
     */
    fun putStringSet(key: String, values: Set<String>) {
        sharedPreferences.putStringSet(key, values.map { encryptData.encrypt(it) }.toHashSet())
    }

    fun remove(key: String) {
        sharedPreferences.remove(key)
    }
}
