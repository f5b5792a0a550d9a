/*
 * Declares, for Retrofit, the HTTP calls a client makes to a labor and payroll portal server, from
 * aid and leave requests to payslips, withholding certificates, sales, commissions and PDF
 * downloads. Each method turns its arguments into one request: @Query values go into the URL,
 * @Field values into a form-encoded body, and the declared Call type decides which model the
 * converter builds from the reply. Nothing is sent until the caller executes or enqueues the
 * returned Call, and the interface holds no state. Several methods target one server page and
 * differ only in the reply model or in fixed flag values.
 */
package app.api.service

import es.valrelor.portalonce.data.api.model.DataResponse
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.ModelResponse
import es.valrelor.portalonce.data.api.model.SelectorItemResponse
import es.valrelor.portalonce.data.api.model.SelectorResponse
import es.valrelor.portalonce.data.api.model.commissions.CommissionsResponse
import es.valrelor.portalonce.data.api.model.commissions.DetailCommissions2018Response
import es.valrelor.portalonce.data.api.model.commissions.DetailCommissionsResponse
import es.valrelor.portalonce.data.api.model.commissions.VariableCommissionsResponse
import es.valrelor.portalonce.data.api.model.distributedprizes.DistributedPrizeResponse
import es.valrelor.portalonce.data.api.model.formativehistory.FormativeHistoryResponse
import es.valrelor.portalonce.data.api.model.formativehistory.GetFormativeCertificateResponse
import es.valrelor.portalonce.data.api.model.incidents.IncidentsResponse
import es.valrelor.portalonce.data.api.model.liquidation.LiquidationReportResponse
import es.valrelor.portalonce.data.api.model.loan.ErteLoanAvailableResponse
import es.valrelor.portalonce.data.api.model.loan.ErteLoanResponse
import es.valrelor.portalonce.data.api.model.calralio.CalraLioResponse
import es.valrelor.portalonce.data.api.model.mobilemodes.MobileModesResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AnexoICPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetDataResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.PaySheetResponse
import es.valrelor.portalonce.data.api.model.queryRequests.CertificateDetailResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailAuthorizationRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailLeaveRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.DetailRequestResponse
import es.valrelor.portalonce.data.api.model.queryRequests.FlexibleScheduleResponse
import es.valrelor.portalonce.data.api.model.queryRequests.GetExcessHoursResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailResponse
import es.valrelor.portalonce.data.api.model.queryRequests.NotificationsRequestResponse
import es.valrelor.portalonce.data.api.model.sales.SaleResponse
import es.valrelor.portalonce.data.api.model.salesstatistics.SalesStatisticsResponse
import es.valrelor.portalonce.data.api.model.securequestion.SecureQuestionsResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.GroupsResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.JourneysResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsListResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.SimulationCommissionsSaleResponse
import es.valrelor.portalonce.data.api.model.withholdingcertificate.ErteCertificateResponse
import es.valrelor.portalonce.data.api.model.withholdingcertificate.WithholdingCertificateResponse

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface at runtime and resolves each path against
 * its base URL. A path with a leading slash starts at the host root, while one without keeps the
 * base URL's own path.
 */
interface LaborPortalApi {

    /**
     * Fetches aid data for one worker keyed by CodigoUnico. The worker key is spelled per service
     * (CodigoUnico, CodUnico or CU), so each declaration must keep the exact name its endpoint
     * expects.
     */
    @GET("GestionLaboralNomina/RESTService/AyudaErteService/getAyudaErte")
    fun getErteLoan(@Query("CodigoUnico") uniqueCode: String): Call<ErteLoanResponse>

