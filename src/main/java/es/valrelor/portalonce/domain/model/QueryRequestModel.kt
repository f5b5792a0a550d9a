package es.valrelor.portalonce.domain.model

/**
 * Modelo de datos para los parámetros de búsqueda para consultas de solicitudes.
 *
 * [dateFrom] Fecha de inicio del periodo de búsqueda
 * [dateTo] Fecha de fin del periodo de búsqueda
 * [type] Tipo de solicitud a buscar
 * [typeDescription] Descripción del tipo de solicitud a buscar
 * [subType] Subtipo de solicitud a buscar
 * [subTypeDescription] Descripción del subtipo de solicitud a buscar
 * [category] Categoría de solicitud a buscar
 * [categoryDescription] Descripción de la categoría de solicitud a buscar
 *
 */
data class QueryRequestModel constructor(
    var dateFrom: String,
    var dateTo: String,
    var type: String,
    var typeDescription: String,
    var subType: String,
    var subTypeDescription: String,
    var category: String,
    var categoryDescription: String
): DomainModel()
