/*
 * Defines three serializable kinds of instant product. The first is a registered product whose
 * quantity and authorization flag can change, while its amounts stay as text. The second is a
 * stateless singleton. The third is a not-registered product whose fields are set after
 * construction, and it supplies its own equality, hash and text form over code, description and
 * type.
 */
package es.valrelor.portalonce.domain.model

import java.io.Serializable

sealed class ProductInstantExpressModel : Serializable {
    data class ProductInstant constructor(
        val productCode: String,
        val product: String,
        var quantity: Int,
        val import: String,
        val isLocked: Boolean,
        val isObligatorySell: Boolean,
        val isVoluntarySell: Boolean,
        var isUnauthorized: Boolean,
        val maxQuantityOrder: String,
        val quantityReceived: String,
        val quantityPending: String
    ): ProductInstantExpressModel()

    object ProductHeaderExpress: ProductInstantExpressModel()
    class ProductInstantNoRegistered protected constructor(): ProductInstantExpressModel(){
        /**
         * Reading any of these three before it is assigned throws, so all must be set before
         * equals, hashCode or toString is called.
         */
        lateinit var code: String
        lateinit var description: String
        lateinit var type: InstantProducType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductInstantNoRegistered) return false
            if (code != other.code) return false
            if (description != other.description) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            return (code.hashCode() * 31 + description.hashCode()) * 31 + type.hashCode()
        }

        override fun toString(): String {
            return "ProductInstantNoRegistered(code=$code, description=$description, type=$type)"
        }
    }
}
