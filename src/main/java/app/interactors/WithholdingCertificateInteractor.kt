/*
 * Loads a withholding certificate in two steps. It first asks the repository for a format string
 * for the stored year and order number. It then picks one of five certificate calls, or an empty
 * model, from that string's leading segment. Both values are set by setYearAndOrderNumber and
 * default to empty strings.
 */
package app.interactors

import app.domain.repository.WithholdingCertificateApi
import app.domain.request.WithholdingCertificateQuery
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel

class WithholdingCertificateInteractor(
    private val repository: WithholdingCertificateApi
) : Interactor() {

    private var year: String = ""
    private var orderNumber: String = ""

    override suspend fun run(): WithholdingCertificateModel {
        val request = WithholdingCertificateQuery(year, orderNumber)
        val format = repository.getWithholdingCertificateHtml(request)
        // The prefix of the returned format selects which certificate call to use
        return when {
            // Only the text before the first "." is tested, and the branches are checked top to
            // bottom with startsWith. So "v41.x" matches v4, and a string matching none yields
            // WithholdingCertificateModel(null, null).
            format.split(".")[0].startsWith("c4") -> repository.getWithholdingCertificateDetail(request)
            format.split(".")[0].startsWith("n4") -> repository.getWithholdingCertificateSummary(request)
            format.split(".")[0].startsWith("v4") -> {
                // Order numbers "99" and "98" take the file call. For example, format "v4.a" with
                // order "99" calls getWithholdingCertificateFile, while with "01" it calls
                // getWithholdingCertificate.
                if (orderNumber != "99" && orderNumber != "98") repository.getWithholdingCertificate(request)
                else repository.getWithholdingCertificateFile(request)
            }
            format.split(".")[0].startsWith("v5") -> repository.getWithholdingCertificateData(request)
            else -> WithholdingCertificateModel(null, null)
        }
    }

    fun setYearAndOrderNumber(year: String, orderNumber: String) {
        this.year = year
        this.orderNumber = orderNumber
    }

}
