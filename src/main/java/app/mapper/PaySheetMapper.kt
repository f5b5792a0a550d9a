/*
 * Converts paysheet API response objects into domain models. Most missing values become empty
 * strings, and some become zero or new empty mutable lists, so the models mostly receive non-null
 * values. toPaySheetData is the composite entry point: it builds the main model with
 * toPaySheetModel and then attaches the optional hours annex. toAnexoICModel works the same way
 * for its nested lists, handing each liquidation and extra-draw entry to its own mapper in list
 * order. The only state touched after construction is the anexoHours property set by
 * toPaySheetData.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.paysheetrequest.AmountDevengadoPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AnexoHoursResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AnexoICPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.ExtraDrawICAnexoResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.LiquidationICAnexoResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetDataResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.RequestPaysheetResponse
import es.valrelor.portalonce.domain.model.ExtraDrawICAnexoModel
import es.valrelor.portalonce.domain.model.LiquidationICAnexoModel
import es.valrelor.portalonce.domain.model.PaySheetAmountDevModel
import es.valrelor.portalonce.domain.model.PaySheetAnexoHoursModel
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.domain.model.PaySheetRequestSolicModel

/**
 * A null data object and a null text both yield "". The error is converted with toErrorModel even
 * when data is present, so a response can carry both text and an error.
 */
internal fun RequestPaysheetResponse.toRequestSolicModel(): PaySheetRequestSolicModel {
    return PaySheetRequestSolicModel(this.data?.text ?: "", this.error.toErrorModel())
}

/**
 * Unlike the text in the request mapper, the amount keeps its nullability, so a missing amount
 * reaches the model as null rather than as a default value.
 */
internal fun AmountDevengadoPaysheetResponse.toAmountDevModel(): PaySheetAmountDevModel {
    return PaySheetAmountDevModel(this.data?.amount, this.error.toErrorModel())
}

/**
 * The paysheet part is dereferenced without a safe call, so this mapper expects it to be present.
 * The hours annex is written onto the same instance that is returned. When anexoHours is absent,
 * the property is explicitly set to null, replacing whatever the constructor gave it.
 */
internal fun PaySheetDataResponse.toPaySheetData(): PaySheetModel {
    return this.paysheet.toPaySheetModel().also {
        it.anexoHours = this.anexoHours?.toAnexoHoursModel()
    }
}



/**
 * Arguments are positional, so their order must match PaySheetModel's constructor exactly, and
 * because nearly all are strings, a swapped pair still compiles. Eight values pass through
 * unchanged and may stay null: listaDeProductos, lineaTotal, lineaTotalProducto, tipoPl,
 * validateMessage, tipo, error and identificador. nReintentos falls back to 0, and concepto,
 * listaIncidencias and incidencia fall back to fresh empty mutable lists. The error is passed raw
 * here, not through toErrorModel as in the request and amount mappers.
 */
