/*
 * Abstract base screen that shows one query request passed in the launching intent and adds the
 * file-picking behaviour of UploadFileActivity. onCreate sets the title, installs the toolbar as
 * action bar and then binds the request, so the layout from getLayoutId must already hold the
 * toolbar and request text views. Picked and captured file paths share two text views, and showing
 * one clears the other. Subclasses get createObservationsItem to build an optional multiline
 * observations row.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.uploadfile.UploadFileActivity
import app.format.StateColorMapper
import app.format.toDisplayDate
import es.valrelor.portalonce.R.id as ViewIds
import app.util.orNoData as formatValue

abstract class DetailRequestsActivity : UploadFileActivity() {

    companion object DetailRequestsCompanion

    /**
     * Left empty, so this class injects nothing itself.
     */
    override fun initInjection() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.detail_request)
        setupActionBar()
        // Runs after setupActionBar; a missing or wrongly typed extra makes the cast in
        // getRequestFromIntent throw here and stops the screen from being created.
        this.bindRequest(this.getRequestFromIntent())

    }

    /**
     * Binding request info
     * @param request
     */
    private fun bindRequest(request: QueryRequestResult) {
        // Each field goes through formatValue before it is placed into its string resource, and
        // the state colour is taken from the raw requestStatus.
        request.run {
            val tv: TextView = findViewById(ViewIds.requestTypeText)
            val message =
                String.format(
                    getString(R.string.type_request),
                    formatValue(requestType, this@DetailRequestsActivity)
                )
            tv.text = message

            // Only the type line gets bottom padding and the larger 18sp size; code and date use
            // 16sp.
            findViewById<TextView>(ViewIds.requestTypeText).setPadding(0, 0, 0, 30)
            findViewById<TextView>(ViewIds.requestTypeText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

            val tv2: TextView = findViewById(ViewIds.requestCodeText)
            val message2 = String.format(
                getString(R.string.code_request),
                formatValue(requestCode, this@DetailRequestsActivity)
            )
            tv2.text = message2
            findViewById<TextView>(ViewIds.requestCodeText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val tv3: TextView = findViewById(ViewIds.requestDateText)
            val message3 = String.format(
                getString(R.string.date_request),
                formatValue(requestDate.toDisplayDate(), this@DetailRequestsActivity)
            )
            tv3.text = message3
            findViewById<TextView>(ViewIds.requestDateText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val tv4: TextView = findViewById(ViewIds.requestStateText)
            val message4 = String.format(
                getString(R.string.state_request),
                formatValue(requestStatus, this@DetailRequestsActivity)
            )
            tv4.text = message4
            // The state row's background comes from StateColorMapper using the raw status, not the
            // formatted text.
            findViewById<TextView>(ViewIds.requestStateText).setBackgroundResource(
                StateColorMapper.colorForState(requestStatus)
            )

        }
    }

    private fun setupActionBar() {
        val myToolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar((myToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onFileSelected(path: String?) {
        // Selecting a file clears any captured path, so at most one of the two views shows a path.
        findViewById<TextView>(ViewIds.selectedFileText).text = path
        findViewById<TextView>(ViewIds.capturedFileText).text = ""
    }

    override fun onFileCaptured(path: String?) {
        findViewById<TextView>(ViewIds.selectedFileText).text = ""
        findViewById<TextView>(ViewIds.capturedFileText).text = path
    }

    //region Get Objects from intent
    fun getRequestFromIntent(): QueryRequestResult {
        // Requires the launcher to have put a QueryRequestResult under this key.
        return intent.getSerializableExtra("extra_id_request") as QueryRequestResult
    }

    protected fun createObservationsItem(input: String?): DataItem? {
        // A null input gives no row at all, while any non-null text becomes a multiline
        // observations row.
        return if (input != null) DataItem(
            R.string.observations,
            formatValue(input, this)
        ).apply {
            allowMultiline = true
        } else null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_detail_requests
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the action-bar home button is handled here; every other item goes to the
            // superclass.
            android.R.id.home -> {
                // Esto es lo que hace mi flecha de Atrás
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion
}
