/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Retrofit generates the
 * implementation, and each method only builds an unexecuted Call, so nothing is sent until the
 * caller executes or enqueues it. Arguments marked @Query are appended to the URL in parameter
 * order. The single @Field goes into a form-encoded body, and @Body objects are serialized by the
 * converter the Retrofit instance was built with. Responses are parsed into the imported model
 * types, except the two typed ResponseBody, whose bytes reach the caller as they came. The
 * interface holds no state, and several paths are shared by a GET lookup and a POST change that
 * only the HTTP method tells apart.
 */
package app.api.service

import app.domain.request.SetPassSendMethodRequest
import app.domain.request.SetQuestionPassRequest
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.ErrorMsgData
import es.valrelor.portalonce.data.api.model.ErrorMsgResponse
import es.valrelor.portalonce.data.api.model.bankdata.GetBankDataResponse
import es.valrelor.portalonce.data.api.model.bankdata.GetNameBankDataResponse
import es.valrelor.portalonce.data.api.model.cancelparticularmatter.CancelParticularMatterResponse
import es.valrelor.portalonce.data.api.model.certificate.GetTypeCertificateResponse
import es.valrelor.portalonce.data.api.model.classificationprofessional.GalmeRexResponse
import es.valrelor.portalonce.data.api.model.configuration.ConfigurationResponse
import es.valrelor.portalonce.data.api.model.dayrecord.CheckinResponse
import es.valrelor.portalonce.data.api.model.dayrecord.DayRecordFilterResponse
import es.valrelor.portalonce.data.api.model.employmenthistory.EmploymentHistoryResponse
import es.valrelor.portalonce.data.api.model.excesshours.TextExcessHoursResponse
import es.valrelor.portalonce.data.api.model.expressorder.ConsumableProductResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderHistoryResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateRequest
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderValidateResponse
import es.valrelor.portalonce.data.api.model.expressorder.InstantProductResponse
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationDailyReportResponse
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationReportPDFResponse
import es.valrelor.portalonce.data.api.model.login.LoginInfoResponse
import es.valrelor.portalonce.data.api.model.login.LoginManagementResponse
import es.valrelor.portalonce.data.api.model.login.LoginRequest
import es.valrelor.portalonce.data.api.model.login.LoginResponse
import es.valrelor.portalonce.data.api.model.municipality.CentersMunicipalityResponse
import es.valrelor.portalonce.data.api.model.municipality.PlacesMunicipalityResponse
import es.valrelor.portalonce.data.api.model.notificationinbox.NotificationInboxResponse
import es.valrelor.portalonce.data.api.model.oncecard.OnceCardResponse
import es.valrelor.portalonce.data.api.model.onceinfo.OnceInfoResponse
import es.valrelor.portalonce.data.api.model.otherdocuments.OtherDocumentsResponse
import es.valrelor.portalonce.data.api.model.packagecontrol.PackageControlResponse
import es.valrelor.portalonce.data.api.model.particularmatter.TypePMDataResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.GetHtmlSecureKeyTextsResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.GetUserDataManagementPassResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.SetDataUserManagementResponse
import es.valrelor.portalonce.data.api.model.passwordmanagement.SetPassSendMethodResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.AmountDevengadoPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.RequestPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypeMethodPaysheetResponse
import es.valrelor.portalonce.data.api.model.paysheetrequest.TypePaysheetResponse
import es.valrelor.portalonce.data.api.model.personaldata.EditPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetCitiesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetProvincesDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.GetTypeStreetDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.MoveCenterRequest
import es.valrelor.portalonce.data.api.model.pointsalequery.PointSaleQueryResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysContractErrorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorModifyResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailVendorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorPendingDaysResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorShowResponse
import es.valrelor.portalonce.data.api.model.queryRequests.MelriRelResponse
import es.valrelor.portalonce.data.api.model.queryRequests.ModifyPersonalDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.PermissionTypeResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestQueryResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestsBankDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestsCancelPartMatterDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.SeniorSpecialPermitDetailResponse
import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageDetailResponse
import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageResponse
import es.valrelor.portalonce.data.api.model.returncoupon.CouponRequest
import es.valrelor.portalonce.data.api.model.returncoupon.CouponReturnedResponse
import es.valrelor.portalonce.data.api.model.returncoupon.CouponScannedResponse
import es.valrelor.portalonce.data.api.model.seniorspecialpermit.SeniorSpecialPermitTextResponse
import es.valrelor.portalonce.data.api.model.taxdata.TaxDataResponse
import es.valrelor.portalonce.data.api.model.warningsonce.WarningsOnceResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit interface for the middleware (MW). Paths are relative to its base URL and all start
 * with "api/"; the interceptors key on some of them ("api/login", "api/gestiona/login",
 * "api/notifications/history", "articles", "tarjetaMas", "api/wallet/app/pass"). Lookups are GET
 * with query parameters; requests that change something are POST, with a JSON body where the
 * caller builds a request object and query parameters otherwise.
 */
