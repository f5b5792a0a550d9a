package app.domain.selector

import com.google.gson.annotations.SerializedName

/**
 * Representa un elemento de código con su nombre y posibles subtipos asociados. Esta clase se utiliza para
 * modelar entradas que pueden tener niveles jerárquicos, como categorías con subcategorías.
 */
open class CodeItem(
    /** Código del elemento actual. */
    @SerializedName("code") val code: String = "",
    /** Nombre descriptivo del elemento actual. */
    @SerializedName("name") val name: String = "",
    /** Lista de subtipos asociados a este elemento. */
    @SerializedName( "subtypes") val subtypes: List<CodeItem> = mutableListOf()
)
