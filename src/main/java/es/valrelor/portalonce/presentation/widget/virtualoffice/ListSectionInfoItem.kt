/*
 * Serializable titled list of SectionInfoItem rows, whose right-hand title and total default to
 * "0".
 */
package es.valrelor.portalonce.presentation.widget.virtualoffice

import java.io.Serializable

data class ListSectionInfoItem(
    val title: String?,
    val listInfoItems: List<SectionInfoItem>,
    val titleRight: String = "0",
    val totalAmount: String = "0",
) : Serializable
