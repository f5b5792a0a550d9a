/*
 * Serializable group of DataItem rows. Its title comes from up to two string resource ids, with an
 * optional subtitle id or a literal titleString. A value of 0 or "" means the field is unset.
 */
package es.valrelor.portalonce.presentation.common.listdatafragment

import java.io.Serializable

data class ListDataItem (
    var title: Int = 0,
    var title2: Int = 0,
    var listItems: List<DataItem>,
    var subtitle: Int = 0,
    var titleString : String= "",

) : Serializable{
    constructor(title : Int, listItems: List<DataItem>) : this(title, 0, listItems, 0, "")
    constructor(title : Int, listItems: List<DataItem>, subtitle : Int) : this(title, 0, listItems, subtitle, "")
    constructor(title : Int, listItems: List<DataItem>, titleString : String) : this(title, 0, listItems, 0, titleString)
    /**
     * The argument order picks the overload: with listItems first, the two Ints are title2 and
     * subtitle rather than title and subtitle.
     */
    constructor(listItems : List<DataItem>, title2 : Int, subtitle: Int) : this(0, title2, listItems, subtitle, "")
    constructor(listItems: List<DataItem>, titleString : String) : this(0, 0, listItems, 0, titleString)
}