interface PortalApi {

    // ---------- Login and session ----------

    @POST("api/login")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    /**
     * A bare GET with no query or body, so every call produces the same request URL.
     */
    @GET("api/info/login")
    fun getLoginInfo(): Call<LoginInfoResponse>

    @FormUrlEncoded
    @POST("api/gestiona/login")
    fun loginManagement(@Query("Nif") nif: String,
                        @Field("Clave") password: String): Call<LoginManagementResponse>

    /**
     * Parameterless, so the same request serves every user, unlike most endpoints below, which are
     * keyed by Nif or CodigoUnico.
     */
    @GET("api/configuration")
    fun getConfiguration(): Call<ConfigurationResponse>

    // ---------- Home, notifications and warnings ----------

    /** Answered as raw JSON text, which the caller keeps as a string. */
    @GET("api/articles")
    fun getArticles(): Call<ResponseBody>

    /**
     * Keyed by Nif rather than CodigoUnico, as are getWarnings, getCheckins,
     * getParticularMatterTypes and requestParticularMatter, so for these callers need the Nif
     * value.
     */
    @GET("api/notifications/history")
    fun getNotificationsInbox(@Query("Nif") nif: String): Call<NotificationInboxResponse>

    /**
     * Takes the same single Nif key as the notifications inbox but on its own path, so the two
     * lists need two calls.
     */
    @GET("api/avisos")
    fun getWarnings(@Query("Nif") nif: String): Call<WarningsOnceResponse>

    /**
     * Takes two keys, CodigoUnico and Anio. The year is a String here, while getCheckins takes an
     * Int; both end up as plain text in the query.
     */
    @GET("api/info/certificado")
    fun getCertificateInfo(@Query("CodigoUnico") uniqueCode: String,
                           @Query("Anio") year: String): Call<OnceInfoResponse>

    // ---------- Personal, bank and tax data ----------

    @GET("api/gestiona/datospersonales")
    fun getPersonalData(@Query("Identificador") personalId: String): Call<GetPersonalDataResponse>

    @POST("api/gestiona/datospersonales")
    fun editPersonalData(@Query("Telefono") phone: String,
                         @Query("TipoVia") typeStreet: String,
                         @Query("NombreVia") nameStreet: String,
                         @Query("Numero") number: String,
                         @Query("CodigoPostal") postalCode: String,
                         @Query("Provincia") province: String,
                         @Query("Poblacion") city: String,
                         @Query("Portal") portal: String,
                         @Query("Escalera") stairs: String,
                         @Query("Email") email: String,
                         @Query("ConfirmarEmail") confirmEmail: String,
                         @Query("Piso") floor: String,
                         @Query("NombreTarjeta") nameCard: String?,
                         @Query("Vendedor") sellerUser: String,
                         @Query("Dni") dni: String): Call<EditPersonalDataResponse>

    /**
     * Sends only the JSON body built from MoveCenterRequest. The reply is parsed as Error, so the
     * outcome is read from that model.
     */
    @POST("api/gestiona/traslado")
    fun transferCenterEmail(@Body request: MoveCenterRequest): Call<Error>

