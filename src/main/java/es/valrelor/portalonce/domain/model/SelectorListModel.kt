package es.valrelor.portalonce.domain.model

import app.domain.selector.CodeItem

/**
 * A plain list of selector options; list is a var so callers can filter it in place.
 */
data class SelectorListModel(var list: List<CodeItem>) : DomainModel()
