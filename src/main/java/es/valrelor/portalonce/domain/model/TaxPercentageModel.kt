/*
 * Groups five non-null strings with an ErrorModel; no field has a default or may be null, so every
 * value is required at construction.
 */
package es.valrelor.portalonce.domain.model

data class TaxPercentageModel(val error: ErrorModel,
                              val idMostrar: String,
                              val msgMostrar: String,
                              val calculatedIRPF: String,
                              val applyIRPF: String,
                              val info: String) : DomainModel()