    @GET("api/gestiona/tiposvia")
    fun getRoadTypes(): Call<GetTypeStreetDataResponse>

    @GET("api/gestiona/provincias")
    fun getProvinces(): Call<GetProvincesDataResponse>

    /**
     * Filtered by IdProvincia, a different key from the Provincia value that editPersonalData
     * sends.
     */
    @GET("api/gestiona/poblaciones")
    fun getTowns(@Query("IdProvincia") idProvince: String): Call<GetCitiesDataResponse>

    /**
     * A GET on the same path that changeBankAccount POSTs to; both identify the worker by
     * CodigoUnico.
     */
    @GET("api/gestiona/datosbancarios")
    fun getBankData(@Query("CodigoUnico") uniqueCode: String): Call<GetBankDataResponse>

    /**
     * Needs the Entidad and Oficina numbers besides CodigoUnico. All three are non-null Strings,
     * so the request cannot be built without each of them.
     */
    @GET("api/gestiona/datosbancarios/oficina")
    fun getBankOfficeName(@Query("CodigoUnico") uniqueCode: String,
                          @Query("Entidad") entityNumber: String,
                          @Query("Oficina") officeNumber: String): Call<GetNameBankDataResponse>

    /**
     * Sends Iban, Identificador and Centro as query values on a POST, so they appear in the
     * request URL rather than in a body. The result is read from ErrorData.
     */
    @POST("api/gestiona/datosbancarios")
    fun changeBankAccount(@Query("CodigoUnico") uniqueCode: String,
                          @Query("Identificador") personalId: String,
                          @Query("Iban") iban: String,
                          @Query("Centro") managementCode: String): Call<ErrorData>

    /**
     * This and the next two GETs each take only CodigoUnico and differ only in path and response
     * model.
     */
    @GET("api/gestiona/datosfiscales")
    fun getTaxData(@Query("CodigoUnico") uniqueCode: String): Call<TaxDataResponse>

    @GET("api/gestiona/datosprofesionales")
    fun getGalmeRex(@Query("CodigoUnico") uniqueCode: String): Call<GalmeRexResponse>

    @GET("api/gestiona/vidalaboral")
    fun getEmploymentHistory(@Query("CodigoUnico") uniqueCode: String): Call<EmploymentHistoryResponse>

    /**
     * The GET half of the irpf path; requestIrpfChange POSTs to the same path.
     */
    @GET("api/gestiona/irpf")
    fun getTaxPercentageChange(@Query("CodigoUnico") uniqueCode: String): Call<TaxPercentageResponse>

    /**
     * NuevoIrpf is sent as text in the URL, not as a number, so any formatting of the value is
     * left to the caller.
     */
    @POST("api/gestiona/irpf")
    fun requestIrpfChange(@Query("CodigoUnico") uniqueCode: String,
                          @Query("NuevoIrpf") newIrpf: String): Call<ErrorMsgData>

    // ---------- ONCE card and wallet pass ----------

    @GET("api/tarjetaMas")
    fun getOnceCard(): Call<OnceCardResponse>

    /** The .pkpass file is streamed rather than read into memory. */
    @Streaming
    @GET("api/wallet/app/pass")
    fun getPassbook(@Query("PassTypeId") passTypeId: String,
                    @Query("CodigoUnico") uniqueCode: String,
                    @Query("SerialNumber") serialNumber: String): Call<ResponseBody>

    // ---------- Day records ----------

    /** A null month asks for the whole year. */
    @GET("api/fichajes")
    fun getCheckins(@Query("Nif") nif: String,
                    @Query("Anio") year: Int,
                    @Query("Mes") month: Int?): Call<CheckinResponse>

    /**
     * The answer is parsed as a list at its top level. The other list-typed endpoints are
     * getCouponsReturned and getCertificateTypes.
     */
    @GET("api/fichajes/filtros")
    fun getDayRecordFilters(): Call<List<DayRecordFilterResponse>>

    // ---------- Liquidations ----------