    /**
     * Submits an aid request as a three-field form. The amount is a String, so number formatting
     * such as the decimal separator must be done by the caller before the call. The reply is read
     * as ErrorData rather than a data model.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/AyudaErteService/solicitudAyudaErte")
    fun requestErteLoan(@Field("TipoAyuda") aidType: String,
                        @Field("CodigoUnico") uniqueCode: String,
                        @Field("Importe") amount: String): Call<ErrorData>

    /**
     * Reads aid availability for the worker under the same service path and key as getErteLoan and
     * requestErteLoan.
     */
    @GET("GestionLaboralNomina/RESTService/AyudaErteService/visualizaAyudaErte")
    fun getErteLoanAvailable(@Query("CodigoUnico") uniqueCode: String): Call<ErteLoanAvailableResponse>

    /**
     * Reads the worker's notification channel. setNotificationChannel writes it back through the
     * sibling set path, with the channel under tipoNotificacion.
     */
    @GET("GestionLaboralNomina/RESTService/NotificacionSolicitudesService/getCanalNotificacion")
    fun getNotificationChannel(@Query("CodigoUnico") uniqueCode: String): Call<NotificationsRequestResponse>

    /**
     * Writes the notification channel and parses the reply as Error, so the caller reads success
     * or failure from that model.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/NotificacionSolicitudesService/setCanalNotificacion")
    fun setNotificationChannel(@Field("CodigoUnico") uniqueCode: String,
                               @Field("tipoNotificacion") notificationType: String): Call<Error>

    /**
     * Sends a leave request with all ten values as form fields, including the attached file
     * content as a plain string and its name. Every parameter is a non-null String, so a caller
     * with no attachment or comments must still pass something. An empty string is sent as an
     * empty field, not dropped.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/SolicitudPermisos/envioSolicitud")
    fun sendLeaveRequest(@Field("CodUnico") codUnico: String,
                         @Field("TipoPermiso") permitType: String,
                         @Field("DetalleTipo") detailType: String,
                         @Field("DetalleSubtipo") detailSubtype: String,
                         @Field("file") file: String,
                         @Field("fileName") fileName: String,
                         @Field("fechaDesde") dateFrom: String,
                         @Field("fechaHasta") dateTo: String,
                         @Field("observaciones") comments: String,
                         @Field("indLactancia") lactationFlag: String): Call<Error>

    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/SolicitudPermisos/updateDocSolicitud")
    fun updateRequestDocument(@Field("CodUnico") codUnico: String,
                         @Field("CodSolicitud") requestCode: String,
                         @Field("file") file: String?,
                         @Field("fileName") fileName: String?): Call<Error>

    /**
     * Sends a flexible schedule request for a date range with comments. It reuses the leave
     * request's fechaDesde, fechaHasta and observaciones names under a different service path.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/FlexibilidadHoraria/envioSolicitud")
    fun sendFlexibleScheduleRequest(@Field("CodUnico") codUnico: String,
                                    @Field("fechaDesde") dateFrom: String,
                                    @Field("fechaHasta") dateTo: String,
                                    @Field("observaciones") comments: String): Call<Error>

    /**
     * Stores compensation hours for a date range and a time range. The worker key is CU here, and
     * the reply is ErrorData, as in requestErteLoan.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/CompensacionService/setHorasCompensacion")
    fun setCompensationHours(@Field("CU") cu: String,
                             @Field("fechaDesde") dateFrom: String,
                             @Field("fechaHasta") dateTo: String,
                             @Field("horaDesde") timeFrom: String,
                             @Field("horaHasta") timeTo: String): Call<ErrorData>

    /**
     * Reads compensation hours for the worker on a single Fecha. Both values are query parameters,
     * so this GET has no body.
     */
    @GET("GestionLaboralNomina/RESTService/CompensacionService/getHorasCompensacion")
    fun getCompensationHours(@Query("CU") cu: String,
                             @Query("Fecha") date: String): Call<GetExcessHoursResponse>

