/*
 * Stores the wrapped key as one string in private shared preferences, returning an empty string
 * when nothing is stored.
 */
package app.crypto2

import android.content.Context

class PreferencesHelper(context: Context) : TokenStorage {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    override fun getToken(): String = prefs.getString("prefs_encryption_key", "") ?: ""

    /**
     * apply writes in the background without waiting.
     */
    override fun saveToken(key: String) = prefs.edit().putString("prefs_encryption_key", key).apply()

    companion object
}