    @GET("api/liquidaciones/diaria")
    fun getLiquidationDailyReport(@Query("CodigoUnico") uniqueCode: String,
                                  @Query("Fecha") date: String): Call<LiquidationDailyReportResponse>

    /**
     * Takes the same CodigoUnico and Fecha pair as the daily report, so one pair of values fetches
     * both; only the path and the response model differ.
     */
    @GET("api/liquidaciones/diaria/pdf")
    fun getLiquidationReportPdf(@Query("CodigoUnico") uniqueCode: String,
                                @Query("Fecha") date: String): Call<LiquidationReportPDFResponse>

    // ---------- Express orders ----------

    @GET("api/pedidos/historico")
    fun getExpressOrderHistory(@Query("CodigoUnico") uniqueCode: String): Call<ExpressOrderHistoryResponse>

    /**
     * Takes only CodigoUnico; order contents go to the server only through updateExpressOrder.
     */
    @GET("api/pedidos/validar")
    fun validateExpressOrder(@Query("CodigoUnico") uniqueCode: String): Call<ExpressOrderValidateResponse>

    /**
     * The one express-order call with a JSON body; the other express-order calls are GETs keyed by
     * CodigoUnico.
     */
    @POST("api/pedidos")
    fun updateExpressOrder(@Body request: ExpressOrderUpdateRequest): Call<ExpressOrderUpdateResponse>

    /**
     * The two product lookups share their single parameter and differ only in path and model.
     */
    @GET("api/pedidos/productos/instantanea")
    fun getInstantProducts(@Query("CodigoUnico") uniqueCode: String): Call<InstantProductResponse>

    @GET("api/pedidos/productos/consumibles")
    fun getConsumableProducts(@Query("CodigoUnico") uniqueCode: String): Call<ConsumableProductResponse>

    // ---------- Package control and coupon returns ----------

    @GET("api/paquetes/aviso")
    fun showWarning(@Query("CodigoUnico") uniqueCode: String): Call<Error>

    /**
     * Needs the Centro code as well as CodigoUnico.
     */
    @GET("api/paquetes/ventana")
    fun getPackageWithdrawalWindow(@Query("CodigoUnico") uniqueCode: String,
                                   @Query("Centro") managementCode: String): Call<PackageControlResponse>

    /**
     * Keyed by Centro and Fecha instead of CodigoUnico, and parsed as a top-level list.
     */
    @GET("api/devoluciones")
    fun getCouponsReturned(@Query("Centro") managementCode: String,
                           @Query("Fecha") date: String): Call<List<CouponReturnedResponse>>

    /**
     * Posts the CouponRequest as JSON to the same path the returned-coupons list is read from.
     */
    @POST("api/devoluciones")
    fun sendCouponReturn(@Body couponRequest: CouponRequest): Call<CouponScannedResponse>

    // ---------- Municipality ----------

    @GET("api/municipio/centros")
    fun getCentersMunicipality(): Call<CentersMunicipalityResponse>

    /**
     * Needs an IdCentro, while getCentersMunicipality above takes no parameter.
     */
    @GET("api/municipio/lugares")
    fun getPlacesMunicipality(@Query("IdCentro") centerId: String): Call<PlacesMunicipalityResponse>

    // ---------- Password management ----------

    @POST("api/gestiona/clave/pregunta")
    fun setSecurityQuestion(@Body request: SetQuestionPassRequest): Call<SetDataUserManagementResponse>

    @GET("api/gestiona/clave/textos")
    fun getSecureKeyTexts(): Call<GetHtmlSecureKeyTextsResponse>

    /**
     * Both Usuario and Token are required and both go into the URL query.
     */
    @GET("api/gestiona/clave/usuario")
    fun getUserData(@Query("Usuario") username: String,
                    @Query("Token") token: String): Call<GetUserDataManagementPassResponse>

    /**
     * The body is built from SetPassSendMethodRequest, an app.domain.request type like
     * SetQuestionPassRequest, while the other bodies in this interface use data.api.model types.
     */
    @POST("api/gestiona/clave/envio")
    fun setPassSendMethod(@Body request: SetPassSendMethodRequest): Call<SetPassSendMethodResponse>

