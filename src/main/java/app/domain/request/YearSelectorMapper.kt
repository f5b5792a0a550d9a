/*
 * Filters a selector's year codes into a new ArrayList.
 */
package app.domain.request

import app.domain.selector.CodeItem
import es.valrelor.portalonce.domain.model.SelectorModel

/**
 * The selector's years that can be queried: those from [minYear] on, in the order the backend sent
 * them. A code that is not a number is kept.
 */
object YearSelectorMapper {
    /**
     * With minYear 2020, the codes "2019", " 2021 " and "ALL" keep " 2021 " (untrimmed) and "ALL";
     * null years give an empty list.
     */
    fun map(model: SelectorModel, minYear: Int): ArrayList<CodeItem> =
        model.years.orEmpty().filterTo(ArrayList()) { (it.code.trim().toIntOrNull() ?: minYear) >= minYear }
}
