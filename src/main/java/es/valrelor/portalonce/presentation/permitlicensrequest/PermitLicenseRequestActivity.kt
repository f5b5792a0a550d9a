/*
 * Drives a permit or license request form. Three cascading code lists pick a type, subtype and
 * detail, and each pick is reported to the presenter. The presenter calls back through the view
 * methods to show or hide the hour pickers, the day list, the message panel, the info panel and
 * field errors. Picks are cached in fields so every listener can pass all three codes, and flags
 * record whether the third list, hour pickers and day list are in play, so submit sends null for
 * the parts that are not. The submit button gathers the form and the chosen or captured file for
 * the presenter, which calls showSuccess to leave the screen.
 */
package es.valrelor.portalonce.presentation.permitlicensrequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.uploadfile.UploadFileActivity
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorHour
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import views.PermitLicenseRequestView

class PermitLicenseRequestActivity : UploadFileActivity(), PermitLicenseRequestView {

    @Inject
    lateinit var presenter: PermitLicenseRequestPresenter

    /**
     * The last item read from each list. The first list's listener does not reset secondSelected
     * or thirdSelected, so its presenter calls pass whatever second and third codes were last
     * picked.
     */
    private var firstSelected: CodeItem? = null
    private var secondSelected: CodeItem? = null
    private var thirdSelected: CodeItem? = null
    /**
     * Each is set true only once a pick had subtypes and the next list was refilled from them.
     * isSecondListSelected decides whether submit sends the third list's code or null.
     */
    private var isFirstListSelected: Boolean = false
    private var isSecondListSelected: Boolean = false
    /**
     * These mirror the visibility set by setHoursVisible and setSpecialCase, so submit sends hour
     * values and the day code only while those widgets are shown.
     */
    private var isHourVisible: Boolean = false
    private var isDaySelectorVisible: Boolean = false

    private fun updateThirdListVisibility(hidden: Boolean) {
        findViewById<TextSelectorList>(ViewIds.thirdList).visibility =
            if (hidden) View.GONE else View.VISIBLE
    }

