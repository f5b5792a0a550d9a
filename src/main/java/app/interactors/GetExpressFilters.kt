/*
 * Picks between two commission repository calls based on which filter values have been set,
 * sending all four values in one ExpressFilterModel either way; setFilters must precede run.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.ExpressFilterModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetExpressFilters(
        private val repository: CommissionsApi
) : Interactor() {

    private var year : String = ""
    private var month : String  = ""
    private var place : String = ""
    private var product : String = ""

    /**
     * Example: with year and month set, product "A" and place empty, the call goes to
     * getSalesStatistics; clear product and the same values go to getSelector, whatever month
     * holds.
     */
    override suspend fun run() : DomainModel{
        val filters = ExpressFilterModel(year, month, place, product)
        // Uses the selector unless year, month and product are all set
        return if (year.isEmpty() || month.isEmpty() || (month != "13" && place.isEmpty() && product.isEmpty()) || product.isEmpty())
            repository.getSelector(filters)
        else
            repository.getSalesStatistics(filters)
    }

    fun setFilters(year :String, month : String, place : String, product : String){
        this.year = year
        this.month = month
        this.place = place
        this.product = product
    }
}
