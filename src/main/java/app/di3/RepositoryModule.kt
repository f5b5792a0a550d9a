/*
 * Binds each domain repository interface to an implementation built from the singleton
 * SessionManager and one of NetworkModule's two Retrofit services. The bindings are unscoped, so
 * every injection site gets a new repository, while the SessionManager inside is always the shared
 * one. Implementations given PortalApi go through the client with LoginCookieInterceptor and
 * AuthorizationInterceptor; those given LaborPortalApi use the plainer client and the other base
 * URL. To find where an interface is bound, search for it as a return type, since the provider
 * method names take no part in resolution. Only PersonalDataApi and FormativeApi also receive
 * UriFileHelper.
 */
package app.di3

import app.api.service.LaborPortalApi
import app.api.service.PortalApi
import app.domain.repository.ArticlesApi
import app.domain.repository.CommissionsApi
import app.domain.repository.ConfigurationApi
import app.domain.repository.CouponApi
import app.domain.repository.CredentialsApi
import app.domain.repository.CvApi
import app.domain.repository.DayRecordApi
import app.domain.repository.DomainActionApi
import app.domain.repository.DomainApi
import app.domain.repository.DomainQueryApi
import app.domain.repository.ExpressOrderApi
import app.domain.repository.FormativeApi
import app.domain.repository.InboxApi
import app.domain.repository.LiquidationApi
import app.domain.repository.LoginApi
import app.domain.repository.OnceInfoApi
import app.domain.repository.PackageApi
import app.domain.repository.PassManagementApi
import app.domain.repository.PaySheetApi
import app.domain.repository.PersonalDataApi
import app.domain.repository.RequestDetailApi
import app.domain.repository.SecureQuestionsApi
import app.domain.repository.SelectorApi
import app.domain.repository.SessionApi
import app.domain.repository.TaxApi
import app.domain.repository.VariousApi
import app.domain.repository.WarningsOnceApi
import app.domain.repository.WithholdingCertificateApi
import app.repository.ArticlesRepository
import app.repository.CommissionsRepository
import app.repository.ConfigurationRepositoryImpl
import app.repository.CvRepositoryImpl
import app.repository.DayRecordRepositoryImpl
import app.repository.ExpressOrderRepositoryImpl
import app.repository.FormativeRepositoryImpl
import app.repository.LiquidationRepositoryImpl
import app.repository.LoginManagementServiceImpl
import app.repository.LoginServiceImpl
import app.repository.MunicipalityServiceImpl
import app.repository.NotificationServiceImpl
import app.repository.OnceInfoRepository
import app.repository.PackageControlServiceImpl
import app.repository.PasswordRepository
import app.repository.PasswordServiceImpl
import app.repository.PaySheetRepositoryImpl
import app.repository.PersonalDataRepositoryImpl
import app.repository.PortalRemoteDataSource
import app.repository.QueryRepositoryImpl
import app.repository.RequestRepositoryImpl
import app.repository.RequestRepositoryImpl2
import app.repository.ReturnCouponRepository
import app.repository.SessionManager
import app.repository.TaxPercentageRepositoryImpl
import app.repository.UriFileHelper
import app.repository.UserDataRepositoryImpl
import app.repository.WarningRepository
import app.repository.WarningsOnceRepositoryImpl
import app.repository.WithholdingCertificateRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * The one binding here with no Retrofit service: WarningRepository gets only SessionManager.
     */
    @Provides
    fun provideSessionRepository(sessionManager: SessionManager): CredentialsApi =
        WarningRepository(sessionManager)

    @Provides
    fun provideLoginRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): WarningsOnceApi = WarningsOnceRepositoryImpl(sessionManager, api)

    /**
     * Takes LaborPortalApi, so its requests use provideOkHttpClient's interceptors and
     * provideRetrofit's base URL.
     */
    @Provides
    fun provideLogoutRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): WithholdingCertificateApi = WithholdingCertificateRepositoryImpl(sessionManager, api)

    @Provides
    fun provideAuthRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): ArticlesApi = ArticlesRepository(sessionManager, api)

    @Provides
    fun provideUserRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): ConfigurationApi = ConfigurationRepositoryImpl(sessionManager, api)

    @Provides
    fun provideCardRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): CvApi = CvRepositoryImpl(sessionManager, api)

    @Provides
    fun provideProfileRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): DayRecordApi = DayRecordRepositoryImpl(sessionManager, api)

    @Provides
    fun provideOrderRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): ExpressOrderApi = ExpressOrderRepositoryImpl(sessionManager, api)

    @Provides
    fun provideNotificationRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): LiquidationApi = LiquidationRepositoryImpl(sessionManager, api)

    /**
     * SelectorApi gets PersonalDataRepositoryImpl, while PersonalDataApi, despite its similar
     * name, is bound in provideFileRepository to UserDataRepositoryImpl.
     */
    @Provides
    fun provideHistoryRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): SelectorApi = PersonalDataRepositoryImpl(sessionManager, api)

    @Provides
    fun provideContractRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): LoginApi = LoginManagementServiceImpl(sessionManager, api)

    /**
     * SessionApi goes to LoginServiceImpl and LoginApi above goes to LoginManagementServiceImpl;
     * both share the PortalApi client and the same SessionManager.
     */
    @Provides
    fun provideConfigRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): SessionApi = LoginServiceImpl(sessionManager, api)

    @Provides
    fun provideSettingsRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): PassManagementApi = PasswordServiceImpl(sessionManager, api)

    @Provides
    fun provideVoucherRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): DomainApi = MunicipalityServiceImpl(sessionManager, api)

    @Provides
    fun provideRewardRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): InboxApi = NotificationServiceImpl(sessionManager, api)

    @Provides
    fun provideReceiptRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): PackageApi = PackageControlServiceImpl(sessionManager, api)

    @Provides
    fun provideAddressRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): CommissionsApi = CommissionsRepository(sessionManager, api)

    @Provides
    fun provideBankRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): OnceInfoApi = OnceInfoRepository(sessionManager, api)

    /**
     * SecureQuestionsApi uses PasswordRepository over LaborPortalApi, whereas PassManagementApi
     * uses PasswordServiceImpl over PortalApi, so these two reach different base URLs.
     */
    @Provides
    fun provideBalanceRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): SecureQuestionsApi = PasswordRepository(sessionManager, api)

    @Provides
    fun provideTicketRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): PaySheetApi = PaySheetRepositoryImpl(sessionManager, api)

    /**
     * UriFileHelper is the AppModule singleton, so this repository and the one from
     * provideDocumentRepository hold the same helper.
     */
    @Provides
    fun provideFileRepository(
        sessionManager: SessionManager,
        api: PortalApi,
        fileManager: UriFileHelper
    ): PersonalDataApi = UserDataRepositoryImpl(sessionManager, api, fileManager)

    /**
     * Same shared UriFileHelper as provideFileRepository, but paired with LaborPortalApi instead
     * of PortalApi.
     */
    @Provides
    fun provideDocumentRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi,
        fileManager: UriFileHelper
    ): FormativeApi = FormativeRepositoryImpl(sessionManager, api, fileManager)

    /**
     * DomainQueryApi maps to RequestRepositoryImpl2 on PortalApi, while DomainActionApi below maps
     * to RequestRepositoryImpl on LaborPortalApi. Query and action calls therefore go through
     * different base URLs and interceptor sets.
     */
    @Provides
    fun provideStatusRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): DomainQueryApi = RequestRepositoryImpl2(sessionManager, api)

    @Provides
    fun provideMessageRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): DomainActionApi = RequestRepositoryImpl(sessionManager, api)

    @Provides
    fun provideSyncRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): VariousApi = PortalRemoteDataSource(sessionManager, api)

    /**
     * RequestDetailApi is bound to QueryRepositoryImpl over LaborPortalApi, the same service used
     * by DomainActionApi's RequestRepositoryImpl.
     */
    @Provides
    fun provideRegistrationRepository(
        sessionManager: SessionManager,
        api: LaborPortalApi
    ): RequestDetailApi = QueryRepositoryImpl(sessionManager, api)

    @Provides
    fun provideCouponRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): CouponApi = ReturnCouponRepository(sessionManager, api)

    /**
     * Because both this provider and provideApiServiceMW are unscoped, each injection of TaxApi
     * builds a new TaxPercentageRepositoryImpl along with a new PortalApi, client and Retrofit.
     */
    @Provides
    fun provideLotteryRepository(
        sessionManager: SessionManager,
        api: PortalApi
    ): TaxApi = TaxPercentageRepositoryImpl(sessionManager, api)
}
