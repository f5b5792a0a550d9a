/*
 * Saves a comment with a date range. setCommentsAndDates stores the text and both dates, and run
 * sends them in a CommentsRequest to saveDomain.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.CommentsRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SubmitComments(
    private val repository: DomainActionApi
) : Interactor() {

    /**
     * Empty until setCommentsAndDates is called. The three values are always replaced together and
     * kept for later runs.
     */
    private var comments: String = ""
    private var dateFrom: String = ""
    private var dateTo: String = ""

    override suspend fun run(): DomainModel {
        // Comments, dateFrom and dateTo each go in the request field of the same name.
        return repository.saveDomain(
                CommentsRequest(
                        comments = comments,
                        dateFrom = dateFrom,
                        dateTo = dateTo
                )
        )
    }

    fun setCommentsAndDates(comments: String, dateFrom: String, dateTo: String) {
        this.comments = comments
        this.dateFrom = dateFrom
        this.dateTo = dateTo
    }
}
