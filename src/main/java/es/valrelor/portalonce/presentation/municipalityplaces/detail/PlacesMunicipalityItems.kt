package es.valrelor.portalonce.presentation.municipalityplaces.detail

import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel
import es.valrelor.portalonce.presentation.common.itemlist.TextItem

/**
 * Rows for the municipalities list: one plain (dot) row per municipality name.
 */
val PlacesMunicipalityModel.municipalityItems: List<TextItem>
    get() = municipalityList.map { TextItem(it.name) }

/**
 * Rows for the agencies list: each agency name as a header row followed by a plain (dot) row
 * for each of its municipalities.
 */
val PlacesMunicipalityModel.agencyItems: List<TextItem>
    get() = listAgency.flatMap { agency ->
        listOf(TextItem(agency.name, isHeader = true)) + agency.municipalities.map { TextItem(it.name) }
    }
