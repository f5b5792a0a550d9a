/*
 * Drives the recovery-method screen. init reads nif, birthday and personal data from the
 * arguments, builds one state and posts it. onMethodSelected then either flags an empty choice or
 * calls sendMethod, which asks the repository and navigates on success. init must run first,
 * because later steps change that lateinit state in place and repost it.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.bravelix.domain.BraveLixDataSource
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.listdata.DataItem
import es.valrelor.passwordmanager.features.dataforgetpass.domain.model.PersonalDataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.MethodChangePass
import kotlinx.coroutines.launch
import es.valrelor.passwordmanager.R.string as TextIds
import es.valrelor.passwordmanager.R.id as ViewIds
import resource.PortalResource
import app.model.CategoryNode

class MethodForgetPassViewModel(private val repository: BraveLixDataSource) :
    BaseViewModel<MethodForgetPassState>() {

    /**
     * Set only by loadState, so reading it before init throws.
     */
    private lateinit var methodForgetPassState: MethodForgetPassState
    /**
     * Empty string when the argument is missing, and sent to the repository as is.
     */
    var nif: String = ""
        private set

    var birthday: String = ""
        private set

    /**
     * Read-only contact rows, email before phone, so phone only gives a single phone row. Returns
     * null rather than an empty list when both are null.
     */
    private fun buildDataItems(braveLixData: PersonalDataBraveLixModel):
        ArrayList<DataItem>? {

        val dataItems = ArrayList<DataItem>()

        braveLixData.email?.let {
            dataItems.add(DataItem(TextIds.emailLabel, it).apply { this.isEnabled = false })
        }

        braveLixData.phone?.let {
            dataItems.add(DataItem(TextIds.phoneLabel, it).apply { this.isEnabled = false })
        }

        return if (dataItems.isEmpty()) null else dataItems
    }

    /**
     * Follows buildDataItems: EMAIL for an email and SMS for a phone, in the same order. Returns
     * null when neither exists.
     */
    private fun buildMethodOptions(braveLixData: PersonalDataBraveLixModel):
        List<CategoryNode>? {

        val dataItems = ArrayList<CategoryNode>()

        braveLixData.email?.let {
            dataItems.add(CategoryNode(MethodChangePass.EMAIL.code, MethodChangePass.EMAIL.value))
        }

        braveLixData.phone?.let {
            dataItems.add(CategoryNode(MethodChangePass.SMS.code, MethodChangePass.SMS.value))
        }
        return if (dataItems.isEmpty()) null else dataItems
    }

    /**
     * Never empty: the NIF row is skipped for a null nif, but the name row is always added, with
     * an empty value for a null name.
     */
    private fun buildUserDataItems(nif: String?, name: String?): ArrayList<DataItem> {

        val dataItems = ArrayList<DataItem>()

        nif?.let {
            dataItems.add(DataItem(TextIds.nifLabel, it).apply { this.isEnabled = false })
        }

        dataItems.add(DataItem(TextIds.nameLabel, name.orEmpty()).apply { this.isEnabled = false })

        return dataItems
    }

    /**
     * Each Success emission marks the password changed, reposts the state and navigates. Each
     * ErrorResource goes to handleFailure.
     */
    private fun sendMethod(method: String) {

        this.showInProgress()

        val flow = repository.fetchPortalModel(this.nif, this.birthday, method)

        viewModelScope.launch {
            flow.collect {
                when (it) {
                    is PortalResource.Success -> {
                        val payload = it.data
                        this@MethodForgetPassViewModel.methodForgetPassState.changedPassword = true
                        postLoaded(this@MethodForgetPassViewModel.methodForgetPassState)
                        // These keys match the ones init reads. valueOf needs method to name a
                        // MethodChangePass entry.
                        navigate(ViewIds.actionToDataQuestion,
                            bundleOf(
                                "data.question.key" to payload,
                                "nif.key" to this@MethodForgetPassViewModel.nif,
                                "birthday.key" to this@MethodForgetPassViewModel.birthday,
                                "method.key" to MethodChangePass.valueOf(method),
                                "phone.cau.key" to payload.phoneCau
                            )
                        )
                    }
                    is PortalResource.ErrorResource -> {
                        handleFailure(it.error)
                    }
                }
            }
        }
    }

    /**
     * hasEmailOrPhone picks both the method layout and the button text.
     */
    private fun loadState(
        braveLixData: PersonalDataBraveLixModel,
        argumentNif: String?
    ) {

        val dataUser = buildUserDataItems(argumentNif, braveLixData.fullname)
        val options = buildMethodOptions(braveLixData)
        val dataMethod = buildDataItems(braveLixData)
        this.methodForgetPassState = MethodForgetPassState(
            isShowLayoutMethod = braveLixData.hasEmailOrPhone(),
            userData = dataUser,
            options = options,
            dataMethod = dataMethod,
            emptySelector = null,
            textButton = if (braveLixData.hasEmailOrPhone()) {
                TextIds.methodButtonText
            } else {
                TextIds.defaultButtonText
            },
            changedPassword = false,
            phoneCau = braveLixData.phoneCau.phone
        )
        postLoaded(this.methodForgetPassState)
    }

    override fun init(arguments: Bundle) {
        this.nif = arguments.getString("nif.key") ?: ""
        this.birthday = arguments.getString("birthday.key") ?: ""

        // The cast throws if the key is missing or holds another type. The raw nullable nif is
        // passed, so a missing one drops the NIF row.
        loadState(arguments.get("personal.data.key")
            as PersonalDataBraveLixModel, arguments.getString("nif.key"))
    }

    /**
     * A null method posts the emptySelector error and an accessibility error, and sends no
     * request.
     */
    fun onMethodSelected(method: String?) {
        if (method != null) {
            sendMethod(method)
        } else {
            this.methodForgetPassState.emptySelector = TextIds.emptySelectorError
            postLoaded(this.methodForgetPassState)
            showAccessibilityError()
        }
    }
}
