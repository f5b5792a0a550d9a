/*
 * Copies the text of an excess-hours text response into its domain model unchanged.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.excesshours.TextExcessHoursResponse
import es.valrelor.portalonce.domain.model.TextExcessHoursModel

@JvmName("textExcessHoursToDomain")
fun TextExcessHoursResponse.toTextExcessHoursModel() = TextExcessHoursModel(
    text = this.text
)