    // ---------- Requests: paysheet advances, hours, holidays, permits, certificates ----------

    @GET("api/solicitudes/nomina/formaspago")
    fun getPaymentMethods(@Query("Vendedor") status: String): Call<TypeMethodPaysheetResponse>

    /**
     * A parameterless lookup, unlike getPaymentMethods, which needs Vendedor.
     */
    @GET("api/solicitudes/nomina/tipos")
    fun getPaysheetTypes(): Call<TypePaysheetResponse>

    /**
     * Takes six required query values. The parameter named status is sent under the key Vendedor,
     * the same key that getPaymentMethods and requestMelriRel use for their status parameter. The
     * amount is computed by the server and returned in AmountDevengadoPaysheetResponse.
     */
    @GET("api/solicitudes/nomina/devengado")
    fun calculateAccruedAmount(@Query("CodigoUnico") uniqueCode: String,
                               @Query("Nif") nif: String,
                               @Query("Vendedor") status: String,
                               @Query("TipoNomina") payrollType: String,
                               @Query("Fecha") date: String,
                               @Query("FormaPago") paymentMethod: String): Call<AmountDevengadoPaysheetResponse>

    /**
     * Takes twelve query parameters on a POST. Payroll type and payment method each go twice, as a
     * code and as its description. Importe travels alongside Devengado and PrgDevengado, so the
     * amount asked for and the accrued figures arrive in one request.
     */
    @POST("api/solicitudes/nomina")
    fun requestMelriRel(@Query("CodigoUnico") uniqueCode: String,
                        @Query("Centro") managementCode: String,
                        @Query("Vendedor") status: String,
                        @Query("TipoNomina") payrollType: String,
                        @Query("DescripcionTipoNomina") payrollTypeDescription: String,
                        @Query("Fecha") date: String,
                        @Query("FormaPago") paymentMethod: String,
                        @Query("DescripcionFormaPago") paymentMethodDescription: String,
                        @Query("Iban") iban: String,
                        @Query("Importe") amount: String,
                        @Query("Devengado") accrued: String,
                        @Query("PrgDevengado") programAccrued: String): Call<RequestPaysheetResponse>

    /**
     * Both text lookups parse into TextExcessHoursResponse and differ only in path.
     */
    @GET("api/solicitudes/horas/texto")
    fun getExcessHoursText(): Call<TextExcessHoursResponse>

    @GET("api/solicitudes/compensacion/texto")
    fun getCompensationHoursText(): Call<TextExcessHoursResponse>

    /** Up to five day/hours pairs; unused ones are sent empty. */
    @POST("api/solicitudes/horas")
    fun requestAuthorizedHours(@Query("CodigoUnico") uniqueCode: String,
                               @Query("Dia1") day1: String?, @Query("Horas1") hours1: String?,
                               @Query("Dia2") day2: String?, @Query("Horas2") hours2: String?,
                               @Query("Dia3") day3: String?, @Query("Horas3") hours3: String?,
                               @Query("Dia4") day4: String?, @Query("Horas4") hours4: String?,
                               @Query("Dia5") day5: String?, @Query("Horas5") hours5: String?,
                               @Query("Motivo") reason: String): Call<ErrorData>

    /**
     * Takes nine optional Desde/Hasta pairs on the same path that getHolidaysVendorShow reads.
     * Retrofit leaves each null value out of the URL, so with only the first pair filled the query
     * holds CodigoUnico, Anio, Desde1 and Hasta1.
     */
    @POST("api/solicitudes/vacaciones/vendedor")
    fun requestVendorHolidays(@Query("CodigoUnico") uniqueCode: String,
                              @Query("Anio") year: String,
                              @Query("Desde1") dateFrom1: String?, @Query("Hasta1") dateTo1: String?,
                              @Query("Desde2") dateFrom2: String?, @Query("Hasta2") dateTo2: String?,
                              @Query("Desde3") dateFrom3: String?, @Query("Hasta3") dateTo3: String?,
                              @Query("Desde4") dateFrom4: String?, @Query("Hasta4") dateTo4: String?,
                              @Query("Desde5") dateFrom5: String?, @Query("Hasta5") dateTo5: String?,
                              @Query("Desde6") dateFrom6: String?, @Query("Hasta6") dateTo6: String?,
                              @Query("Desde7") dateFrom7: String?, @Query("Hasta7") dateTo7: String?,
                              @Query("Desde8") dateFrom8: String?, @Query("Hasta8") dateTo8: String?,
                              @Query("Desde9") dateFrom9: String?, @Query("Hasta9") dateTo9: String?): Call<ErrorData>

