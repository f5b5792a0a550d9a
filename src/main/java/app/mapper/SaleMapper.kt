package app.mapper

import es.valrelor.portalonce.data.api.model.sales.SaleResponse
import es.valrelor.portalonce.domain.model.result.SaleResult

/**
 * centro, tipoCalculo and mesAnio come from baseVendedores and are null whenever baseVendedores is
 * null; every other field is copied as it stands.
 */
fun SaleResponse.toSaleResult(): SaleResult {
    return SaleResult(
        idProductoFormato = idProductoFormato,
        fxMaxDevolucion = fxMaxDevolucion,
        idProducto = idProducto,
        centro = baseVendedores?.centro,
        tipoCalculo = baseVendedores?.tipoCalculo,
        codTipoProducto = codTipoProducto,
        descProducto = descProducto,
        importeVentaPreImpresa = importeVentaPreImpresa,
        importeVentaElectronica = importeVentaElectronica,
        importeRegulaVenta = importeRegulaVenta,
        importeVentaSuscripcion = importeVentaSuscripcion,
        indicadorParticipacion = indicadorParticipacion,
        cantidadAsignada = cantidadAsignada,
        cantidadSolicitada = cantidadSolicitada,
        cantidadRetirada = cantidadRetirada,
        cantidadFluctua = cantidadFluctua,
        cantidadDevolucion = cantidadDevolucion,
        mesAnio = baseVendedores?.mesAnio
    )
}

/**
 * Returns a new ArrayList in the same order as the input; an empty input gives an empty list.
 */
fun ArrayList<SaleResponse>.toSaleResults(): ArrayList<SaleResult> {
    return ArrayList(this.map { it.toSaleResult() })
}
