/*
 * Shows one check-in record taken from the launching intent, with its title and total hours at the
 * top and its days as a clickable list. The record is read lazily on first use, which bindSummary
 * triggers in onCreate. A tap on a day goes from CheckinAdapter to
 * DayRecordListPresenter.onCheckinSelected. That call comes back to showCheckin, which opens the
 * day through the navigator together with the record title.
 */
package es.valrelor.portalonce.presentation.dayrecord.list

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.addDivider as addDividerDecoration
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject

class DayRecordListActivity : BaseActivity(), DayRecordListView {
    /**
     * As a lateinit property it must be filled by appComponent in initInjection; reading it before
     * then throws.
     */
    @Inject
    lateinit var presenter: DayRecordListPresenter

    /**
     * The launching intent must carry a CheckinDayRecordModel under EXTRA_CHECKIN_MODEL; if the
     * extra is missing or has another type, the cast throws on first access.
     */
    private val checkinModel: CheckinDayRecordModel by lazy {
        loadCheckinModel()
    }

    private fun loadCheckinModel(): CheckinDayRecordModel {
        return intent.getSerializableExtra(EXTRA_CHECKIN_MODEL)
                as CheckinDayRecordModel
    }

    private fun initCheckinsList() {
        findViewById<RecyclerView>(ViewIds.rvCheckins).apply {
            layoutManager = LinearLayoutManager(this@DayRecordListActivity)
            addDividerDecoration()
            // The record's days list is passed to the adapter unchanged, and every tap is
            // forwarded to the presenter.
            adapter = CheckinAdapter(checkinModel.days) { value ->
                presenter.onCheckinSelected(value)
            }
        }
    }

    private fun bindSummary() {
        findViewById<AppCompatTextView>(ViewIds.tvTitle).apply {
            text = checkinModel.title
        }

        findViewById<AppCompatTextView>(ViewIds.tvTotalHours).apply {
            // This uses the same plural lookup as each row: total hours select the form, and hours
            // and minutes fill it.
            text = resources.getQuantityString(
                    R.plurals.query_checkins_totalHours_singular,
                    checkinModel.totalHours,
                    checkinModel.totalHours,
                    checkinModel.totalMinutes
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbarDayRecord))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun showCheckin(dayCheckinModel: DayCheckinModel) {
        // The record title goes along with the day so the next screen can show which record the
        // day belongs to.
        navigator.navigateToCheckin(this, dayCheckinModel, checkinModel.title)
    }

    /**
     * For Home, true is returned after onBackPressed so the event counts as handled; every other
     * item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_day_record_list
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun initInjection() {
        appComponent.injectDayRecordList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSummary()
        setupToolbar()
        initCheckinsList()
        // The presenter's view must be attached before a tap can make onCheckinSelected reach
        // showCheckin.
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_query_sign_days))
    }
    companion object {
        const val EXTRA_CHECKIN_MODEL = "extra_checkin_model"
    }
}
