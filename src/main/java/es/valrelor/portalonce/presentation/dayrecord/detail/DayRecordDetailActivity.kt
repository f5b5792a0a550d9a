/*
 * Shows the check-ins of one day, passed in as a Serializable DayCheckinModel intent extra.
 * onCreate builds the title from the model's long date, sets up the toolbar and the list, then
 * attaches the presenter. The presenter then chooses between the filled and the empty state. Each
 * state works by hiding the other view, the empty layout or the RecyclerView, rather than by
 * showing its own.
 */
package es.valrelor.portalonce.presentation.dayrecord.detail

import app.util.addDivider
import extensions.hide
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject

class DayRecordDetailActivity : BaseActivity(), DayRecordDetailView {

    companion object {
        /**
         * Callers must put a DayCheckinModel under this key; if it is absent or of another type,
         * the cast in readCheckinModelExtra throws.
         */
        const val EXTRA_CHECKIN_DETAIL_MODEL = "extra_checkin_detail_model"
    }

    /**
     * The extra is deserialized once, on first use by setupRecyclerView.
     */
    private val dayCheckinModel: DayCheckinModel by lazy {
        readCheckinModelExtra()
    }

    private fun readCheckinModelExtra(): DayCheckinModel {
        return this.intent.getSerializableExtra(EXTRA_CHECKIN_DETAIL_MODEL) as DayCheckinModel
    }

    @Inject
    lateinit var presenter: DayRecordDetailPresenter

    override fun initInjection() {
        appComponent.injectDayRecordDetail(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_day_record_detail

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupTitle calls readCheckinModelExtra directly, so the extra is read a second time
        // apart from the lazy property.
        setupTitle()
        setupToolbar()
        setupRecyclerView()

        presenter.attachView(this)
        // This must follow attachView because the presenter answers through its view.
        presenter.showCheckinDetails(dayCheckinModel)

        setNamePage(getString(R.string.tracking_screen_management_query_sign_detail))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showDetails() {
        // Only the empty layout is hidden; the list keeps whatever visibility the layout gave it.
        findViewById<ConstraintLayout>(R.id.emptySigningsLayout).hide()
    }

    override fun showEmptyDetails() {
        // Hiding the list leaves the empty layout as the visible state.
        findViewById<RecyclerView>(R.id.rvDetailCheckin).hide()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_detail))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvDetailCheckin)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addDivider()
        // The adapter gets the model's check-in list once; later changes to the model are not
        // picked up.
        recyclerView.adapter = CheckinDetailAdapter(dayCheckinModel.checkIns)
    }

    private fun setupTitle() {
        val title = findViewById<AppCompatTextView>(R.id.textViewTitle)
        // The title string's format placeholder is filled with the model's long date.
        val text = String.format(
            getString(R.string.query_checkins_detail_title),
            readCheckinModelExtra().getLongDate()
        )
        title.text = text
    }

}
