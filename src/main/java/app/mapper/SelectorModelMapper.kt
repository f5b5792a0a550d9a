/*
 * Builds a SelectorModel from a SelectorResponse in two variants that differ only in where places
 * comes from.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.SelectorResponse
import es.valrelor.portalonce.domain.model.SelectorModel

/**
 * Here places is filled from periods, so places and periods hold the same options. Each null list
 * in the response stays null in the model.
 */
fun SelectorResponse.toSelectorModel(): SelectorModel {
    return SelectorModel(
        years = this.years?.toOptions(),
        months = this.months?.toOptions(),
        places = this.periods?.toOptions(),
        products = this.products?.toOptions(),
        periods = this.periods?.toOptions())
}

/**
 * This variant fills places from the response's own places list.
 */
fun SelectorResponse.toSelectorModelWithPlaces(): SelectorModel {
    return SelectorModel(
        years = this.years?.toOptions(),
        months = this.months?.toOptions(),
        places = this.places?.toOptions(),
        products = this.products?.toOptions(),
        periods = this.periods?.toOptions())
}
