/*
 * Shows one screen that lists a worker's origin and functional professional classification. The
 * injected GalmeRexPresenter fetches the data once this activity is attached as its view. It then
 * calls showProfessionalData, which turns the model into a titled two-row list and places an
 * edit-text fragment built from it into the container. Injection has to run before onCreate
 * attaches the view, because reading the lateinit presenter field earlier throws.
 */
package es.valrelor.portalonce.presentation.galmerex

import android.os.Bundle
import android.view.MenuItem

import app.galmerex.GalmeRexView
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ProfessionalDataModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_professional_classification.*
import app.util.FragmentNavigator

class GalmeRexActivity : BaseActivity(), GalmeRexView {

    @Inject
    lateinit var galmeRexPresenter: GalmeRexPresenter

    override fun getLayoutId() = R.layout.activity_professional_classification

    override fun initInjection() {
        appComponent.injectGalmeRex(this)
    }

    /**
     * The injected presenter is handed to the base class under its generic type through an
     * unchecked cast.
     */
    override fun createPresenter(): BasePresenter<BaseView> =
        galmeRexPresenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galmeRexPresenter.attachView(this)

        setSupportActionBar(galmeRexToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        // The window title is cleared, and setNamePage gets its own screen name from string
        // resources.
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_personalData_galmeRex))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is treated the same as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProfessionalData(professionalData: ProfessionalDataModel) {
        // Origin maps to salaryCategory and functional maps to professionalCategory, and each row
        // pairs a label string resource with its value.
        val list = ArrayList<DataItem>()
        list.add(DataItem(R.string.professional_classification_origin, professionalData.salaryCategory))
        list.add(DataItem(R.string.professional_classification_functional, professionalData.professionalCategory))

        val item = ListDataItem(R.string.data_professional_classification, list)
        // Each call builds a new fragment from the list and hands it to FragmentNavigator for the
        // container view.
        FragmentNavigator.showFragment(this, CustomEditTextFragment.newInstance(item), R.id.container)
    }
}
