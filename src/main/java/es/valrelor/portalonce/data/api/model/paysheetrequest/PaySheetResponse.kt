package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage

/**
 * One pay sheet ("Nomina"). Any field may be missing from the JSON, so all are nullable.
 */
data class PaySheetResponse(
    @SerializedName("ListaDeProductos")
    val listaDeProductos: List<ProductoResponse>? = null,
    @SerializedName("LineaTotal")
    val lineaTotal: List<LineaTotal>? = null,
    @SerializedName("LineaTotalProducto")
    val lineaTotalProducto: List<LineaTotal>? = null,
    @SerializedName("InActivo")
    val inActivo: String? = null,
    @SerializedName("BaseEmpresaFP")
    val baseEmpresaFP: String? = null,
    @SerializedName("BaseTrabajadorHEFuerza")
    val baseTrabajadorHEFuerza: String? = null,
    @SerializedName("BaseTrabajadorHEGen")
    val baseTrabajadorHEGen: String? = null,
    @SerializedName("PorcTrabajadorHEGen")
    val porcTrabajadorHEGen: String? = null,
    @SerializedName("NumEmpleado")
    val numEmpleado: String? = null,
    @SerializedName("PolizaSanitaria")
    val polizaSanitaria: String? = null,
    @SerializedName("HorasExtraTipo")
    val horasExtraTipo: String? = null,
    @SerializedName("PeriodoCorto")
    val periodoCorto: String? = null,
    @SerializedName("CodPostal")
    val codPostal: String? = null,
    @SerializedName("Antiguedad")
    val antiguedad: String? = null,
    @SerializedName("DesempleoFPTipo")
    val desempleoFPTipo: String? = null,
    @SerializedName("ClaveAcceso")
    val claveAcceso: String? = null,
    @SerializedName("PorcEmpresaATEP")
    val porcEmpresaATEP: String? = null,
    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: String? = null,
    @SerializedName("RVRealAltoPorcent")
    val rVRealAltoPorcent: String? = null,
    @SerializedName("OPDSventaComision")
    val oPDSventaComision: String? = null,
    @SerializedName("PuestoTrabajo")
    val puestoTrabajo: String? = null,
    @SerializedName("IRPFBase")
    val iRPFBase: String? = null,
    @SerializedName("TipoPl")
    val tipoPl: TipoPl? = null,
    @SerializedName("PorcTrabajadorDesempleo")
    val porcTrabajadorDesempleo: String? = null,
    @SerializedName("ProrrPagaExtra")
    val prorrPagaExtra: String? = null,
    @SerializedName("PorcTrabajadorCom")
    val porcTrabajadorCom: String? = null,
    @SerializedName("CuotaEmpresaFP")
    val cuotaEmpresaFP: String? = null,
    @SerializedName("NuRecibo")
    val nuRecibo: String? = null,
    @SerializedName("PorcTrabajadorHEFuerza")
    val porcTrabajadorHEFuerza: String? = null,
    @SerializedName("PorcEmpresaHEFuerza")
    val porcEmpresaHEFuerza: String? = null,
    @SerializedName("Abonado")
    val abonado: String? = null,
    @SerializedName("BaseEmpresaHEFuerza")
    val baseEmpresaHEFuerza: String? = null,
    @SerializedName("CuotaTrabajadorHEFuerza")
    val cuotaTrabajadorHEFuerza: String? = null,
    @SerializedName("ProrrateoOtros")
    val prorrateoOtros: String? = null,
    @SerializedName("MVTotalVentaMin")
    val mVTotalVentaMin: String? = null,
    @SerializedName("CotOnce")
    val cotOnce: String? = null,
    @SerializedName("MVTotalJornReal")
    val mVTotalJornReal: String? = null,
    @SerializedName("CtaBanco")
    val ctaBanco: String? = null,
    @SerializedName("Concepto")
    val concepto: MutableList<ConceptoItem>? = null,
    @SerializedName("PorcEmpresaHEGen")
    val porcEmpresaHEGen: String? = null,
    @SerializedName("BaseTrabajadorCom")
    val baseTrabajadorCom: String? = null,
    @SerializedName("BaseEmpresaATEP")
    val baseEmpresaATEP: String? = null,
    @SerializedName("ApPorcentajeComision")
    val apPorcentajeComision: String? = null,
    @SerializedName("PolizaDental")
    val polizaDental: String? = null,
    @SerializedName("CuotaEmpresaHEFuerza")
    val cuotaEmpresaHEFuerza: String? = null,
    @SerializedName("RVTotalOtrosProduct")
    val rVTotalOtrosProduct: String? = null,
    @SerializedName("RVTotalAltoPorcent")
    val rVTotalAltoPorcent: String? = null,
    @SerializedName("PorcTrabajadorFogasa")
    val porcTrabajadorFogasa: String? = null,
    @SerializedName("Grupo")
    val grupo: String? = null,
    @SerializedName("CuotaTrabajadorFogasa")
    val cuotaTrabajadorFogasa: String? = null,
    @SerializedName("RVEquivVentas")
    val rVEquivVentas: String? = null,
    @SerializedName("ErrorDatos")
    val errorDatos: String? = null,
    @SerializedName("BaseTrabajadorFogasa")
    val baseTrabajadorFogasa: String? = null,
    @SerializedName("ValidateMessage")
    val validateMessage: ValidateMessage? = null,
    @SerializedName("RemuneraMensual")
    val remuneraMensual: String? = null,
    @SerializedName("CuotaTrabajadorCom")
    val cuotaTrabajadorCom: String? = null,
    @SerializedName("Periodo")
    val periodo: String? = null,
    @SerializedName("MVTotalJornEquiv")
    val mVTotalJornEquiv: String? = null,
    @SerializedName("ApellidosNombre")
    val apellidosNombre: String? = null,
    @SerializedName("OPComision")
    val oPComision: String? = null,
    @SerializedName("Tipo")
    val tipo: Tipo? = null,
    @SerializedName("BaseEmpresaHEGen")
    val baseEmpresaHEGen: String? = null,
    @SerializedName("RVEquivAltoPorcent")
    val rVEquivAltoPorcent: String? = null,
    @SerializedName("RVEquivOtrosProduct")
    val rVEquivOtrosProduct: String? = null,
    @SerializedName("TipoRecibo")
    val tipoRecibo: String? = null,
    @SerializedName("PolizaAccidente")
    val polizaAccidente: String? = null,
    @SerializedName("ApComision")
    val apComision: String? = null,
    @SerializedName("BaseTrabajadorATEP")
    val baseTrabajadorATEP: String? = null,
    @SerializedName("RVRealVentas")
    val rVRealVentas: String? = null,
    @SerializedName("RegimenGeneralBase")
    val regimenGeneralBase: String? = null,
    @SerializedName("PercepcionesTotalesConceptos")
    val percepcionesTotalesConceptos: String? = null,
    @SerializedName("PorcEmpresaFogasa")
    val porcEmpresaFogasa: String? = null,
    @SerializedName("CentroTrabajo")
    val centroTrabajo: String? = null,
    @SerializedName("LiquidoPercibirConceptos")
    val liquidoPercibirConceptos: String? = null,
    @SerializedName("Fechas")
    val fechas: String? = null,
    @SerializedName("CuotaEmpresaATEP")
    val cuotaEmpresaATEP: String? = null,
    @SerializedName("DeduccionesTotalesConceptos")
    val deduccionesTotalesConceptos: String? = null,
    @SerializedName("CuotaTrabajadorATEP")
    val cuotaTrabajadorATEP: String? = null,
    @SerializedName("RVOtrosProduct")
    val rVOtrosProduct: String? = null,
    @SerializedName("AnioMes")
    val anioMes: String? = null,
    @SerializedName("COPersona")
    val cOPersona: String? = null,
    @SerializedName("BaseEmpresaFogasa")
    val baseEmpresaFogasa: String? = null,
    @SerializedName("PDFNomina")
    val pDFNomina: String? = null,
    @SerializedName("NReintentos")
    val nReintentos: Int? = null,
    @SerializedName("CuotaTrabajadorBonificacion")
    val cuotaTrabajadorBonificacion: String? = null,
    @SerializedName("RegimenGeneralTipo")
    val regimenGeneralTipo: String? = null,
    @SerializedName("CodigoUnico")
    val codigoUnico: String? = null,
    @SerializedName("PorcEmpresaCom")
    val porcEmpresaCom: String? = null,
    @SerializedName("MVTotalCalcUmbral")
    val mVTotalCalcUmbral: String? = null,
    @SerializedName("AfiliacionSS")
    val afiliacionSS: String? = null,
    @SerializedName("Orden")
    val orden: String? = null,
    @SerializedName("Perfil")
    val perfil: String? = null,
    @SerializedName("BaseEmpresaCom")
    val baseEmpresaCom: String? = null,
    @SerializedName("RVTotalVentas")
    val rVTotalVentas: String? = null,
    @SerializedName("HorasExtraBase")
    val horasExtraBase: String? = null,
    @SerializedName("CuotaTrabajadorDesempleo")
    val cuotaTrabajadorDesempleo: String? = null,
    @SerializedName("CuotaEmpresaHEGen")
    val cuotaEmpresaHEGen: String? = null,
    @SerializedName("BaseTrabajadorFP")
    val baseTrabajadorFP: String? = null,
    @SerializedName("TotalCotizacion")
    val totalCotizacion: String? = null,
    @SerializedName("PIncidencia")
    val pIncidencia: String? = null,
    @SerializedName("CuotaEmpresaCom")
    val cuotaEmpresaCom: String? = null,
    @SerializedName("ComedorCRE")
    val comedorCRE: String? = null,
    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: String? = null,
    @SerializedName("DesempleoFPBase")
    val desempleoFPBase: String? = null,
    @SerializedName("OPPorcentajeComision")
    val oPPorcentajeComision: String? = null,
    @SerializedName("InscripcionSS")
    val inscripcionSS: String? = null,
    @SerializedName("Incidencias")
    val incidencias: String? = null,
    @SerializedName("ListaIncidencias")
    val listaIncidencias: MutableList<String>? = null,
    @SerializedName("FAntiguedad")
    val fAntiguedad: String? = null,
    @SerializedName("IRPFTipo")
    val iRPFTipo: String? = null,
    @SerializedName("CodCentro")
    val codCentro: String? = null,
    @SerializedName("CuotaTrabajadorHEGen")
    val cuotaTrabajadorHEGen: String? = null,
    @SerializedName("PorcEmpresaDesempleo")
    val porcEmpresaDesempleo: String? = null,
    @SerializedName("CuotaEmpresaDesempleo")
    val cuotaEmpresaDesempleo: String? = null,
    @SerializedName("PorcTrabajadorATEP")
    val porcTrabajadorATEP: String? = null,
    @SerializedName("CuotaEmpresaBonificacion")
    val cuotaEmpresaBonificacion: String? = null,
    @SerializedName("Vendedor")
    val vendedor: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("CuotaEmpresaFogasa")
    val cuotaEmpresaFogasa: String? = null,
    @SerializedName("TipoNomina")
    val tipoNomina: String? = null,
    @SerializedName("BaseEmpresaDesempleo")
    val baseEmpresaDesempleo: String? = null,
    @SerializedName("BaseIT")
    val baseIT: String? = null,
    @SerializedName("CuotaTrabajadorFP")
    val cuotaTrabajadorFP: String? = null,
    @SerializedName("PorcEmpresaFP")
    val porcEmpresaFP: String? = null,
    @SerializedName("CategoriaProfesional")
    val categoriaProfesional: String? = null,
    @SerializedName("BaseTrabajadorDesempleo")
    val baseTrabajadorDesempleo: String? = null,
    @SerializedName("PorcTrabajadorFP")
    val porcTrabajadorFP: String? = null,
    @SerializedName("Incidencia")
    val incidencia: MutableList<String>? = null,
    @SerializedName("ApDSVentasComision")
    val apDSVentasComision: String? = null,
    @SerializedName("Identificador")
    val identificador: String? = null
)
