/*
 * Copies each sale response field into a sale result, renaming the fields along the way. The
 * center, calculation type and month-year come from the nested seller base.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.sales.SaleResponse
import es.valrelor.portalonce.domain.model.result.SaleResult

/**
 * A null seller base makes place, calcType and monthYear all null, while every other field is
 * copied directly.
 */
fun SaleResponse.toSaleResult(): SaleResult {
    return SaleResult(
        date = idProductoFormato,
        maxDate = fxMaxDevolucion,
        idProduct = idProducto,
        place = baseVendedores?.centro,
        calcType = baseVendedores?.tipoCalculo,
        productCode = codTipoProducto,
        productType = descProducto,
        tradSale = importeVentaPreImpresa,
        tpvSale = importeVentaElectronica,
        regSale = importeRegulaVenta,
        susSale = importeVentaSuscripcion,
        pt = indicadorParticipacion,
        amountAssigned = cantidadAsignada,
        amountRequested = cantidadSolicitada,
        amountWithdrawal = cantidadRetirada,
        amountFluctuating = cantidadFluctua,
        amountRefunded = cantidadDevolucion,
        monthYear = baseVendedores?.mesAnio
    )
}

/**
 * Converts each sale in order into a new list, leaving the input list unchanged.
 */
fun ArrayList<SaleResponse>.toSaleResults(): ArrayList<SaleResult> {
    return ArrayList(this.map { it.toSaleResult() })
}
