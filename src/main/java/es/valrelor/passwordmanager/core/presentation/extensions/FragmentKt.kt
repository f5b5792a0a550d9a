/*
 * Adds a fragment to a container view of this fragment through the child fragment manager; the
 * commit is applied asynchronously.
 */
package es.valrelor.passwordmanager.core.presentation.extensions

import androidx.fragment.app.Fragment

fun Fragment.addFragment(itemFragment: Fragment, containerId: Int) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.add(containerId, itemFragment)
    transaction.commit()
}
