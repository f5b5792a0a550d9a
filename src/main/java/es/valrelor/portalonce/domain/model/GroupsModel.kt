/*
 * Holds a mutable list of detail items with an error id and message, all defaulted, and compares
 * instances by list contents and both error fields.
 */
package es.valrelor.portalonce.domain.model

class GroupsModel(val detailList:MutableList<DetailItemModel> = mutableListOf(), val errorId:Int = 0,
                  private val errorMessage:String = "") : DomainModel() {
    override fun hashCode(): Int {
        // Because the list is mutable, adding or removing items after the object is stored as a
        // set element or map key changes its hash and can make it unfindable.
        var result = detailList.hashCode()
        result = 31 * result + errorId
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsModel) return false
        if (detailList != other.detailList) return false
        if (errorId != other.errorId) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun toString(): String {
        return "GroupsModel(detailList=$detailList, errorId=$errorId, errorMessage=$errorMessage)"
    }
}