internal fun PaySheetResponse.toPaySheetModel() : PaySheetModel {
    return PaySheetModel(
        listaDeProductos,
        lineaTotal,
        lineaTotalProducto,
        this.inActivo ?: "",
        this.baseEmpresaFP ?: "",
        this.baseTrabajadorHEFuerza ?: "",
        this.baseTrabajadorHEGen ?: "",
        this.porcTrabajadorHEGen ?: "",
        this.numEmpleado ?: "",
        this.polizaSanitaria ?: "",
        this.horasExtraTipo ?: "",
        this.periodoCorto ?: "",
        this.codPostal ?: "",
        this.antiguedad ?: "",
        this.desempleoFPTipo ?: "",
        this.claveAcceso ?: "",
        this.porcEmpresaATEP ?: "",
        this.preguntaPersonal ?: "",
        this.rVRealAltoPorcent ?: "",
        this.oPDSventaComision ?: "",
        this.puestoTrabajo ?: "",
        this.iRPFBase ?: "",
        this.tipoPl,
        this.porcTrabajadorDesempleo ?: "",
        this.prorrPagaExtra ?: "",
        this.porcTrabajadorCom ?: "",
        this.cuotaEmpresaFP ?: "",
        this.nuRecibo ?: "",
        this.porcTrabajadorHEFuerza ?: "",
        this.porcEmpresaHEFuerza ?: "",
        this.abonado ?: "",
        this.baseEmpresaHEFuerza ?: "",
        this.cuotaTrabajadorHEFuerza ?: "",
        this.prorrateoOtros ?: "",
        this.mVTotalVentaMin ?: "",
        this.cotOnce ?: "",
        this.mVTotalJornReal ?: "",
        this.ctaBanco ?: "",
        this.concepto ?: mutableListOf(),
        this.porcEmpresaHEGen ?: "",
        this.baseTrabajadorCom ?: "",
        this.baseEmpresaATEP ?: "",
        this.apPorcentajeComision ?: "",
        this.polizaDental ?: "",
        this.cuotaEmpresaHEFuerza ?: "",
        this.rVTotalOtrosProduct ?: "",
        this.rVTotalAltoPorcent ?: "",
        this.porcTrabajadorFogasa ?: "",
        this.grupo ?: "",
        this.cuotaTrabajadorFogasa ?: "",
        this.rVEquivVentas ?: "",
        this.errorDatos ?: "",
        this.baseTrabajadorFogasa ?: "",
        this.validateMessage,
        this.remuneraMensual ?: "",
        this.cuotaTrabajadorCom ?: "",
        this.periodo ?: "",
        this.mVTotalJornEquiv ?: "",
        this.apellidosNombre ?: "",
        this.oPComision ?: "",
        this.tipo,
        this.baseEmpresaHEGen ?: "",
        this.rVEquivAltoPorcent ?: "",
        this.rVEquivOtrosProduct ?: "",
        this.tipoRecibo ?: "",
        this.polizaAccidente ?: "",
        this.apComision ?: "",
        this.baseTrabajadorATEP ?: "",
        this.rVRealVentas ?: "",
        this.regimenGeneralBase ?: "",
        this.percepcionesTotalesConceptos ?: "",
        this.porcEmpresaFogasa ?: "",
        this.centroTrabajo ?: "",
        this.liquidoPercibirConceptos ?: "",
        this.fechas ?: "",
        this.cuotaEmpresaATEP ?: "",
        this.deduccionesTotalesConceptos ?: "",
        this.cuotaTrabajadorATEP ?: "",
        this.rVOtrosProduct ?: "",
        this.anioMes ?: "",
        this.cOPersona ?: "",
        this.baseEmpresaFogasa ?: "",
        this.pDFNomina ?: "",
        this.nReintentos ?: 0,
        this.cuotaTrabajadorBonificacion ?: "",
        this.regimenGeneralTipo ?: "",
        this.codigoUnico ?: "",
        this.porcEmpresaCom ?: "",
        this.mVTotalCalcUmbral ?: "",
        this.afiliacionSS ?: "",
        this.orden ?: "",
        this.perfil ?: "",
        this.baseEmpresaCom ?: "",
        this.rVTotalVentas ?: "",
        this.horasExtraBase ?: "",
        this.cuotaTrabajadorDesempleo ?: "",
        this.cuotaEmpresaHEGen ?: "",
        this.baseTrabajadorFP ?: "",
        this.totalCotizacion ?: "",
        this.pIncidencia ?: "",
        this.cuotaEmpresaCom ?: "",
        this.comedorCRE ?: "",
        this.respuestaPersonal ?: "",
        this.desempleoFPBase ?: "",
        this.oPPorcentajeComision ?: "",
        this.inscripcionSS ?: "",
        this.incidencias ?: "",
        this.listaIncidencias ?: mutableListOf(),
        this.fAntiguedad ?: "",
        this.iRPFTipo ?: "",
        this.codCentro ?: "",
        this.cuotaTrabajadorHEGen ?: "",
        this.porcEmpresaDesempleo ?: "",
        this.cuotaEmpresaDesempleo ?: "",
        this.porcTrabajadorATEP ?: "",
        this.cuotaEmpresaBonificacion ?: "",
        this.vendedor ?: "",
        this.error,
        this.cuotaEmpresaFogasa ?: "",
        this.tipoNomina ?: "",
        this.baseEmpresaDesempleo ?: "",
        this.baseIT ?: "",
        this.cuotaTrabajadorFP ?: "",
        this.porcEmpresaFP ?: "",
        this.categoriaProfesional ?: "",
        this.baseTrabajadorDesempleo ?: "",
        this.porcTrabajadorFP ?: "",
        this.incidencia ?: mutableListOf(),
        this.apDSVentasComision ?: "",
        this.identificador)
}