    /**
     * Fetches a training certificate by document id and file name. All three values travel in the
     * URL, so Retrofit percent-encodes characters such as spaces in NomFic.
     */
    @GET("GestionLaboralNomina/RESTService/CertificadoFormacionService/getCertficadoFormacion")
    fun getFormativeCertificate(@Query("CodUnico") codUnico: String,
                                @Query("IdDoc") docId: String,
                                @Query("NomFic") fileName: String): Call<GetFormativeCertificateResponse>

    /**
     * Reads the worker's mobile modalities. updateSellerModality below changes the selected one.
     */
    @GET("GestionLaboralNomina/RESTService/ModalidadesService/getModalidadesMovil")
    fun getMobileModes(@Query("CodigoUnico") uniqueCode: String): Call<MobileModesResponse>

    /**
     * Updates the modality and the DesTelfParticular phone value in one form request. Both fields
     * are required, so changing only the modality still needs the phone value.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/RESTService/ModalidadesService/updateModalidadVendedor")
    fun updateSellerModality(@Field("CodigoUnico") uniqueCode: String,
                             @Field("modalidad") modality: String,
                             @Field("DesTelfParticular") phone: String): Call<Error>

    /**
     * Declared as GET, so all four values, the amount included, are sent in the query string and
     * there is no body. This path starts with a slash, so unlike the unslashed paths it is
     * resolved from the host root and ignores any path in the base URL.
     */
    @GET("/GestionLaboralNomina/RESTService/Productos/realizarIngresos")
    fun recordProductIncome(@Query("CodigoUnico") uniqueCode: String,
                            @Query("codProducto") productCode: String,
                            @Query("fechaDeProducto") productDate: String,
                            @Query("importe") amount: String): Call<Error>

    /**
     * Reads the liquidation report for one product on one date. Its codProducto and
     * fechaDeProducto names match those of getAuthorizedProductDates and recordProductIncome.
     */
    @GET("/GestionLaboralNomina/RESTService/Productos/getInformeProductoFecha")
    fun getLiquidationReportByDate(@Query("CodigoUnico") uniqueCode: String,
                     @Query("codProducto") productCode: String,
                     @Query("fechaDeProducto") productDate: String): Call<LiquidationReportResponse>

    /**
     * Lists the dates for one product, read into the generic DataResponse.
     */
    @GET("/GestionLaboralNomina/RESTService/Productos/getFechasProductoAutorizado")
    fun getAuthorizedProductDates(@Query("CodigoUnico") uniqueCode: String,
                                  @Query("codProducto") productCode: String): Call<DataResponse>

    /**
     * Uses the same generic DataResponse as getAuthorizedProductDates, so both replies pass
     * through one model.
     */
    @GET("/GestionLaboralNomina/RESTService/Productos/getProductosAutorizados")
    fun getAuthorizedProducts(@Query("CodigoUnico") uniqueCode: String): Call<DataResponse>

    /**
     * Reads the liquidation report by year and month instead of product and date. The reply is
     * built into the same LiquidationReportResponse as getLiquidationReportByDate.
     */
    @GET("/GestionLaboralNomina/RESTService/Productos/getInformePorFecha")
    fun getLiquidationReportByPeriod(@Query("CodigoUnico") uniqueCode: String,
                                     @Query("P_Anio") year: String,
                                     @Query("P_Mes") month: String): Call<LiquidationReportResponse>

    /**
     * Reads a sale simulation. Identificador, Clave and Centro all go in the query string of a
     * GET, and the same trio is taken by getSimulationGroups and getSimulationJourneys.
     */
    @GET("/GestionLaboralNomina/RESTService/SimulacionComisiones/getSimulacionVenta")
    fun getSimulationSale(@Query("Identificador") identifier: String,
                          @Query("Clave") key: String,
                          @Query("Centro") centro: String): Call<SimulationCommissionsSaleResponse>

    /**
     * Takes the same three query values as getSimulationSale and reads them into GroupsResponse.
     */
    @GET("/GestionLaboralNomina/RESTService/SimulacionComisiones/getGruposSimulacion")
    fun getSimulationGroups(@Query("Identificador") identifier: String,
                            @Query("Clave") key: String,
                            @Query("Centro") centro: String): Call<GroupsResponse>

