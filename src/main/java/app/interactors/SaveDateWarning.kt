/*
 * Stores a date and a warning text through the credentials repository and reports whether either
 * one changed. The warning goes through getUser and saveUser, and the date through getPassword and
 * savePassword. run checks the warning first and the date second, then wraps the combined flag in
 * a ModelResult.
 */
package app.interactors

import app.domain.repository.CredentialsApi
import app.format.DateFormats
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveDateWarning(
    private val repository: CredentialsApi
) : Interactor() {

    private var date: String = ""
    private var warning: String = ""

    // True when the new date is later than the stored one, or nothing is stored yet
    private fun shouldUpdateDate(): Boolean {
        val lastDate = repository.getPassword()

        // Parsing is skipped when the dates are equal or the stored value fails the dd-MM-yyyy
        // check. The new date is parsed unchecked, so it must already be in that format.
        if (date != lastDate && DateFormats.isValidDate(lastDate, "dd-MM-yyyy")) {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val currentDate: Date = simpleDateFormat.parse(date)
            val savedDate: Date = simpleDateFormat.parse(lastDate)

            // Compares the whole dates, year included, and needs a strictly later
            // day.
            if (currentDate.after(savedDate)) {
                return true
            }
        }
        // Reached when the dates are equal, the stored value fails the check, or the new date is
        // not later; in those cases true comes back only for an empty stored value.
        return lastDate.isEmpty()
    }

    private fun isWarningChanged(): Boolean {
        val lastWarning = repository.getUser()

        return warning != lastWarning
    }

    override suspend fun run(): DomainModel {
        // Either save sets this flag, so the result is true if at least one value changed.
        var shouldHighlightDot = false

        if (isWarningChanged()) {
            repository.saveUser(warning)
            shouldHighlightDot = true
        }

        if (shouldUpdateDate()) {
            repository.savePassword(date)
            shouldHighlightDot = true
        }

        return ModelResult(shouldHighlightDot)
    }

    fun setDateAndWarning(date: String, warning: String) {
        this.date = date
        this.warning = warning
    }
}
