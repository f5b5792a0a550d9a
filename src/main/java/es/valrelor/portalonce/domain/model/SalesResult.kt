package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.SaleResult
import java.io.Serializable

/**
 * The sales of a query; passed to the result screen as a Serializable extra.
 */
data class SalesResult(val sales: List<SaleResult>) : DomainModel(), Serializable