    private fun updateSecondListVisibility(hidden: Boolean) {
        findViewById<TextSelectorList>(ViewIds.secondList).visibility =
            if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * Refills from the cached parent pick; with no pick, or a pick with null subtypes, the list
     * gets an empty item list.
     */
    private fun fillThirdList() {
        findViewById<TextSelectorList>(ViewIds.thirdList).replaceItems(secondSelected?.subtypes ?: listOf())
    }

    private fun fillSecondList() {
        findViewById<TextSelectorList>(ViewIds.secondList).replaceItems(firstSelected?.subtypes ?: listOf())
    }

    /**
     * Two fixed choices with codes "0" and "1" and no subtypes. Index 1, the day_end entry, is
     * preselected.
     */
    private fun initDaySelector() {
        val daysList = mutableListOf<CodeItem>()
        daysList += CodeItem("0", getString(R.string.day_start), mutableListOf())
        daysList += CodeItem("1", getString(R.string.day_end), mutableListOf())
        findViewById<TextSelectorList>(ViewIds.dayList).setListFromList(daysList)
        findViewById<TextSelectorList>(ViewIds.dayList).selectIndex(1)
    }

    private fun setupListeners() {
        findViewById<TextSelectorList>(ViewIds.firstList).setListener {
            isFirstListSelected = false
            firstSelected = findViewById<TextSelectorList>(ViewIds.firstList).getElementSelected()
            // isEmpty() != false is true for an empty list, a null pick or null subtypes, so the
            // second list is hidden and cleared whenever there is nothing to descend into.
            if (firstSelected?.subtypes?.isEmpty() != false) {
                updateSecondListVisibility(true)
                findViewById<TextSelectorList>(ViewIds.secondList).clearSelection()
            } else {
                updateSecondListVisibility(false)
            }
            // A new type always hides the third list and drops its flag, so submit sends null as
            // the detail until a second pick with subtypes is made.
            updateThirdListVisibility(true)
            isSecondListSelected = false
            // These presenter calls run before the second list is refilled, while secondSelected
            // and thirdSelected still hold earlier picks.
            presenter.updateVisibilityByType(firstSelected?.code)
            presenter.updateFieldVisibility(firstSelected?.code, secondSelected?.code)
            presenter.updateRequiredField(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.updateSpecialCase(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.onSubtypeChanged(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            if (firstSelected?.subtypes?.isNotEmpty() == true) {
                fillSecondList()
                isFirstListSelected = true
            }
            // Hides the info panel and blanks its text; only the second and third listeners ask
            // the presenter for a description again.
            setPermissionDescription(false, "")
        }
        findViewById<TextSelectorList>(ViewIds.secondList).setListener {
            isSecondListSelected = false
            secondSelected = findViewById<TextSelectorList>(ViewIds.secondList).getElementSelected()
            // Uses the same null-or-empty test as the first list, but the third list is only shown
            // or hidden here, not cleared.
            if (secondSelected?.subtypes?.isEmpty() != false) {
                updateThirdListVisibility(true)
            } else {
                updateThirdListVisibility(false)
            }
            presenter.updateFieldVisibility(firstSelected?.code, secondSelected?.code)
            presenter.updateRequiredField(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.updateSpecialCase(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.onSubtypeChanged(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            if (secondSelected?.subtypes?.isNotEmpty() == true) {
                fillThirdList()
                isSecondListSelected = true
            }
            // Passes null as the third code because a new subtype leaves the detail unpicked; the
            // third listener asks again with its own code.
            presenter.showPermissionDescription(
                    firstSelected?.code,
                    secondSelected?.code,
                    null
            )
        }
        // updateFieldVisibility is not called here; it takes only the first two codes, and this
        // pick does not change them.
        findViewById<TextSelectorList>(ViewIds.thirdList).setListener {
            thirdSelected = findViewById<TextSelectorList>(ViewIds.thirdList).getElementSelected()
            presenter.updateRequiredField(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.updateSpecialCase(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
            presenter.showPermissionDescription(
                    firstSelected?.code,
                    secondSelected?.code,
                    thirdSelected?.code
            )
            presenter.onSubtypeChanged(firstSelected?.code, secondSelected?.code, thirdSelected?.code)
        }
        findViewById<TextView>(ViewIds.firstAction).setOnClickListener { requestFilePickPermission() }
        findViewById<TextView>(ViewIds.secondAction).setOnClickListener { requestCameraPermission() }
        // Type and subtype codes are read fresh from the widgets, not from the cached fields, and
        // "" stands for no pick. The detail, hour values and day code are null when their widget
        // is not in play. Example: when the day list is shown but nothing is picked, the day code
        // is "".
        findViewById<Button>(ViewIds.submitButton).setOnClickListener {
            presenter.submitRequest(
                    findViewById<TextSelectorList>(ViewIds.firstList).getElementSelected()?.code
                            ?: "",
                    findViewById<TextSelectorList>(ViewIds.secondList).getElementSelected()?.code
                            ?: "",
                    if (isSecondListSelected) {
                        findViewById<TextSelectorList>(ViewIds.thirdList).getElementSelected()?.code ?: ""
                    } else {
                        null
                    },
                    findViewById<TextInput>(ViewIds.observations).getValue(),
                    findViewById<TextSelectorDate>(ViewIds.startDate).getValueCalendar(),
                    findViewById<TextSelectorDate>(ViewIds.endDate).getValueCalendar(),
                    findViewById<TextSelectorDate>(ViewIds.startDate).value,
                    findViewById<TextSelectorDate>(ViewIds.endDate).value,
                    findViewById<TextSelectorHour>(ViewIds.startHour).getValueCalendar(),
                    findViewById<TextSelectorHour>(ViewIds.endHour).getValueCalendar(),
                    if (isHourVisible) findViewById<TextSelectorHour>(ViewIds.startHour).value else null,
                    if (isHourVisible) findViewById<TextSelectorHour>(ViewIds.endHour).value else null,
                    if (isDaySelectorVisible) findViewById<TextSelectorList>(ViewIds.dayList).getElementSelected()?.code ?: "" else null,
                    selectedUri ?: photoUri,
            )
        }
    }

    override fun initInjection() = appComponent.injectPermitLicenseRequest(this)

    override fun getLayoutId(): Int = R.layout.activity_permit_license_request

    /**
     * An unchecked cast lets the base activity hold the presenter through the generic
     * BasePresenter<BaseView> type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun showTypeError() {
        findViewById<TextSelectorList>(ViewIds.firstList).showMessage(getString(R.string.error_emptyField))
    }

    override fun showSubtypeError() {
        findViewById<TextSelectorList>(ViewIds.secondList).showMessage(
                getString(R.string.error_emptyField)
        )
    }

    override fun showDetailError() {
        findViewById<TextSelectorList>(ViewIds.secondList).showMessage(
                getString(R.string.error_emptyField)
        )
    }

    override fun showDateRangeError() {
        findViewById<TextSelectorDate>(ViewIds.startDate).showMessage(getString(R.string.request_date_error))
    }

    override fun showHourRangeError() {
        findViewById<TextSelectorHour>(ViewIds.startHour).showMessage(getString(R.string.request_hour_error))
    }

    override fun showLactationError() {
        findViewById<TextSelectorList>(ViewIds.dayList).showMessage(
                getString(R.string.error_emptyField)
        )
    }

    /**
     * Listeners and the day list are set up before attachView, so any view calls the presenter
     * makes once attached find those widgets ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title keeps the toolbar free of an activity label.
        title = ""
        setupToolbar()
        setupListeners()
        initDaySelector()
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_request_permitLicense))
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button and consumes the event; all other items
        // go to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Fills only the top list; the lower lists are filled from the subtypes of each pick.
     */
    override fun setPermissionOptions(permitLicenseList: List<CodeItem>) {
        findViewById<TextSelectorList>(ViewIds.firstList).setListFromList(permitLicenseList)
    }

    override fun setStartDatePreviousDisabled(previousDateDisabled: Boolean) {
        findViewById<TextSelectorDate>(ViewIds.startDate).setPreviousDateDisabled(previousDateDisabled)
    }

    override fun setEndDatePreviousDisabled(previousDateDisabled: Boolean) {
        findViewById<TextSelectorDate>(ViewIds.endDate).setPreviousDateDisabled(previousDateDisabled)
    }

    override fun showSuccess() {
        // Calling finish after navigating takes this form off the back stack, so going back does
        // not return to a submitted request.
        navigator.navigateAfterRequest(this)
        finish()
    }

    /**
     * isOptional true gives the plain observations hint, and false gives the required one.
     */
    override fun setDetailRequired(isOptional: Boolean) {
        findViewById<TextInput>(ViewIds.observations).setHint(
            getString(
                if (isOptional) {
                    R.string.observations
                } else {
                    R.string.observations_required
                }
            )
        )
    }

    override fun showCommentsError() {
        findViewById<TextInput>(ViewIds.observations).showError(getString(R.string.error_emptyField))
    }

    /**
     * Hiding the panel also calls setPhotoFile(null) and blanks the selected file name, so the
     * panel does not reopen showing a stale name.
     */
    override fun setFieldVisibility(visible: Boolean) {
        findViewById<LinearLayout>(ViewIds.messagePanel).visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            setPhotoFile(null)
            findViewById<TextView>(ViewIds.selectedFileText).text = ""
        }
    }

    // The same pairs that let the comments stay empty; the hint follows them.
    override fun setCommentsRequired(required: Boolean) = setDetailRequired(required)

    // Types that show the subtype fields also keep past dates out of both selectors.
    override fun setSubtypeVisible(visible: Boolean) {
        setStartDatePreviousDisabled(visible)
        setEndDatePreviousDisabled(visible)
    }

    override fun showFileError() {
        showMessage(getString(R.string.file_maximum_size_alert))
    }

    override fun showDateFromError() {
        findViewById<TextSelectorDate>(ViewIds.startDate).showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateToError() {
        findViewById<TextSelectorDate>(ViewIds.endDate).showMessage(getString(R.string.error_emptyField))
    }

    /**
     * The flag 0 is the legacy HtmlCompat mode, so markup in the description is rendered; an empty
     * info string gives empty text.
     */
    override fun setPermissionDescription(isVisible: Boolean, info: String) {
        findViewById<LinearLayout>(ViewIds.infoPanel).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.infoText).text = HtmlCompat.fromHtml(info, 0)
    }

    override fun setHoursVisible(visible: Boolean) {
        findViewById<TextSelectorHour>(ViewIds.startHour).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<TextSelectorHour>(ViewIds.endHour).visibility = if (visible) View.VISIBLE else View.GONE
        isHourVisible = visible
    }

    override fun setSpecialCase(visible: Boolean) {
        findViewById<TextSelectorList>(ViewIds.dayList).visibility = if (visible) View.VISIBLE else View.GONE
        isDaySelectorVisible = visible
    }

    /**
     * Each file callback blanks the other label, so only one file name shows at a time. Submit
     * still prefers selectedUri over photoUri whenever selectedUri is set.
     */
    override fun onFileCaptured(fileName: String?) {
        findViewById<TextView>(ViewIds.selectedFileText).text = ""
        findViewById<TextView>(ViewIds.capturedFileText).text = fileName
    }

    override fun onFileSelected(fileName: String?) {
        findViewById<TextView>(ViewIds.selectedFileText).text = fileName
        findViewById<TextView>(ViewIds.capturedFileText).text = ""
    }
}