    /**
     * Takes three optional pairs plus a required Tipo, on the path without /vendedor. Compare
     * requestVendorHolidays, which has nine pairs and no Tipo.
     */
    @POST("api/solicitudes/vacaciones")
    fun requestHolidaysNoSeller(@Query("CodigoUnico") uniqueCode: String,
                                @Query("Anio") year: String,
                                @Query("Desde1") dateFrom1: String?, @Query("Hasta1") dateTo1: String?,
                                @Query("Desde2") dateFrom2: String?, @Query("Hasta2") dateTo2: String?,
                                @Query("Desde3") dateFrom3: String?, @Query("Hasta3") dateTo3: String?,
                                @Query("Tipo") type: String): Call<ErrorData>

    /**
     * A GET on the path that requestVendorHolidays POSTs to.
     */
    @GET("api/solicitudes/vacaciones/vendedor")
    fun getHolidaysVendorShow(@Query("CodigoUnico") uniqueCode: String): Call<HolidaysVendorShowResponse>

    /**
     * Scoped by Anio as well as CodigoUnico, like getHolidaysNoVendorModify.
     */
    @GET("api/solicitudes/vacaciones/pendientes")
    fun getHolidaysPendingDays(@Query("CodigoUnico") uniqueCode: String,
                               @Query("Anio") year: String): Call<HolidaysVendorPendingDaysResponse>

    @GET("api/solicitudes/vacaciones/contrato")
    fun getHolidaysContractError(@Query("CodigoUnico") uniqueCode: String): Call<HolidaysContractErrorResponse>

    @GET("api/solicitudes/vacaciones/modificar")
    fun getHolidaysNoVendorModify(@Query("CodigoUnico") uniqueCode: String,
                                  @Query("Anio") year: String): Call<HolidaysDetailNoVendorModifyResponse>

    /**
     * Types are looked up by Nif, and requestParticularMatter posts its Tipo with the same Nif
     * key.
     */
    @GET("api/solicitudes/asuntos/tipos")
    fun getParticularMatterTypes(@Query("Nif") nif: String): Call<TypePMDataResponse>

    /**
     * Identified by Nif, while getParticularMatters and cancelParticularMatter use CodigoUnico, so
     * creating one of these requests and later cancelling it needs both identifiers.
     */
    @POST("api/solicitudes/asuntos")
    fun requestParticularMatter(@Query("FechaInicio") startDate: String,
                                @Query("FechaFin") endDate: String,
                                @Query("Tipo") type: String,
                                @Query("Nif") nif: String): Call<ErrorMsgResponse>

    @GET("api/solicitudes/asuntos")
    fun getParticularMatters(@Query("CodigoUnico") uniqueCode: String): Call<CancelParticularMatterResponse>

    /**
     * Cancels by IdAsunto on a separate /anular path with a query-only POST. The reply is parsed
     * as Error.
     */
    @POST("api/solicitudes/asuntos/anular")
    fun cancelParticularMatter(@Query("CodigoUnico") uniqueCode: String,
                               @Query("IdAsunto") idParticularMatter: String): Call<Error>

    /**
     * Parameterless and parsed as a top-level list.
     */
    @GET("api/solicitudes/certificados/tipos")
    fun getCertificateTypes(): Call<List<GetTypeCertificateResponse>>