    /**
     * Takes the same three query values again and reads them into JourneysResponse. All three
     * simulation reads use rooted paths.
     */
    @GET("/GestionLaboralNomina/RESTService/SimulacionComisiones/getJornadasSimulacion")
    fun getSimulationJourneys(@Query("Identificador") identifier: String,
                              @Query("Clave") key: String,
                              @Query("Centro") centro: String): Call<JourneysResponse>

    @FormUrlEncoded
    @POST("GestionLaboralNomina/Nominas/Recibo_CambioMayo14.aspx")
    fun getPaySheet2017(@Query("msAnio") year: String,
                        @Query("msMes") month: String,
                        @Query("msOrden") order: String,
                        @Query("msIdTipoNomina") payrollType: String,
                        @Query("msCodCentro") center : String,
                        @Field("isService") isService: String = "application/json") : Call<PaySheetResponse>

    /**
     * Takes the same five query parameters as getPaySheet2017 but posts to a different page and
     * reads PaySheetDataResponse. The two models are separate, so the caller decides which page to
     * call.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Nominas/Recibo_Convenio2018.aspx")
    fun getPaySheet2018(@Query("msAnio") year: String,
                        @Query("msMes") month: String,
                        @Query("msOrden") order: String,
                        @Query("msIdTipoNomina") payrollType: String,
                        @Query("msCodCentro") center : String,
                        @Field("isService") isService: String = "application/json") : Call<PaySheetDataResponse>

    /**
     * Posts a question and answer to the security page and reads SecureQuestionsResponse.
     * secureQuestion below posts the same three fields to the same page but reads ModelResponse,
     * so the two differ only in how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Seguridad/PreguntaSeguridad.aspx")
    fun getSecureQuestions(@Field("txtPregunta") question: String,
                           @Field("txtRespuesta") answer: String,
                           @Field("isService") isService: String = "application/json"): Call<SecureQuestionsResponse>

    /**
     * Sends the same request as getSecureQuestions to the same page. Field names must stay
     * identical between the two declarations.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Seguridad/PreguntaSeguridad.aspx")
    fun secureQuestion(@Field("txtPregunta") question: String,
                       @Field("txtRespuesta") answer: String,
                       @Field("isService") isService: String = "application/json"): Call<ModelResponse>

    //Control Laboral
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx")
    fun getDetailRequest(@Field("hCod") code: String,
                         @Field("hAnio") year: String,
                         @Field("hTipo") type: String,
                         @Field("isService") isService: String = "application/json"): Call<DetailRequestResponse>

    /**
     * Posts the same hCod, hAnio and hTipo fields to the same page as getDetailRequest,
     * getFlexibleSchedule and getDetailAuthorizationRequest. The four declarations differ only in
     * the model the reply is built into. The reply shape the page returns for a given hTipo
     * decides which of them a caller should use.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx")
    fun getDetailLeaveRequest(@Field("hCod") code: String,
                         @Field("hAnio") year: String,
                         @Field("hTipo") type: String,
                         @Field("isService") isService: String = "application/json"): Call<DetailLeaveRequestResponse>

    /**
     * A further declaration against the request detail page, reading the reply as
     * FlexibleScheduleResponse.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx")
    fun getFlexibleSchedule(@Field("hCod") code: String,
                            @Field("hAnio") year: String,
                            @Field("hTipo") type: String,
                            @Field("isService") isService: String = "application/json"): Call<FlexibleScheduleResponse>

    /**
     * Holiday detail uses its own page and, unlike the request detail calls, sends no hTipo.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleVacaciones.aspx")
    fun getHolidaysDetail(@Field("hCod") code: String,
                          @Field("hAnio") year: String,
                          @Field("isService") isService: String = "application/json"): Call<HolidaysDetailResponse>

    /**
     * Another declaration against the same request detail page with the same three fields, reading
     * DetailAuthorizationRequestResponse.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleSolicExcedencia.aspx")
    fun getDetailAuthorizationRequest(@Field("hCod") code: String,
                         @Field("hAnio") year: String,
                         @Field("hTipo") type: String,
                         @Field("isService") isService: String = "application/json"): Call<DetailAuthorizationRequestResponse>

    /**
     * Certificate detail takes only the code and year, like getHolidaysDetail, on its own page.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/DetalleSolicitudes/DetalleCertificado.aspx")
    fun getCertificate(@Field("hCod") code: String,
                       @Field("hAnio") year: String,
                       @Field("isService") isService: String = "application/json"): Call<CertificateDetailResponse>

    /**
     * Reads holiday detail through the REST service instead of the DetalleVacaciones page. The
     * worker code, request code and type are passed as query parameters.
     */
    @GET("GestionLaboralNomina/RESTService/VacacionesService/getVacacionesNoVendedor")
    fun getHolidaysDetailNoVendor(@Query("CodigoUnico") uniqueCode: String,
                                  @Query("codSolicitud") requestCode: String,
                                  @Query("tipo") type: String): Call<HolidaysDetailNoVendorResponse>

