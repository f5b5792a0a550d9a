/*
 * Builds the request query form: a date range that defaults to the last year, and a category
 * selector. The chosen category can open a type selector and then a subtype selector, each filled
 * from the previous item's subtypes. Two flags record whether the type and subtype levels were
 * loaded, and the getters use them to send null for levels never shown. The search button reads
 * every value through those getters and passes them to RequestsQueryPresenter.submitQuery;
 * showRequests fills the category list, and showRequestDetail opens a result.
 */
package es.valrelor.portalonce.presentation.queryrequests

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import app.format.DateFormats.formatDisplayDate
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import java.util.Calendar
import queryrequests.RequestsQueryView

/**
 * Activity para el formulario de consulta de solicitudes
 */
class RequestsQueryActivity : BaseActivity(), RequestsQueryView {

    override fun getLayoutId(): Int {
        return R.layout.activity_requests_query
    }

    override fun initInjection() {
        appComponent.injectRequestsQuery(this)
    }

    /**
     * Casts the injected presenter, without a type check, to the generic BasePresenter<BaseView>
     * that the base activity works with.
     */
    override fun createPresenter() = presenter as BasePresenter<BaseView>

    lateinit var presenter: RequestsQueryPresenter

    /**
     * Holds the item of the level last chosen: the category listener sets it to the category, and
     * the type listener then overwrites it with the type.
     */
    private var selectedCategory : CodeItem? = null

    /**
     * True once the type list was filled for the current category; typeId and typeName read it.
     */
    private var hasTypeSelected : Boolean = false

