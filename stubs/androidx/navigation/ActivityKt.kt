// Stand-in for the unserved androidx.navigation library: finds the NavController of the
// NavHostFragment held by the view [viewId] of the activity.
@file:JvmName("ActivityKt")

package androidx.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

fun Activity.findNavController(viewId: Int): NavController {
    // Looks up a fragment; the library reads the view's tag.
    val host = (this as FragmentActivity).supportFragmentManager.findFragmentById(viewId) as? NavHostFragment
        ?: throw IllegalArgumentException("View $viewId does not have a NavController set")
    return host.navController
}