    //Certificado de formación
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Curriculum/consultacurriculum.aspx")
    fun getCurriculumId(@Field("isService") isService: String = "application/json"): Call<String>

    /**
     * The folder name in this path contains a space, already written as %20. The reply is parsed
     * as a list of FormativeHistoryResponse. getCurriculumId just above is also form-encoded with
     * isService as its only field, but reads the reply as a bare String.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Datos%20Personales/HistorialFormativo.aspx")
    fun getFormativeHistory(@Field("isService") isService: String = "application/json"): Call<ArrayList<FormativeHistoryResponse>>

    /**
     * Sends only isService and builds CalraLioResponse from the reply. The request carries no
     * worker identifier of its own.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/JuegosONCE/Almacen.aspx")
    fun getCalraLio(@Field("isService") isService: String = "application/json"): Call<CalraLioResponse>


    //Anexo NOminas IC
    @GET("GestionLaboralNomina/RESTService/AnexoNominaICService/getAnexoIC")
    fun getAnnexICPaysheet(@Query("Identificador") identifier: String,
                           @Query("AnioMes") yearMonth: String,
                           @Query("sOrden") order: String,
                           @Query("sIDCentro") centerId: String,
                           @Query("ClaveAcceso") accessKey: String): Call<AnexoICPaysheetResponse>

    //Nóminas
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Nominas/SeleccionRecibo.aspx")
    fun getPaySheetSelector(@Query("hanio") year: String,
                             @Query("hmes") month: String,
                             @Query("hcentro") center: String,
                             @Query("hnomina") payroll: String,
                             @Query("hper") period: String,
                             @Field("nominapapel") paperPay: String = "False",
                             @Field("nompapelSi") yes: String = "False",
                             @Field("nompapelNo") no: String = "False",
                             @Field("nompapelModificar") modify: String = "False",
                             @Field("isService") isService: String = "application/json") : Call<ArrayList<SelectorItemResponse>>

    /**
     * Posts to the same SeleccionRecibo page as getPaySheetSelector, whose four paper flags all
     * default to "False". Here nominapapel is "True" and every query value defaults to empty.
     * Called with no arguments it sends ?hanio=&hmes=&hcentro=&hnomina=&hper= and the body
     * nominapapel=True&nompapelSi=False&nompapelNo=False&nompapelModificar=False&isService=application%2Fjson.
     * Retrofit keeps empty strings as empty values rather than dropping them.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Nominas/SeleccionRecibo.aspx")
    fun getPaperPaySheet(@Query("hanio") year: String = "",
                            @Query("hmes") month: String = "",
                            @Query("hcentro") center: String = "",
                            @Query("hnomina") payroll: String = "",
                            @Query("hper") period: String = "",
                            @Field("nominapapel") paperPay: String = "True",
                            @Field("nompapelSi") yes: String = "False",
                            @Field("nompapelNo") no: String = "False",
                            @Field("nompapelModificar") modify: String = "False",
                            @Field("isService") isService: String = "application/json") : Call<ModelResponse>

    /**
     * Posts a paper payslip change: nominapapel stays "False" and nompapelModificar defaults to
     * "True". nompapelSi and nompapelNo have no default and follow defaulted parameters, so Kotlin
     * callers must pass them by name or give every earlier value. For example, yes = "True" and no
     * = "False" sends nompapelSi=True&nompapelNo=False with the same empty query values as
     * getPaperPaySheet. Any other text is sent unchanged.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Nominas/SeleccionRecibo.aspx")
    fun sendRequestPaperPaySheet(@Query("hanio") year: String = "",
                                 @Query("hmes") month: String = "",
                                 @Query("hcentro") center: String = "",
                                 @Query("hnomina") payroll: String = "",
                                 @Query("hper") period: String = "",
                                 @Field("nominapapel") paperPay: String = "False" ,
                                 @Field("nompapelSi") yes: String,
                                 @Field("nompapelNo") no: String,
                                 @Field("nompapelModificar") modify: String = "True",
                                 @Field("isService") isService: String = "application/json") : Call<ModelResponse>

    //IRPF
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/SeleccionIRPF.aspx")
    fun getWithholdingCertificateSelector(@Query("hanio") year: String,
                                          @Query("hnumorden") order: String,
                                          @Field("isService") isService: String = "application/json") : Call<ArrayList<SelectorItemResponse>>

    /**
     * Uses the same page and inputs as getWithholdingCertificateSelector just above, which builds
     * a list of selector items. This one reads the reply as a bare String instead.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/SeleccionIRPF.aspx")
    fun getWithholdingCertificateSelectorType(@Query("hanio") year: String,
                                              @Query("hnumorden") order: String,
                                              @Field("isService") isService: String = "application/json") : Call<String>

    /**
     * This and the next three certificate calls post the same year and order to different pages
     * (wfor_v5, wfor_v4, wfor_n4, Wfor_c4) and build the same WithholdingCertificateResponse. The
     * caller chooses which page to call.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/wfor_v5.aspx")
    fun getWithholdingCertificateTypeV5(@Query("msAnio") year: String,
                                        @Query("msOrden") order: String,
                                        @Field("isService") isService: String = "application/json") : Call<WithholdingCertificateResponse>

    /**
     * The wfor_v4 page is also used by getSpecialV4CertificateType with a different model. A
     * change to this path or its inputs should be mirrored there.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/wfor_v4.aspx")
    fun getWithholdingCertificateTypeV4(@Query("msAnio") year: String,
                                        @Query("msOrden") order: String,
                                        @Field("isService") isService: String = "application/json") : Call<WithholdingCertificateResponse>

    /**
     * The N4 variant, with the same inputs and model as the other certificate pages and only the
     * page name changed.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/wfor_n4.aspx")
    fun getWithholdingCertificateTypeN4(@Query("msAnio") year: String,
                                        @Query("msOrden") order: String,
                                        @Field("isService") isService: String = "application/json") : Call<WithholdingCertificateResponse>

    /**
     * The C4 variant, with the same inputs and model. Its page name begins with a capital W and is
     * sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/Wfor_c4.aspx")
    fun getWithholdingCertificateTypeC4(@Query("msAnio") year: String,
                                        @Query("msOrden") order: String,
                                        @Field("isService") isService: String = "application/json") : Call<WithholdingCertificateResponse>

    /**
     * Posts identical inputs to the same wfor_v4 page as getWithholdingCertificateTypeV4 but
     * builds ErteCertificateResponse. The same reply is therefore read under a different model.
     */
    @FormUrlEncoded
    @POST("/GestionLaboralNomina/Nominas/wfor_v4.aspx")
    fun getSpecialV4CertificateType(@Query("msAnio") year: String,
                                        @Query("msOrden") order: String,
                                        @Field("isService") isService: String = "application/json") : Call<ErteCertificateResponse>

