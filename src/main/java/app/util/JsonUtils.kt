/*
 * Holds a permission check over a whole list and a Boolean-to-JSON-text helper.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * hasPermissions returns true for an empty array, since all holds over no elements.
 */
object JsonUtils {

    // True only when every permission in the list is already granted
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** A flag in its JSON form, "true" or "false". */
    fun toJsonBoolean(value: Boolean): String = value.toString()
}
