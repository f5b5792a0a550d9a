/*
 * Screen that lists reports passed to it in its launching intent. onCreate attaches the presenter,
 * sets up the toolbar with an up arrow, takes the title and the serialized report list from the
 * extras, and hands the list to the presenter. showReports fills the RecyclerView and may reveal
 * the information text. showError writes a text into the total field.
 */
package es.valrelor.portalonce.presentation.liquidationreport.showreport

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_show_report.*
import showreport.RequestsAdapter
import app.injection.showreport.ShowReportPresenter
import app.injection.showreport.ShowReportView

class ShowReportActivity : BaseActivity(), ShowReportView {

    companion object

    //region Presenter
    @Inject
    lateinit var presenter: ShowReportPresenter

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }
    //endregion

    //region Layout
    override fun getLayoutId(): Int {
        return R.layout.activity_show_report
    }
    //endregion

    //region Override Method

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching first means the presenter already holds this view when setReports gives it the
        // list.
        presenter.attachView(this)

        // The action bar exists only after this call; before it, the supportActionBar calls below
        // would be skipped by the safe calls.
        setSupportActionBar(toolBar)

        //region ToolBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        //endregion

        title = getTitleExtra()

        presenter.setReports(getReportList())

        //region Tracking
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_liquidation_reports_detail))
        //endregion
    }
    //endregion

    //region onOptionsItemSelected
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives with this id and acts as back; returning
            // true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //endregion

    //region Extra
    private fun getTitleExtra(): String {
        // A missing title extra gives an empty title.
        return intent.getStringExtra("extra_title") ?: ""
    }

    private fun getReportList(): ArrayList<ReportModel> {
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra("extra_report") as ArrayList<ReportModel>
    }
    //endregion

    //region Override Methods (ShowReportView)
    override fun showReports(report: ArrayList<ReportModel>) {
        // The text is only made visible, never hidden here, so for an empty list it keeps its
        // layout state.
        if(!report.isEmpty()){
            textInformation.visibility = View.VISIBLE
        }
        // Each call builds a new layout manager and adapter over the given list.
        requestList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        requestList.adapter = RequestsAdapter(report,this)
    }

    override fun showError(totalLiquidation:String) {
        // Whatever text the presenter passes is shown in textTotal.
        textTotal.text  = totalLiquidation
    }
    //endregion

    //region Initialize Injection
    override fun initInjection() {
        // Fills the lateinit presenter, which throws UninitializedPropertyAccessException if it is
        // read before injection.
        appComponent.injectShowReport(this)
    }
    //endregion
}