    private var hasSubtypeSelected : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        setupToolbar()
        initDates()
        bindListeners()
        // Dates and listeners are set up before attachView, so any call back from the presenter
        // finds the form ready; presenter is lateinit and must already be injected here.
        presenter.attachView(this)
        findViewById<TextSelectorDate>(ViewIds.startDate).setPreviousDateDisabled(false)
        findViewById<TextSelectorDate>(ViewIds.endDate).setPreviousDateDisabled(false)
        setNamePage(getString(R.string.tracking_screen_management_query_requests_query))
    }

    override fun onRetryRequested() {
        super.onRetryRequested()
        // After the base retry handling, closes this screen.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow, enabled in setupToolbar, behaves like back.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initDates() {
        // Establece la fecha de hoy al final y la disminuye un año en el inicio
        val currentDate = Calendar.getInstance()

        findViewById<TextSelectorDate>(ViewIds.endDate).setText(formatDisplayDate(currentDate.time))

        // Moves the same calendar back one year for the start date; on 29 February the lenient
        // Calendar rolls over to 1 March of the previous year.
        currentDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR) - 1)

        findViewById<TextSelectorDate>(ViewIds.startDate).setText(formatDisplayDate(currentDate.time))
        findViewById<TextSelectorDate>(ViewIds.startDate).setYear(currentDate.get(Calendar.YEAR))
    }

    private fun bindListeners() {
        // Categoria
        findViewById<TextSelectorList>(ViewIds.categoryList).setListener(View.OnClickListener {
            // Choosing a category clears both flags and hides the subtype field. The type field
            // shows only when the category has a non-empty subtypes list; that list is then loaded
            // into it and marks the type level as selected. With a null selection both fields stay
            // hidden and both flags stay false.
            hasTypeSelected = false
            hasSubtypeSelected = false
            selectedCategory = findViewById<TextSelectorList>(ViewIds.categoryList).getElementSelected()
            setTypeVisibility(selectedCategory?.subtypes?.isEmpty()?: true)
            setSubtypeVisibility(true)
            selectedCategory?.let {
                if(!selectedCategory?.subtypes.isNullOrEmpty()){
                    loadTypeList()
                    hasTypeSelected = true
                }
            }
        })

        // Tipo
        findViewById<TextSelectorList>(ViewIds.typeList).setListener(View.OnClickListener {
            // selectedCategory is replaced by the chosen type, so loadSubtypeList reads that
            // type's subtypes. The subtype field shows, and hasSubtypeSelected turns true, only
            // when the type has subtypes.
            hasSubtypeSelected = false
            selectedCategory = findViewById<TextSelectorList>(ViewIds.typeList).getElementSelected()
            setSubtypeVisibility(selectedCategory?.subtypes?.isEmpty()?: true)
            selectedCategory?.let {
                if(!selectedCategory?.subtypes.isNullOrEmpty()){
                    loadSubtypeList()
                    hasSubtypeSelected = true
                }
            }
        })

        // Consultar
        findViewById<Button>(ViewIds.searchButton).setOnClickListener {
            // Al hacer click en el botón de búsqueda, envía la consulta al presenter
            presenter.submitQuery(
                startDate,
                endDate,
                findViewById<TextSelectorDate>(ViewIds.startDate).getValueCalendar(),
                findViewById<TextSelectorDate>(ViewIds.endDate).getValueCalendar(),
                categoryId,
                categoryName,
                typeId,
                typeName,
                subtypeId,
                subtypeName)
        }
    }

    private fun loadTypeList() {
        // Passes an empty list when there is no selection or its subtypes are null, otherwise the
        // selected category's subtypes.
        findViewById<TextSelectorList>(ViewIds.typeList).replaceItems(if (selectedCategory == null || selectedCategory?.subtypes == null)  emptyList() else selectedCategory?.subtypes!!)
    }

    private fun loadSubtypeList() {
        // Same rule as loadTypeList, but here selectedCategory already holds the chosen type, so
        // these are the third-level items.
        findViewById<TextSelectorList>(ViewIds.subtypeList).replaceItems(if (selectedCategory == null || selectedCategory?.subtypes == null)  emptyList() else selectedCategory?.subtypes!!)
    }

    override fun showRequests(typesList: List<CodeItem>) {
        // Selects index 0 so the form starts with a category chosen.
        findViewById<TextSelectorList>(ViewIds.categoryList).setListFromList(typesList)
        findViewById<TextSelectorList>(ViewIds.categoryList).selectIndex(0)
    }

    override fun hideLoading() {
        // Puts the empty-field message on the subtype selector.
        findViewById<TextSelectorList>(ViewIds.subtypeList).showMessage(resources.getString(R.string.error_emptyField))
    }

    override fun showLoading() {
        // Puts the date-equality error message on the start date selector.
        findViewById<TextSelectorDate>(ViewIds.startDate).showMessage(resources.getString(R.string.request_date_equal_error))
    }

    override fun showRequestDetail(queryRequestModel: QueryRequestModel) {
        navigator.openRequestDetail(this, queryRequestModel)
    }

    /**
     * Recoge los datos introducidos. El tipo puede estar vacío
     */

    private val startDate: String
        get() = findViewById<TextSelectorDate>(ViewIds.startDate).value

    private val endDate: String
        get() = findViewById<TextSelectorDate>(ViewIds.endDate).value

    private val categoryId: String
        get() {
            // Falls back to "-1" when no category is selected, while the name below falls back to
            // an empty string.
            return findViewById<TextSelectorList>(ViewIds.categoryList).getElementSelected()?.code ?: "-1"
        }

    private val categoryName: String
        get() {
            return findViewById<TextSelectorList>(ViewIds.categoryList).getElementSelected()?.name ?: ""
        }

    private val typeId:String?
        get() {
            // Null when the type field was never loaded for the current category, so submitQuery
            // can tell an unused level from one with nothing picked, which gives an empty string.
            if (hasTypeSelected)
            {
                return findViewById<TextSelectorList>(ViewIds.typeList).getElementSelected()?.code ?: ""
            }
            return null
        }

    private val typeName:String?
        get() {
            if (hasTypeSelected)
            {
                return findViewById<TextSelectorList>(ViewIds.typeList).getElementSelected()?.name ?: ""
            }
            return null
        }

    private val subtypeId:String?
        get() {
            // Same rule for the subtype level, driven by hasSubtypeSelected, which the category
            // listener clears and the type listener sets.
            if (hasSubtypeSelected)
            {
                return findViewById<TextSelectorList>(ViewIds.subtypeList).getElementSelected()?.code ?: ""
            }
            return null
        }

    private val subtypeName:String?
        get() {
            if (hasSubtypeSelected)
            {
                return findViewById<TextSelectorList>(ViewIds.subtypeList).getElementSelected()?.name ?: ""
            }
            return null
        }

    // Si no hay tipos, no muestra el campo
    private fun setTypeVisibility(boolean: Boolean) {
        // true means the chosen item has no subtypes or nothing is selected; GONE also removes the
        // field's space from the layout.
        if (boolean) { findViewById<TextSelectorList>(ViewIds.typeList).visibility = View.GONE
        } else {
            findViewById<TextSelectorList>(ViewIds.typeList).visibility = View.VISIBLE
        }
    }

    // Si no hay subtipos, no muestra el campo
    private fun setSubtypeVisibility(boolean: Boolean) {
        if (boolean) { findViewById<TextSelectorList>(ViewIds.subtypeList).visibility = View.GONE
        } else {
            findViewById<TextSelectorList>(ViewIds.subtypeList).visibility = View.VISIBLE
        }
    }

    // Muestra el error de campo vacío en el tipo
    override fun showQueryForm() {
        findViewById<TextSelectorList>(ViewIds.typeList).showMessage(resources.getString(R.string.error_emptyField))
    }
}
