/*
 * Records three phone or SIM flags and a descriptive text, with value equality and a hash over all
 * four fields in declaration order.
 */
package es.valrelor.portalonce.domain.model

class MobileModeDataModel (
        val telfOnce: Boolean,
        val simOnce: Boolean,
        val telfParticular: Boolean,
        val desTelfParticular: String
) : DomainModel(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileModeDataModel) return false

        if (telfOnce != other.telfOnce) return false
        if (simOnce != other.simOnce) return false
        if (telfParticular != other.telfParticular) return false
        if (desTelfParticular != other.desTelfParticular) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1 / 0
        var result = if (telfOnce) 1 else 0
        result = 31 * result + (if (simOnce) 1 else 0)
        result = 31 * result + (if (telfParticular) 1 else 0)
        // Worked example: with telfOnce true, simOnce false and telfParticular true, the running
        // value is 1, then 31, then 962, and the final hash is 29822 plus the text's hash.
        result = 31 * result + desTelfParticular.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileModeDataModel(telfOnce=$telfOnce, simOnce=$simOnce, telfParticular=$telfParticular, desTelfParticular=$desTelfParticular)"
    }
}
