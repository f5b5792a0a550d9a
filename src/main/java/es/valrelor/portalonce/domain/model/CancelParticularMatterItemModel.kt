/*
 * A selectable list row whose display strings are rebuilt from its fields on every read.
 */
package es.valrelor.portalonce.domain.model

class CancelParticularMatterItemModel (
    val dateStart: String? = "",
    val dateEnd: String? = "",
    val codeRequest: String? = "",
    private val typeRequest: String? = "",
    var isSelected: Boolean = false
) : DomainModel() {
    /**
     * A null date prints as "null": dateStart "a" with dateEnd null gives "a - null".
     */
    val dateRange : String
        get() = "$dateStart - $dateEnd"

    val codeAndType : String
        get() = "$codeRequest - $typeRequest"
}
