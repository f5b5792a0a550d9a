/*
 * A placeholder-based result screen that reads its values from the fragment arguments. The accept
 * action forwards those values under the same keys to the action_next destination. The primary
 * action and the navigation control are hidden, and both finish the activity if invoked. Back
 * presses are redirected to showExitDialog, which is handed a finish lambda.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import es.valrelor.passwordmanager.core.domain.PhoneCau
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.MethodChangePass
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import es.valrelor.passwordmanager.R.drawable as DrawableIds
import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds

class MethodForgetPassSuccessFragment : PlacerHolderFragment() {

    override val isPrimaryActionVisible: Boolean = false
    override val actionClickListener = View.OnClickListener {
        // The only visible button, since isPrimaryActionVisible is false.
        onAcceptClick(this, it)
    }
    override val actionText: String
        get() = getString(StringIds.passmanager_accept)

    override fun onPrimaryActionClick() {
        requireActivity().finish()
    }

    private fun onAcceptClick(fragment: MethodForgetPassSuccessFragment, it: View) {
        // Re-bundles the values under their original keys, so the next destination reads them
        // exactly as this screen did.
        fragment.navigateTo(
            ViewIds.action_next, bundleOf(
                "data.question.key" to fragment.dataBraveLixModel,
                "nif.key" to fragment.nif,
                "birthday.key" to fragment.birthday,
                "method.key" to fragment.methodChangePass,
                "phone.cau.key" to fragment.phoneCau
            )
        )
    }

    override val isNavigationVisible: Boolean = false
    override fun onNavigationClick() {
        requireActivity().finish()
    }

    override val imageRes: Int = DrawableIds.image_success
    override val title: String
        get() = getString(StringIds.forget_data_password_success_title)

    override val description: String
        get() = getString(StringIds.forget_data_password_success_description)

    /**
     * Arguments are read on every access, and a missing value makes this non-null cast throw.
     */
    val dataBraveLixModel: DataBraveLixModel
        get() = arguments?.get("data.question.key") as DataBraveLixModel

    val methodChangePass: MethodChangePass
        get() = arguments?.get("method.key") as MethodChangePass

    /**
     * Unlike the casts, nif and birthday are nullable and simply return null when absent.
     */
    val nif: String?
        get() = arguments?.getString("nif.key")

    val birthday: String?
        get() = arguments?.getString("birthday.key")

    /**
     * This cast needs the key present, just like dataBraveLixModel and methodChangePass.
     */
    val phoneCau: PhoneCau
        get() = arguments?.get("phone.cau.key") as PhoneCau

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is sent each time the view is created, including after returning to this
        // screen.
        sessionStore.trackChangePassMethodSuccess()

        (activity as? ComponentActivity)?.apply {
            // This is skipped if the host is not a ComponentActivity. The callback is bound to the
            // view lifecycle, so it is removed when the view is destroyed. It is created enabled,
            // so it intercepts every back press while the view exists.
            onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showExitDialog { requireActivity().finish() }
                    }
                }
            )
        }
    }
}
