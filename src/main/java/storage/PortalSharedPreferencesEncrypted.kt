/*
 * Every write goes through its own edit() and apply(), so changes land in memory at once and reach
 * disk asynchronously. Nothing here batches several keys into one commit.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * [IPortalSharedPreferencesEncrypted] on a private SharedPreferences file of the app.
 */
class PortalSharedPreferencesEncrypted(context: Context) : IPortalSharedPreferencesEncrypted {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** A copy, since the set SharedPreferences returns must not be modified. */
    override fun getStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)?.toHashSet()

    /**
     * HashSet(values) gives SharedPreferences its own copy, so later changes to the caller's set
     * do not alter what was stored.
     */
    override fun putStringSet(key: String, values: Set<String>) =
        prefs.edit().putStringSet(key, HashSet(values)).apply()

    override fun remove(key: String) = prefs.edit().remove(key).apply()

    companion object {
        private const val PREFERENCES_NAME = "portal_once_secure_prefs"
    }
}