    /**
     * Takes six required query values, with CodigoUnico last. Pagas and Variables are Strings, so
     * how they are encoded is left to the caller.
     */
    @POST("api/solicitudes/certificados")
    fun requestCertificate(@Query("FechaDesde") dateFrom: String,
                           @Query("FechaHasta") dateTo: String,
                           @Query("TipoCertificado") certificateType: String,
                           @Query("Pagas") payments: String,
                           @Query("Variables") variables: String,
                           @Query("CodigoUnico") uniqueCode: String): Call<Error>

    @GET("api/solicitudes/permisomayores/texto")
    fun getSeniorSpecialPermitText(): Call<SeniorSpecialPermitTextResponse>

    /**
     * Sends a single date as Fecha with CodigoUnico. The reply is parsed as Error.
     */
    @POST("api/solicitudes/permisomayores")
    fun requestSeniorSpecialPermit(@Query("CodigoUnico") uniqueCode: String,
                                   @Query("Fecha") date: String): Call<Error>

    /**
     * Keyed only by CodigoUnico, as are getOtherDocuments and getPointSaleQuery below.
     */
    @GET("api/solicitudes/permisos/tipos")
    fun getPermissionType(@Query("CodigoUnico") uniqueCode: String): Call<PermissionTypeResponse>

    @GET("api/solicitudes/documentos")
    fun getOtherDocuments(@Query("CodigoUnico") uniqueCode: String): Call<OtherDocumentsResponse>

    @GET("api/solicitudes/puntoventa")
    fun getPointSaleQuery(@Query("CodigoUnico") uniqueCode: String): Call<PointSaleQueryResponse>

    /**
     * Fetches the detail of one request, picked by CodSolicitud. It sits under solicitudes rather
     * than under consultas with the other detail calls.
     */
    @GET("api/solicitudes/irpf/detalle")
    fun getTaxPercentageDetail(@Query("CodigoUnico") uniqueCode: String,
                               @Query("CodSolicitud") code: String): Call<TaxPercentageDetailResponse>

    // ---------- Request history and details ----------

    @GET("api/consultas")
    fun getQueryRequests(@Query("CodigoUnico") uniqueCode: String,
                         @Query("FechaDesde") dateFrom: String,
                         @Query("FechaHasta") dateTo: String,
                         @Query("Tipo") type: String,
                         @Query("Subtipo") subType: String,
                         @Query("Categoria") category: String): Call<RequestQueryResponse>

    /**
     * Each detail call under api/consultas takes CodigoUnico and CodSolicitud; this one and the
     * next three also need Anio.
     */
    @GET("api/consultas/nomina")
    fun getMelriRel(@Query("CodigoUnico") uniqueCode: String,
                    @Query("CodSolicitud") code: String,
                    @Query("Anio") year: String): Call<MelriRelResponse>

    @GET("api/consultas/datospersonales")
    fun getModifyPersonal(@Query("CodigoUnico") uniqueCode: String,
                          @Query("CodSolicitud") code: String,
                          @Query("Anio") year: String): Call<ModifyPersonalDataResponse>

    @GET("api/consultas/datosbancarios")
    fun getModifyBank(@Query("CodigoUnico") uniqueCode: String,
                      @Query("CodSolicitud") code: String,
                      @Query("Anio") year: String): Call<RequestsBankDataResponse>

    @GET("api/consultas/asuntos")
    fun getCancelParticularMatter(@Query("CodigoUnico") uniqueCode: String,
                                  @Query("CodSolicitud") code: String,
                                  @Query("Anio") year: String): Call<RequestsCancelPartMatterDataResponse>

    /**
     * Takes Tipo instead of a year.
     */
    @GET("api/consultas/vacaciones/vendedor")
    fun getHolidaysDetailVendor(@Query("CodigoUnico") uniqueCode: String,
                                @Query("CodSolicitud") code: String,
                                @Query("Tipo") type: String): Call<HolidaysDetailVendorResponse>

    /**
     * Needs only CodigoUnico and the request code.
     */
    @GET("api/consultas/permisomayores")
    fun getSeniorSpecialPermitDetail(@Query("CodigoUnico") uniqueCode: String,
                                     @Query("CodSolicitud") code: String): Call<SeniorSpecialPermitDetailResponse>
}
