/*
 * Runs the one-time password flows (forgotten password, blocked user, forced first-time password,
 * password change) in one activity, choosing at launch which fragment its navigation graph starts
 * at. Callers build the launch Intent with a companion factory. onCreate reads the extras back
 * through the getters and passes them to a navigate method, which resets the nav host graph at the
 * matching fragment with its arguments.
 */
package es.valrelor.passwordmanager.features

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding2.ConstraintLayoutBinding
import es.valrelor.passwordmanager.R

class OncePassActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads it, so reading it earlier throws.
     */
    lateinit var binding: ConstraintLayoutBinding

    companion object {

        /**
         * These keys are shared by the factories, the getters and the argument bundles. NIF_KEY
         * appears only in the unlock arguments and never as an Intent extra.
         */
        private const val TYPE_PROCESS_KEY = "type.process.key"
        private const val UNLOCKABLE_KEY = "unlockable.key"
        private const val USER_KEY = "user.key"
        private const val CAU_PHONE_KEY = "phone.cau.key"
        private const val COOKIE_KEY = "cookie.key"
        private const val NIF_KEY = "nif.key"

        /**
         * Carries only the type, so for any type but FORGETPASS, onCreate finds no user and makes
         * no navigate call.
         */
        fun createIntent(context: Context, type: TypeProcess): Intent {
            return Intent(context, OncePassActivity::class.java).apply {
                // The enum is stored as a Serializable extra and read back by typeProcess through
                // get and a cast.
                putExtra(TYPE_PROCESS_KEY, type)
            }
        }

        fun createUnlockIntent(context: Context, type: TypeProcess, isClosed: Boolean, user: String, phone: String): Intent {
            return Intent(context, OncePassActivity::class.java).apply {
                putExtra(TYPE_PROCESS_KEY, type)
                putExtra(UNLOCKABLE_KEY, isClosed)
                putExtra(USER_KEY, user)
                putExtra(CAU_PHONE_KEY, phone)
            }
        }

        fun createUserIntent(context: Context, user: String, type: TypeProcess): Intent {
            return Intent(context, OncePassActivity::class.java).apply {
                putExtra(USER_KEY, user)
                putExtra(TYPE_PROCESS_KEY, type)
            }
        }

        /**
         * Null user or cookie values are stored as given, and either one makes the CHANGEPASS
         * branch skip navigation.
         */
        fun createCookieIntent(context: Context, user: String?, cookie: String?, type: TypeProcess): Intent {
            return Intent(context, OncePassActivity::class.java).apply {
                putExtra(USER_KEY, user)
                putExtra(COOKIE_KEY, cookie)
                putExtra(TYPE_PROCESS_KEY, type)
            }
        }
    }

    // Each navigate* method reuses the current graph and only changes its start destination.
    private fun navigateUnlockUser(navController: NavController, isClosed: Boolean, user: String, phone: String) {
        val graph = navController.graph
        graph.startDestination = R.id.fragment_phone_unlock

        // The user reaches the start fragment under NIF_KEY, not USER_KEY, so that fragment must
        // read it by that key.
        val args = bundleOf(
            UNLOCKABLE_KEY to isClosed,
            NIF_KEY to user,
            CAU_PHONE_KEY to phone,
        )

        // The bundle becomes the start destination's arguments.
        navController.setGraph(graph, args)
    }

    private fun navigateForcedUser(navController: NavController, user: String) {
        val graph = navController.graph
        graph.startDestination = R.id.fragment_forced_first_time_pass

        val args = bundleOf(USER_KEY to user)

        navController.setGraph(graph, args)
    }

    private fun navigateForgetPass(navController: NavController) {
        val graph = navController.graph
        graph.startDestination = R.id.fragment_phone_forgot

        navController.setGraph(graph)
    }

    private fun navigateChangePass(navController: NavController, user: String, cookie: String) {
        val graph = navController.graph
        graph.startDestination = R.id.fragment_change_pass

        val args = bundleOf(USER_KEY to user, COOKIE_KEY to cookie)

        navController.setGraph(graph, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain nav_host before any findNavController call below.
        binding = ConstraintLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Each branch navigates only when all of its required extras are non-null. Otherwise no
        // navigate call is made and the activity just shows the inflated layout.
        when (typeProcess) {
            TypeProcess.CHANGEPASS -> {
                user?.let { user ->
                    cookie?.let { cookie ->
                        navigateChangePass(findNavController(R.id.nav_host), user, cookie)
                    }
                }
            }
            TypeProcess.USERBLOCKED -> {
                user?.let { user ->
                    phone?.let { phone ->
                        navigateUnlockUser(
                            findNavController(R.id.nav_host),
                            unlockable ?: false,
                            user,
                            phone,
                        )
                    }
                }
            }
            TypeProcess.FORGETPASS -> navigateForgetPass(findNavController(R.id.nav_host))
            TypeProcess.FORCEDUSER -> {
                user?.let { navigateForcedUser(findNavController(R.id.nav_host), it) }
            }
        }
    }

    /**
     * These getters re-read the Intent on every access rather than caching values.
     */
    private val cookie: String? get() = intent.extras?.getString(COOKIE_KEY)

    private val phone: String? get() = intent.extras?.getString(CAU_PHONE_KEY)

    /**
     * The launch Intent must carry TYPE_PROCESS_KEY. A null extra fails the cast to the non-null
     * type and throws in onCreate.
     */
    private val typeProcess: TypeProcess get() = intent.extras?.get(TYPE_PROCESS_KEY) as TypeProcess

    private val unlockable: Boolean? get() = intent.extras?.getBoolean(UNLOCKABLE_KEY)

    private val user: String? get() = intent.extras?.getString(USER_KEY)

    enum class TypeProcess {
        FORGETPASS, USERBLOCKED, CHANGEPASS, FORCEDUSER,
    }
}