    /**
     * Sends a single date field to the special permit page and reads ModelResponse.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Tramites/retribuidoEspecial.aspx")
    fun sendRequestSpecialPermit(@Field("txtFecha") date: String,
                                 @Field("isService") isService: String = "application/json"): Call<ModelResponse>

    //Incidencias
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Consultas/resumenincidencias.aspx")
    fun getIncidents(@Field("ddlAnio") yearDdl: String,
                     @Field("isService") isService: String = "application/json"): Call<ArrayList<IncidentsResponse>>

    //Vendedores - Ventas
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/estadisticasventa.aspx")
    fun getSalesStatisticsSelector(@Query("Año") year: String,
                                   @Query("Mes") month: String,
                                   @Query("Centro") centro: String,
                                   @Query("Producto") product: String,
                                   @Field("isService") isService: String = "application/json"): Call<SelectorResponse>

    /**
     * Uses the same page and query values as getSalesStatisticsSelector, which reads
     * SelectorResponse; this one reads SalesStatisticsResponse. The query name Año contains a
     * non-ASCII letter, which Retrofit percent-encodes as UTF-8 in the URL.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/estadisticasventa.aspx")
    fun getSalesStatistics(@Query("Año") year: String,
                           @Query("Mes") month: String,
                           @Query("Centro") centro: String,
                           @Query("Producto") product: String,
                           @Field("isService") isService: String = "application/json"): Call<SalesStatisticsResponse>

    /**
     * Reads the month's sales as a list. Centre and period travel together in the single
     * centro_periodo value, and the keys here are lower-case ano and mes, unlike on the statistics
     * page.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/venta.aspx")
    fun getSales(@Query("ano") year: String,
                           @Query("mes") month: String,
                           @Query("centro_periodo") centerPeriod: String,
                           @Field("isService") isService: String = "application/json"): Call<ArrayList<SaleResponse>>

    //Vendedores - Comisiones
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisiones.aspx")
    fun getCommissionsSelector(@Field("Año") year: String,
                       @Field("Mes") month: String,
                       @Field("Centro") centro: String,
                       @Field("isService") isService: String = "application/json"): Call<SelectorResponse>

    /**
     * Shares its page and fields with getCommissionsSelector but reads CommissionsResponse. Año,
     * Mes and Centro are form fields here, not query parameters as on the statistics and sales
     * pages.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisiones.aspx")
    fun getCommissions(@Field("Año") year: String,
                       @Field("Mes") month: String,
                       @Field("Centro") centro: String,
                       @Field("isService") isService: String = "application/json"): Call<CommissionsResponse>

    /**
     * Sends the same three fields to the variable commissions page and reads
     * VariableCommissionsResponse.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisionesVariables.aspx")
    fun getVariableCommissions(@Field("Año") year: String,
                               @Field("Mes") month: String,
                               @Field("Centro") centro: String,
                               @Field("isService") isService: String = "application/json"): Call<VariableCommissionsResponse>

    /**
     * The annual variant takes Periodo and Año instead of month and centre. It shares
     * VariableCommissionsResponse with getVariableCommissions.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisionesVariablesAnuales.aspx")
    fun getAnnualVariableCommissions(@Field("Periodo") period: String,
                               @Field("Año") year: String,
                               @Field("isService") isService: String = "application/json"): Call<VariableCommissionsResponse>

    /**
     * Reads commission detail using seven query parameters: the date range, calculation type,
     * commission date, month, year and centre. Only isService goes in the body.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisionesDetalle.aspx")
    fun getDetailCommissions(@Query("hFini") dateFrom: String,
                             @Query("hFfin") dateTo: String,
                             @Query("hTCalculo") calculationType: String,
                             @Query("hFcom") commissionDate: String,
                             @Query("Mes") month: String,
                             @Query("Año") year: String,
                             @Query("Centro") centro: String,
                             @Field("isService") isService: String = "application/json"): Call<DetailCommissionsResponse>

    /**
     * Takes identical inputs to getDetailCommissions but posts to a different page and reads
     * DetailCommissions2018Response. The caller decides which of the two applies.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisionesDetalleGeneral.aspx")
    fun getDetailCommissions2018(@Query("hFini") dateFrom: String,
                             @Query("hFfin") dateTo: String,
                             @Query("hTCalculo") calculationType: String,
                             @Query("hFcom") commissionDate: String,
                             @Query("Mes") month: String,
                             @Query("Año") year: String,
                             @Query("Centro") centro: String,
                             @Field("isService") isService: String = "application/json"): Call<DetailCommissions2018Response>

    /**
     * The annual detail drops Mes, Año and Centro and keeps the four h-prefixed values. It still
     * reads the same DetailCommissionsResponse as getDetailCommissions.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/comisionesDetalleAnual.aspx")
    fun getAnnualDetailCommissions(@Query("hFini") dateFrom: String,
                                   @Query("hFfin") dateTo: String,
                                   @Query("hTCalculo") calculationType: String,
                                   @Query("hFcom") commissionDate: String,
                                   @Field("isService") isService: String = "application/json"): Call<DetailCommissionsResponse>

    //Simulación de comisiones
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/ConsultaSimulacion.aspx")
    fun getSimulationCommissions(@Field("Centro") centro: String,
                                 @Field("isService") isService: String = "application/json"): Call<SimulationCommissionsListResponse>

    /**
     * Uses the same page and Centro field as getSimulationCommissions just above. It reads the
     * reply as a list of selector items instead of SimulationCommissionsListResponse.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Vendedores/ConsultaSimulacion.aspx")
    fun getSimulationCommissionsSelector(@Field("Centro") centro: String,
                                         @Field("isService") isService: String = "application/json"): Call<ArrayList<SelectorItemResponse>>

    //Distribución de premios
    @FormUrlEncoded
    @POST("GestionLaboralNomina/JuegosONCE/Premios.aspx")
    fun getDistributedPrizes(@Query("tipoLot") lotteryType: String,
                             @Field("isService") isService: String = "application/json"): Call<ArrayList<DistributedPrizeResponse>>

    /**
     * Returns the raw body instead of a parsed model, so the caller can read the PDF bytes. An
     * OkHttp ResponseBody holds its connection until it is fully read or closed, so the caller
     * must close it.
     */
    @GET("GestionLaboralNomina/Controladores/CrearDocumentoPDF.ashx")
    fun getDocumentPdf(@Query("cv") cv: String): Call<ResponseBody>

    /**
     * Downloads the sales PDF as a raw body from a rooted path. Identifier, key, centre, month and
     * year all go in the query string. As with getDocumentPdf, the body must be closed after
     * reading.
     */
    @GET("/GestionLaboralNomina/Controladores/VentasPDF.ashx")
    fun getSalesPdf(@Query("pidentificador") identifier: String,
                    @Query("pclave") key: String,
                    @Query("pcentro") centro: String,
                    @Query("pmes") month: String,
                    @Query("panno") yearParam: String): Call<ResponseBody>

    /**
     * Sends the current password, the new one and its repetition as form fields and reads
     * ModelResponse. The two new values are sent exactly as given, so this declaration does not
     * check that they match.
     */
    @FormUrlEncoded
    @POST("GestionLaboralNomina/Seguridad/CambioContrasenia.aspx")
    fun changePassword(@Field("txtPassActual") currentPass: String,
                       @Field("txtPassNuevo") newPass: String,
                       @Field("txtPassNuevoRe") repeatPass: String,
                       @Field("isService") isService: String = "application/json"): Call<ModelResponse>
}
