/*
 * A serializable group of DataItem rows under a title resource id, with an optional second title,
 * subtitle and title text.
 */
package es.valrelor.passwordmanager.core.presentation.listdata

import java.io.Serializable

data class ListDataItem
    (
    val title: Int,
    val title2: Int,
    val listItems: List<DataItem>,
    val subtitle: Int,
    val titleString: String
) : Serializable {
    // This short form sets title2 and subtitle to 0 and titleString to empty.
    constructor(title: Int, listItems: List<DataItem>) : this(title, 0, listItems, 0, "")
}
