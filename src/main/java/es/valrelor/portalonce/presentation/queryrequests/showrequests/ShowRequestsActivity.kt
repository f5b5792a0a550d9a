/*
 * Lists the requests that match a query model passed in the intent, and opens the matching detail
 * screen when a row is tapped. onCreate sets up the title and toolbar, attaches the presenter and
 * reads the query model. Every onResume asks the presenter to run the query again. The presenter
 * answers with showRequests to fill the RecyclerView, or with hideProgress6 to replace this screen
 * with the empty-results screen.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.domain.model.QueryRequestsModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.CodeGroups
import es.valrelor.portalonce.R.id as ViewIds
import javax.inject.Inject

class ShowRequestsActivity : BaseActivity(), ShowRequestsView {

    @Inject
    lateinit var presenter: ShowRequestsPresenter
    /**
     * Read once in onCreate and reused on every onResume to repeat the same query.
     */
    private lateinit var queryRequest: QueryRequestModel

    companion object {}
    /**
     * Throws if the extra is missing or holds another type, because the cast is to a non-null
     * QueryRequestModel.
     */
    private fun readRequestModel(): QueryRequestModel =
        intent.getSerializableExtra("extra_request_model") as QueryRequestModel

    // Opens the detail screen that matches the request's type code
    private fun routeResult(result: QueryRequestResult) {
        // Branches are tried from top to bottom, so literal codes such as P15 match before the
        // group checks. A code that sits in one of the CodeGroups lists and also matches a later
        // literal (SHE, PE1, SCP, VAN) goes to the P15 detail. VAC, VC1, VC2 and VC3 all open the
        // voucher detail.
        when (result.acronymType) {
            "VAC" -> navigator.openVoucherDetail(this, result)
            "SCE" -> navigator.openSceDetail(this, result)
            "ANT" -> navigator.openAntDetail(this, result)
            "MDP" -> navigator.openMdpDetail(this, result)
            "MCB" -> navigator.openMcbDetail(this, result)
            "VC1" -> navigator.openVoucherDetail(this, result)
            "VC2" -> navigator.openVoucherDetail(this, result)
            "FLH" -> navigator.openFlhDetail(this, result)
            "P15" -> navigator.openP15Detail(this, result)
            "CHE" -> navigator.openCheDetail(this, result)
            "VC3" -> navigator.openVoucherDetail(this, result)
            in CodeGroups.INSTANCE.productCodes -> navigator.openP15Detail(this, result)
            in CodeGroups.INSTANCE.groupTwoCodes -> navigator.openP15Detail(this, result)
            in CodeGroups.INSTANCE.groupOneCodes -> navigator.openP15Detail(this, result)
            "SHE" -> navigator.openSheDetail(this, result)
            "PE1" -> navigator.openPe1Detail(this, result)
            "SCP" -> navigator.openScpDetail(this, result)
            "VAN" -> navigator.openVanDetail(this, result)
            else -> navigator.openDefaultDetail(this, result)
        }
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        val dividerDrawable = ContextColorCompat.getDrawable(this, R.drawable.divider)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        dividerDrawable?.let { decoration.setDrawable(it) }
        return decoration
    }

    private fun setupToolbar() {
        setSupportActionBar(this.findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun showRequests(requests: QueryRequestsModel) {
        // Tapping a row passes that row's result to routeResult, which picks the detail screen.
        val adapter = RequestListAdapter(requests.list) { routeResult(it) }
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.requestsList)?.layoutManager = manager
        findViewById<RecyclerView>(ViewIds.requestsList)?.addItemDecoration(createDividerDecoration())
        findViewById<RecyclerView>(ViewIds.requestsList)?.adapter = adapter
    }

    override fun getLayoutId(): Int = R.layout.activity_show_requests

    /**
     * Called when the query returns an empty list: it opens the empty-requests screen and closes
     * this one, so Back does not come back to an empty list.
     */
    override fun hideProgress6() {
        navigator.openEmptyRequestsScreen(this)
        finish()
    }
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectShowRequests(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the screen title before the toolbar is set up.
        this.title = this.getString(R.string.requests_ok)
        setupToolbar()
        presenter.attachView(this)
        queryRequest = readRequestModel()
        setNamePage(getString(R.string.tracking_screen_management_query_requests_list))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the system Back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the query every time the screen resumes, including on return from a detail screen,
        // so the list is reloaded each time. queryRequest is already set because onCreate runs
        // before onResume.
        presenter.requestQuery(queryRequest)
    }
}
