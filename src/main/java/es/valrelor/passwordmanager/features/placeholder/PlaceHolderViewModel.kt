/*
 * A view model for placeholder screens; its init ignores the arguments and sets up no state.
 */
package es.valrelor.passwordmanager.features.placeholder

import android.os.Bundle
import es.valrelor.passwordmanager.core.presentation.BaseViewModel

class PlaceHolderViewModel : BaseViewModel<PlaceholderStub>() {
    override fun init(arguments: Bundle) {
    }
}