/**
 * Every field except conceptAH falls back to "". conceptAH is passed as-is, so the model receives
 * whatever list or null the response holds.
 */
internal fun AnexoHoursResponse.toAnexoHoursModel() : PaySheetAnexoHoursModel {
    return PaySheetAnexoHoursModel(
        this.typePaysheet ?: "",
        this.cotypePaysheet ?: "",
        this.numberPerson ?: "",
        this.dateAH ?: "",
        this.orderAH ?: "",
        this.cocenterAH ?: "",
        this.typePlantilaAH ?: "",
        this.pdfAH ?: "",
        this.DSCenterAH ?: "",
        this.DSDatePayAH ?: "",
        this.totalHours ?: "",
        this.conceptAH,
        this.TrabFirma1AH ?: "",
        this.TrabFirma2AH ?: ""
    )

}
/**
 * All eight sale and commission values stay text, and a missing value becomes "". No number is
 * parsed or checked here, so a malformed amount reaches the model unchanged.
 */
internal fun LiquidationICAnexoResponse.toLiquidationModel(): LiquidationICAnexoModel {
    return LiquidationICAnexoModel(
            this.conceptProduct ?: "" ,
            this.realSale ?: "",
            this.equivalentSale ?: "",
            this.totalSale ?: "",
            this.umbralSale ?: "",
            this.totalCommissionSale ?: "",
            this.percentage ?: "",
            this.paid ?: ""
    )
}
/**
 * Follows the same pattern as the liquidation mapper, with four values, each falling back to "".
 */
internal fun ExtraDrawICAnexoResponse.toExtraDrawModel(): ExtraDrawICAnexoModel {
    return ExtraDrawICAnexoModel(
        this.drawName ?: "",
        this.realSale ?: "",
        this.equivalentSale ?: "",
        this.percentage ?: ""
    )
}
/**
 * Every value is read through the two-level nullable chain anexoData?.anexoICPaysheet, so if
 * either level is missing, all text fields become "". The two lists are an exception: each becomes
 * null rather than empty, and a present list is mapped entry by entry with order kept. The last
 * argument records whether the annex object existed. For example, when anexoData is null, the
 * model gets eight "" values, two null lists, "" for the PDF and false.
 */
internal fun AnexoICPaysheetResponse.toAnexoICModel(): PaySheetAnexoICModel {
    return PaySheetAnexoICModel(
            anexoData?.anexoICPaysheet?.dateMonthYear ?: "" ,
            anexoData?.anexoICPaysheet?.coCenter ?: "",
            anexoData?.anexoICPaysheet?.dsDatePaid ?: "",
            anexoData?.anexoICPaysheet?.order ?: "",
            anexoData?.anexoICPaysheet?.importTotalPrima ?: "",
            anexoData?.anexoICPaysheet?.destinataryPrima ?: "",
            anexoData?.anexoICPaysheet?.importPromedVac ?: "",
            anexoData?.anexoICPaysheet?.journeyVac ?: "",
            anexoData?.anexoICPaysheet?.liquidationList?.map { it.toLiquidationModel() },
            anexoData?.anexoICPaysheet?.extraDrawsList?.map { it.toExtraDrawModel() },
            anexoData?.anexoICPaysheet?.pdfAnexo ?: "",
            anexoData?.anexoICPaysheet != null

    )
}
