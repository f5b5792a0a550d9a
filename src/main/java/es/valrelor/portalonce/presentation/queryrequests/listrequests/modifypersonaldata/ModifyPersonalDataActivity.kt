/*
 * Shows the personal-data detail of one change request. onCreate gives the intent's request to the
 * injected presenter and attaches this activity. The presenter calls showPersonalData only after
 * both the data load and the seller check have finished. showPersonalData builds label/value rows
 * and replaces the fragment in the detail container with them.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata

import android.os.Bundle
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment
import app.util.orNoData as toDisplayValue
import ui.edittext.CustomEditTextFragment as ListDataFragment
import javax.inject.Inject
import personaldata.ModifyPersonalDataView

class ModifyPersonalDataActivity : DetailRequestsActivity(), ModifyPersonalDataView {

    /**
     * This field is filled by initInjection through appComponent. It is read in onCreate and
     * createPresenter, and reading a lateinit field before it is set throws.
     */
    @Inject
    lateinit var modifyPersonalDataPresenter: ModifyPersonalDataPresenter

    /**
     * withNameCard is the presenter's seller flag, or false when the seller lookup failed. It
     * alone decides whether the name-card row appears.
     */
    override fun showPersonalData(modifyPersonalData: ModifyPersonalDataModel, withNameCard: Boolean) {
        val listPersonalData = mutableListOf<DataItem>()
        // When createObservationsItem returns a row, it always comes first.
        val item = createObservationsItem(modifyPersonalData.observations)
        item?.run {
            listPersonalData.add(this)
        }
        // Unlike the IBAN on the bank-data screen, every field here gets a row even when it is
        // null. Each value goes through toDisplayValue with this activity as context, and the
        // order of the adds is the order shown. The 20 rows are unconditional: a model with
        // observations and withNameCard true gives 22 rows, and one with neither gives 20.
        listPersonalData.add(DataItem(hint = R.string.data_name, value = toDisplayValue(modifyPersonalData.name, this)))
        listPersonalData.add(DataItem(hint = R.string.data_1surname, value = toDisplayValue(modifyPersonalData.middleName, this)))
        listPersonalData.add(DataItem(hint = R.string.data_2surname, value = toDisplayValue(modifyPersonalData.lastName, this)))
        // The name-card row sits between the second surname and the NIF, and appears only when
        // withNameCard is true.
        if (withNameCard) {
            listPersonalData.add(DataItem(hint = R.string.name_card_vest, value = toDisplayValue(modifyPersonalData.nameCard, this)))
        }
        listPersonalData.add(DataItem(hint = R.string.personalInfo_nif, value = toDisplayValue(modifyPersonalData.nif, this)))
        listPersonalData.add(DataItem(hint = R.string.number_ss, value = toDisplayValue(modifyPersonalData.noAfiliation, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_birthdate, value = toDisplayValue(modifyPersonalData.birthday, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_cityBirth, value = toDisplayValue(modifyPersonalData.cityBirth, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_provinceBirth, value = toDisplayValue(modifyPersonalData.provinceBirth, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_nationality, value = toDisplayValue(modifyPersonalData.nationality, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_type_road, value = toDisplayValue(modifyPersonalData.typeStreet, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_nameStreet, value = toDisplayValue(modifyPersonalData.nameStreet, this)))
        listPersonalData.add(DataItem(hint = R.string.edit_form_number, value = toDisplayValue(modifyPersonalData.number, this)))
        listPersonalData.add(DataItem(hint = R.string.edit_form_portal, value = toDisplayValue(modifyPersonalData.portal, this)))
        listPersonalData.add(DataItem(hint = R.string.edit_form_number_flat, value = toDisplayValue(modifyPersonalData.floor, this)))
        listPersonalData.add(DataItem(hint = R.string.edit_form_stairs, value = toDisplayValue(modifyPersonalData.stair, this)))
        listPersonalData.add(DataItem(hint = R.string.cp, value = toDisplayValue(modifyPersonalData.postalCode, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_province, value = toDisplayValue(modifyPersonalData.province, this)))
        listPersonalData.add(DataItem(hint = R.string.personalInfo_town, value = toDisplayValue(modifyPersonalData.city, this)))
        listPersonalData.add(DataItem(hint = R.string.phone, value = toDisplayValue(modifyPersonalData.phone, this)))
        listPersonalData.add(DataItem(hint = R.string.edit_form_email, value = toDisplayValue(modifyPersonalData.email, this)))

        // The fragment replaces whatever is in containerDetailRequests, so a repeated call shows
        // only the latest list.
        replaceFragment(ListDataFragment.newInstance(
            ListDataItem(0, listPersonalData, 0)
        ), R.id.containerDetailRequests)
    }

    /**
     * The presenter is typed on ModifyPersonalDataView. The cast to BasePresenter<BaseView> is
     * unchecked and, because generics are erased, does not fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = modifyPersonalDataPresenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectModifyPersonalData(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is assigned before attachView because the presenter's onViewAttached issues the
        // request, and that request reads this lateinit field; reading it unset throws
        // UninitializedPropertyAccessException.
        modifyPersonalDataPresenter.queryRequestResult = getRequestFromIntent()
        modifyPersonalDataPresenter.attachView(this)
    }
}
