/*
 * Serializable row of nullable strings: title, subtitle, date, number, amount and note.
 */
package es.valrelor.portalonce.presentation.widget.virtualoffice

import java.io.Serializable

data class SectionInfoItem(
    val title: String?,
    val subtitle: String?,
    val date: String?,
    val number: String?,
    val sumAmount: String?,
    val note: String?,
) : Serializable
