// Stand-in for the unserved androidx.navigation library: the NavController of the
// NavHostFragment that holds this fragment.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController {
    var fragment: Fragment? = this
    // Walks parent fragments only; the library also checks view tags.
    while (fragment != null) {
        if (fragment is NavHostFragment) return fragment.navController
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
