// Stand-in for the unserved androidx.navigation library: the host fragment of a navigation graph
// (app:navGraph, an XML resource); its destinations are shown in its own view.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

open class NavHostFragment : Fragment() {
    private var graphId = 0
    private var controller: NavController? = null

    val navController: NavController
        get() = controller ?: throw IllegalStateException("NavController is not available before onCreate()")

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) {
            // Only navGraph is read. app:defaultNavHost is ignored, so this host always becomes
            // the primary fragment.
            if (attrs.getAttributeName(i) == "navGraph") graphId = attrs.getAttributeResourceValue(i, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = NavController(requireContext(), childFragmentManager, id)
        // The host takes the back presses so that they pop its destinations first.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        // No navigation state is saved or restored, unlike the library.
        if (graphId != 0 && savedInstanceState == null) navController.setGraph(graphId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = this@NavHostFragment.id }
}
