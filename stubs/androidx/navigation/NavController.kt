// Stand-in for the unserved androidx.navigation library: shows the destinations of a NavGraph as
// fragments in the host's container, one back-stack entry per navigate call.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager

class NavController internal constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {
    private var navGraph: NavGraph? = null
    private val backStack = mutableListOf<Int>()

    init {
        // Back presses pop the fragment manager; the destination ids follow it.
        fragmentManager.addOnBackStackChangedListener {
            while (backStack.size > fragmentManager.backStackEntryCount + 1) backStack.removeAt(backStack.lastIndex)
        }
    }

    val graph: NavGraph
        get() = navGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

    /**
     * Only an id here; the library's NavController exposes currentDestination as a NavDestination.
     */
    val currentDestinationId: Int? get() = backStack.lastOrNull()

    fun setGraph(graphResId: Int) = setGraph(NavGraph.inflate(context, graphResId), null)

    fun setGraph(graph: NavGraph) = setGraph(graph, null)

    /** Clears the back stack and shows the graph's start destination with [startDestinationArgs]. */
    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        navGraph = graph
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        backStack.clear()
        val start = graph.destinations[graph.startDestination]
            ?: throw IllegalArgumentException("No start destination in the navigation graph")
        show(start, startDestinationArgs, false)
    }

    fun navigate(resId: Int) = navigate(resId, null)

    fun navigate(resId: Int, args: Bundle?) {
        val destination = graph.resolve(currentDestinationId, resId)
            ?: throw IllegalArgumentException(
                "Navigation action/destination " + context.resources.getResourceName(resId) + " cannot be found"
            )
        show(destination, args, true)
    }

    fun popBackStack(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }

    private fun show(destination: NavGraph.Destination, args: Bundle?, addToBackStack: Boolean) {
        val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
        // Arguments are set exactly as passed. The library also merges in the destination's
        // default argument values, which this NavGraph never reads.
        fragment.arguments = args
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setPrimaryNavigationFragment(fragment)
            .setReorderingAllowed(true)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
        backStack.add(destination.id)
    }
}
