package es.valrelor.passwordmanager.features.dataforgetpass.presentation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds
import resource.PortalResource

import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank
import es.valrelor.passwordmanager.features.dataforgetpass.domain.ForgetPassRepository

import kotlinx.coroutines.launch

class DataForgetPasswordViewModel(private val repository: ForgetPassRepository) :
    BaseViewModel<DataForgetPassState>() {

    private var nif = ""

    override fun init(arguments: Bundle) {
        if (arguments.containsKey("nif.key")) {
            // getString may return null; orEmpty keeps nif a non-null string.
            nif = arguments.getString("nif.key").orEmpty()
            // State is posted only when the nif key is present; otherwise no initial state is
            // posted here.
            postLoaded(DataForgetPassState(nif))
        }
    }

    /**
     * Valida el [nif] y la fecha [birthday] introducidos y, si ambos están rellenos,
     * los envía con [sendDataChangePassword] para continuar la recuperación de contraseña.
     */
    fun submitForm(nif: String, birthday: String) {
        if (validateInput(nif, birthday)) {
            sendDataChangePassword(nif, birthday)
        }
    }

    /**
     * Guarda el [nif], publica el estado con el error de cada campo vacío y
     * devuelve si tanto el [nif] como la fecha [birthday] están rellenos.
     */
    private fun validateInput(nif: String, birthday: String): Boolean {
        // Stored even when invalid, so it is the last submitted value.
        this.nif = nif

        postLoaded(
            DataForgetPassState(
                userNif = nif,
                emptyNif = if (nif.isBlank()) StringIds.error_empty_field else null,
                emptyBirthday = if (birthday.isBlank()) StringIds.error_empty_field else null
            )
        )

        // Called on every submit, after the state with any field errors is posted.
        showAccessibilityError()

        // Whitespace-only input counts as empty, matching the errors posted above.
        return nif.isNotBlank() && birthday.isNotBlank()
    }

    /**
     * Envía el [nif] y la fecha [birthday] sin barras.
     * Si la respuesta es correcta navega a la siguiente pantalla con los datos personales;
     * si no, gestiona el error recibido.
     */
    private fun sendDataChangePassword(nif: String, birthday: String) {
        showInProgress()
        // Slashes are removed, so "dd/mm/yyyy" is sent as "ddmmyyyy".
        val birthdaySend = birthday.replace("/", "")
        val result = repository.changePasswordDataPortal(
            nif = nif,
            birthday = birthdaySend
        )
        viewModelScope.launch {
            result.collect {
                when (it) {
                    is PortalResource.Success -> {
                        val data = it.data
                        // The next screen gets the nif, the slash-free birthday and the response
                        // data under these keys.
                        navigate(
                            ViewIds.action_to_personal_data,
                            bundleOf(
                                "nif.key" to nif,
                                "birthday.key" to birthdaySend,
                                "personal.data.key" to data
                            )
                        )
                    }
                    is PortalResource.ErrorResource -> handleFailure(it.error)
                }
            }
        }
    }

}
