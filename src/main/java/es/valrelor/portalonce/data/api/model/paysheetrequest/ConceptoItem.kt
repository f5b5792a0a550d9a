/*
 * Holds one concept line as Gson reads it: amounts stay as unparsed strings, an optional Error
 * sits alongside them, and the class extends DomainModel.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

data class ConceptoItem(
    @SerializedName("Percepciones")
    val percepciones: String? = null,
    @SerializedName("Deducciones")
    val deducciones: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("Concepto")
    val concepto: String? = null,
    @SerializedName("Epigrafe")
    val epigrafe: String? = null
) : DomainModel()
