/*
 * Builds the object graph that screens need and hands it to them on request. The Builder gathers
 * three modules and returns the component typed as ActivityInjector, whose inject methods each
 * fill one screen. Singletons live in nullable fields behind synchronized getters, and their
 * storage chain ends in sessionManager, which every repository and both interceptors take. Network
 * getters assemble two HTTP services, PortalApi and LaborPortalApi, and each repository getter
 * picks one of them. Presenters are built from interactors over those repositories, passed through
 * withBase and stored in the screen.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import app.api.service.LaborPortalApi;
import app.api.service.PortalApi;
import app.biometric.BiometricUtils;
import app.bravelix.inject.BraveLixInjector;
import app.bravelix.inject.DrawerFragment;
import app.crypto2.AndroidKeyStoreHelper;
import app.crypto2.PreferencesHelper;
import app.detailcomplete.inject.DetailCompleteRequestInjector;
import app.detailcomplete.inject.DetailCompleteRequestPresenterFactory;
import app.di.queryincidents.ShowIncidentsActivityInjector;
import app.di.queryincidents.ShowIncidentsPresenterFactory;
import app.di.seniorspecialpermitrequest.SeniorSpecialPermitRequestActivityInjector;
import app.di.seniorspecialpermitrequest.SeniorSpecialPermitRequestPresenterFactory;
import app.di3.ApiServiceFactory;
import app.di3.AppModule;
import app.di3.ApplicationProvider;
import app.di3.ArticlesApiProvider;
import app.di3.BiometricUtilsProvider;
import app.di3.CommissionsApiProvider;
import app.di3.ConfigurationApiProvider;
import app.di3.ContextProvider;
import app.di3.ContextStoreProvider;
import app.di3.CouponApiProvider;
import app.di3.CredentialsApiProvider;
import app.di3.CvApiProvider;
import app.di3.DayRecordApiProvider;
import app.di3.DomainApiProvider;
import app.di3.ExpressOrderApiProvider;
import app.di3.InboxApiProvider;
import app.di3.LiquidationApiProvider;
import app.di3.LoadingIndicatorProvider;
import app.di3.LocalStoreProvider;
import app.di3.LoginApiProvider;
import app.di3.ModalDialogProvider;
import app.di3.NetworkClientProvider;
import app.di3.NetworkModule;
import app.di3.OkHttpClientProvider;
import app.di3.OnceInfoApiProvider;
import app.di3.PackageApiProvider;
import app.di3.PassManagementApiProvider;
import app.di3.PaySheetApiProvider;
import app.di3.PreferenceStoreProvider;
import app.di3.PreferencesProvider;
import app.di3.ProvideDataSourceFactory;
import app.di3.ProvideLocalSourceFactory;
import app.di3.ProvideLoggingInterceptorFactory;
import app.di3.ProvideMapperFactory;
import app.di3.ProvideOkHttpClientFactory;
import app.di3.ProvidePageSizeFactory;
import app.di3.ProvideRemoteSourceFactory;
import app.di3.ProvideRepositoryFactory;
import app.di3.ProvideRetrofitFactory;
import app.di3.ProvideTimeoutFactory;
import app.di3.ProvideTokenStoreFactory;
import app.di3.ProvideUseCaseFactory;
import app.di3.ReportRepositoryProvider;
import app.di3.ReportServiceProvider;
import app.di3.RepositoryModule;
import app.di3.RepositoryProvider;
import app.di3.RetrofitServiceProvider;
import app.di3.SecureQuestionsApiProvider;
import app.di3.SelectorApiProvider;
import app.di3.ServiceClientProvider;
import app.di3.SessionApiProvider;
import app.di3.SessionProvider;
import app.di3.SettingsProvider;
import app.di3.StorageClientProvider;
import app.di3.TaxApiProvider;
import app.di3.WarningsOnceApiProvider;
import app.di3.WithholdingCertificateApiProvider;
import app.domain.repository.ArticlesApi;
import app.domain.repository.CommissionsApi;
import app.domain.repository.ConfigurationApi;
import app.domain.repository.CouponApi;
import app.domain.repository.CredentialsApi;
import app.domain.repository.CvApi;
import app.domain.repository.DayRecordApi;
import app.domain.repository.DomainActionApi;
import app.domain.repository.DomainApi;
import app.domain.repository.DomainQueryApi;
import app.domain.repository.ExpressOrderApi;
import app.domain.repository.FormativeApi;
import app.domain.repository.InboxApi;
import app.domain.repository.LiquidationApi;
import app.domain.repository.LoginApi;
import app.domain.repository.OnceInfoApi;
import app.domain.repository.PackageApi;
import app.domain.repository.PassManagementApi;
import app.domain.repository.PaySheetApi;
import app.domain.repository.PersonalDataApi;
import app.domain.repository.RequestDetailApi;
import app.domain.repository.SecureQuestionsApi;
import app.domain.repository.SelectorApi;
import app.domain.repository.SessionApi;
import app.domain.repository.TaxApi;
import app.domain.repository.VariousApi;
import app.domain.repository.WarningsOnceApi;
import app.domain.repository.WithholdingCertificateApi;
import app.galmerex.GalmeRexActivityInjector;
import app.galmerex.GalmeRexPresenterFactory;
import app.http.interceptors.ApiHeadersInterceptor;
import app.http.interceptors.SetCookieInterceptor;
import app.injection.paysheetquery.PaySheetQueryActivityInjector;
import app.injection.paysheetquery.PaySheetQueryPresenterFactory;
import app.injection.showreport.ShowReportActivityInjector;
import app.injection.showreport.ShowReportPresenterFactory;
import app.injection.specialpermit.SpecialPermitRequestActivityInjector;
import app.injection.specialpermit.SpecialPermitRequestPresenterFactory;
import app.interactors.CatalogInteractor;
import app.interactors.CatalogListInteractor;
import app.interactors.ChangePassword;
import app.interactors.CodeYearTypeInteractor;
import app.interactors.CodeYearTypeSaveInteractor;
import app.interactors.ConfigInteractor;
import app.interactors.ConfigListInteractor;
import app.interactors.CvInteractor;
import app.interactors.DateFromInteractor;
import app.interactors.DateQueryInteractor;
import app.interactors.FetchAll;
import app.interactors.FetchAllItems;
import app.interactors.FetchCurrentUser;
import app.interactors.FetchCurrentYear;
import app.interactors.FetchDefault;
import app.interactors.FetchDetails;
import app.interactors.FetchHistory;
import app.interactors.FetchLatest;
import app.interactors.FetchList;
import app.interactors.FetchManagementPassMW;
import app.interactors.FetchOnceInfoByYear;
import app.interactors.FetchPending;
import app.interactors.FetchProfile;
import app.interactors.FetchStatus;
import app.interactors.FetchSummary;
import app.interactors.GetBalance;
import app.interactors.GetByCode;
import app.interactors.GetByDate;
import app.interactors.GetCalculation;
import app.interactors.GetCalculationByRange;
import app.interactors.GetCodeByRequest;
import app.interactors.GetCodeDetails;
import app.interactors.GetCodeInfo;
import app.interactors.GetConfiguration;
import app.interactors.GetDateRange;
import app.interactors.GetExpressConfig;
import app.interactors.GetExpressFilters;
import app.interactors.GetFilters;
import app.interactors.GetLocationList;
import app.interactors.GetLoginManagement;
import app.interactors.GetManagementPass;
import app.interactors.GetManagementToken;
import app.interactors.GetOrderSummary;
import app.interactors.GetOrdersFromDate;
import app.interactors.GetPassbookReport;
import app.interactors.GetPaySheet;
import app.interactors.GetPaymentByDate;
import app.interactors.GetPaymentDetails;
import app.interactors.GetPaymentMethods;
import app.interactors.GetPendingItems;
import app.interactors.GetProductData;
import app.interactors.GetProducts;
import app.interactors.GetProfile;
import app.interactors.GetProvince;
import app.interactors.GetProvinces;
import app.interactors.GetReportByYearMonth;
import app.interactors.GetSecurityQuestions;
import app.interactors.GetSelectors;
import app.interactors.GetSessionData;
import app.interactors.GetSessionInfo;
import app.interactors.GetSessionState;
import app.interactors.GetSettings;
import app.interactors.GetStatus;
import app.interactors.GetSummary;
import app.interactors.GetTickets;
import app.interactors.GetUserInfo;
import app.interactors.GetUserLogin;
import app.interactors.GetYearData;
import app.interactors.HealthInteractor;
import app.interactors.LoadAllRecords;
import app.interactors.LoadByCodeAndYear;
import app.interactors.LoadByYear;
import app.interactors.LoadCenter;
import app.interactors.LoadConfig;
import app.interactors.LoadCurrent;
import app.interactors.LoadCurrentSummary;
import app.interactors.LoadDefaultData;
import app.interactors.LoadHistory;
import app.interactors.LoadLatest;
import app.interactors.LoadNumbers;
import app.interactors.LoadOverview;
import app.interactors.LoadPaySheet;
import app.interactors.LoadSecondaryData;
import app.interactors.LoadStatus;
import app.interactors.LoadSummary;
import app.interactors.LoadYearBalance;
import app.interactors.LoadYearList;
import app.interactors.LoginUser;
import app.interactors.MonthPlaceYearInteractor;
import app.interactors.MoveCenter;
import app.interactors.OfficeIdInteractor;
import app.interactors.PaySheetPaymentInteractor;
import app.interactors.PeriodReportInteractor;
import app.interactors.PermissionRequestInteractor;
import app.interactors.PlaceInteractor;
import app.interactors.ProfileDateInteractor;
import app.interactors.ProfileInteractor;
import app.interactors.QueryByBarcode;
import app.interactors.QueryByCodeYear;
import app.interactors.QueryByCodeYearType;
import app.interactors.QueryByEntityOffice;
import app.interactors.QueryByIban;
import app.interactors.QueryByIdDocFile;
import app.interactors.QueryByParticularMatter;
import app.interactors.QueryGarleRex;
import app.interactors.QueryPaySheetByDate;
import app.interactors.QueryRequestInteractor;
import app.interactors.RecoverPassword;
import app.interactors.RequestAuthCode;
import app.interactors.RequestByCode;
import app.interactors.RequestByCodeAndType;
import app.interactors.RequestByReference;
import app.interactors.RequestWithFilters;
import app.interactors.SaveDateWarning;
import app.interactors.SavePassword;
import app.interactors.SelectorListInteractor;
import app.interactors.SendExpressOrder;
import app.interactors.SendHolidaysVendor;
import app.interactors.SessionInteractor;
import app.interactors.SetSecureQuestion;
import app.interactors.SettingsInteractor;
import app.interactors.SubmitCodeAndType;
import app.interactors.SubmitCodeYearType;
import app.interactors.SubmitComments;
import app.interactors.SubmitHolidayRequest;
import app.interactors.SubmitManagementPassMW;
import app.interactors.SubmitRequestCode;
import app.interactors.ToggleInteractor;
import app.interactors.TypeInteractor;
import app.interactors.UpdateAddress;
import app.interactors.UpdateFlags;
import app.interactors.UpdateIrpf;
import app.interactors.UpdatePhone;
import app.interactors.WithholdingCertificateInteractor;
import app.interactors.YearMonthPlaceInteractor;
import app.management.ui.ContentDialog;
import app.minonex.MinoNexActivityInjector;
import app.minonex.MinoNexPresenterFactory;
import app.navigation.Navigator;
import app.packagelist.PackageListPresenter;
import app.personal.PersonalDataActivityInjector;
import app.personal.PersonalDataPresenterFactory;
import app.presentation.commissions.ShowVariableCommissionsActivityInjector;
import app.presentation.commissions.ShowVariableCommissionsPresenterFactory;
import app.presentation.simulation.SimulationCommissionsGroupDetailActivityInjector;
import app.presentation.simulation.SimulationCommissionsGroupDetailPresenterFactory;
import app.repository.SessionManager;
import app.repository.UriFileHelper;
import app.sales.presentation.SalePresenter;
import app.salesstatistics.SalesStatisticsPresenterFactory;
import app.salesstatistics.ShowSalesStatisticsActivityInjector;
import app.scan.barcode.BarcodeCaptureActivityInjector;
import app.scan.barcode.BarcodeCapturePresenterFactory;
import app.tracking.AppTracker;
import app.weltavik.WeltaVikDetailActivity;
import app.whatsnew.inject.WhatsNewInjector;
import app.whatsnew.inject.WhatsNewPresenterFactory;
import app.year.presenter.YearPresenter;
import bank.BankDataActivityInjector;
import bank.BankDataPresenterFactory;
import calralio.CalraLioDetailActivityInjector;
import dagger.internal.Preconditions;
import encryption.EncryptData;
import es.valrelor.portalonce.presentation.bank.BankDataActivity;
import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataActivity;
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataActivity;
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataPresenter;
import es.valrelor.portalonce.presentation.calralio.CalraLioActivity;
import es.valrelor.portalonce.presentation.calralio.CalraLioActivityInjector;
import es.valrelor.portalonce.presentation.calralio.CalraLioPresenterFactory;
import es.valrelor.portalonce.presentation.calralio.showlotteryproductdetail.CalraLioDetailActivity;
import es.valrelor.portalonce.presentation.cancelparticularmatter.CancelParticularMatterActivity;
import es.valrelor.portalonce.presentation.cancelparticularmatter.CancelParticularMatterActivityInjector;
import es.valrelor.portalonce.presentation.cancelparticularmatter.CancelParticularMatterPresenterFactory;
import es.valrelor.portalonce.presentation.certificaterequest.CertificateRequestActivity;
import es.valrelor.portalonce.presentation.certificaterequest.CertificateRequestPresenter;
import es.valrelor.portalonce.presentation.common.BaseActivity;
import es.valrelor.portalonce.presentation.common.BaseActivityInjector;
import es.valrelor.portalonce.presentation.common.BaseFragment2;
import es.valrelor.portalonce.presentation.common.BaseFragmentInjector;
import es.valrelor.portalonce.presentation.common.BasePresenter;
import es.valrelor.portalonce.presentation.common.BasePresenterInjector;
import es.valrelor.portalonce.presentation.common.CommonPresenterFactory;
import es.valrelor.portalonce.presentation.commonzone.CommonZoneFragment;
import es.valrelor.portalonce.presentation.commonzone.CommonZoneFragmentInjector;
import es.valrelor.portalonce.presentation.commonzone.CommonZonePresenterFactory;
import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumActivity;
import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumActivityInjector;
import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumPresenterFactory;
import es.valrelor.portalonce.presentation.dayrecord.DayRecordQueryActivity;
import es.valrelor.portalonce.presentation.dayrecord.DayRecordQueryPresenter;
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailActivity;
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailActivityInjector;
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailPresenterFactory;
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListActivity;
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListActivityInjector;
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListPresenterFactory;
import es.valrelor.portalonce.presentation.deiteo.DeiteoActivity;
import es.valrelor.portalonce.presentation.deiteo.DeiteoActivityInjector;
import es.valrelor.portalonce.presentation.deiteo.DeiteoPresenterFactory;
import es.valrelor.portalonce.presentation.detaildependentperson.DetailDependentPersonActivity;
import es.valrelor.portalonce.presentation.distributedprize.DistributedPrizeActivity;
import es.valrelor.portalonce.presentation.distributedprize.DistributedPrizeActivityInjector;
import es.valrelor.portalonce.presentation.distributedprize.detail.common.PrizeDetailPresenter;
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryActivity;
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryPresenter;
import es.valrelor.portalonce.presentation.erteloanrequest.ErteLoanRequestActivity;
import es.valrelor.portalonce.presentation.erteloanrequest.ErteLoanRequestPresenter;
import es.valrelor.portalonce.presentation.excesshoursrequest.ExcessHoursRequestActivity;
import es.valrelor.portalonce.presentation.excesshoursrequest.ExcessHoursRequestPresenter;
import app.interactors.HourRangeInteractor;
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderActivityInjector;
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderPresenterFactory;
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderPresenter;
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderPresenter;
import es.valrelor.portalonce.presentation.expressorder.products.consumable.ProductConsumableFragment;
import es.valrelor.portalonce.presentation.expressorder.products.consumable.ProductConsumableFragmentInjector;
import es.valrelor.portalonce.presentation.expressorder.products.consumable.ProductConsumablePresenterFactory;
import es.valrelor.portalonce.presentation.expressorder.products.instant.ProductInstantFragment;
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivityInjector;
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderPresenterFactory;
import es.valrelor.portalonce.presentation.expressorder.request.detail.MinoNexActivity;
import es.valrelor.portalonce.presentation.flexiblehoursrequest.FlexibleHoursRequestActivity;
import es.valrelor.portalonce.presentation.flexiblehoursrequest.FlexibleHoursRequestPresenter;
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryActivity;
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryActivityInjector;
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryPresenterFactory;
import es.valrelor.portalonce.presentation.galmerex.GalmeRexActivity;
import es.valrelor.portalonce.presentation.garlerex.AuthorizationExcessHoursActivity;
import es.valrelor.portalonce.presentation.holidays.NoVendorHolidayRequestPresenterFactory;
import es.valrelor.portalonce.presentation.holidays.NoVendorHolidaysRequestActivity;
import es.valrelor.portalonce.presentation.holidays.NoVendorHolidaysRequestActivityInjector;
import es.valrelor.portalonce.presentation.holidays.VendorHolidayRequestPresenterFactory;
import es.valrelor.portalonce.presentation.holidays.VendorHolidaysRequestActivity;
import es.valrelor.portalonce.presentation.holidays.VendorHolidaysRequestActivityInjector;
import es.valrelor.portalonce.presentation.home.HomeActivity;
import es.valrelor.portalonce.presentation.liquidationdailyreport.LiquidationDailyReportActivity;
import es.valrelor.portalonce.presentation.liquidationdailyreport.LiquidationDailyReportActivityInjector;
import es.valrelor.portalonce.presentation.liquidationdailyreport.LiquidationDailyReportPresenterFactory;
import es.valrelor.portalonce.presentation.liquidationreport.dates.LiquidationReportDatesActivity;
import es.valrelor.portalonce.presentation.liquidationreport.dates.LiquidationReportDatesPresenter;
import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaActivity;
import es.valrelor.portalonce.presentation.liquidationreport.showreport.ShowReportActivity;
import es.valrelor.portalonce.presentation.login.LoginActivity;
import es.valrelor.portalonce.presentation.login.LoginActivityInjector;
import es.valrelor.portalonce.presentation.login.LoginPresenterFactory;
import es.valrelor.portalonce.presentation.loginmanagement.LoginManagementFragment;
import es.valrelor.portalonce.presentation.loginmanagement.LoginManagementFragmentInjector;
import es.valrelor.portalonce.presentation.loginmanagement.LoginManagementPresenterFactory;
import es.valrelor.portalonce.presentation.managment.ManagementPresenter;
import es.valrelor.portalonce.presentation.managment.sections.SectionsFragment;
import es.valrelor.portalonce.presentation.managment.sections.SectionsFragmentInjector;
import es.valrelor.portalonce.presentation.managment.sections.SectionsPresenterFactory;
import es.valrelor.portalonce.presentation.menu.MenuFragment;
import es.valrelor.portalonce.presentation.menu.MenuFragmentInjector;
import es.valrelor.portalonce.presentation.menu.MenuPresenterFactory;
import es.valrelor.portalonce.presentation.modificationholidays.novendor.ModificationHolidaysNoVendorActivity;
import es.valrelor.portalonce.presentation.modificationholidays.novendor.ModificationHolidaysNoVendorActivityInjector;
import es.valrelor.portalonce.presentation.modificationholidays.novendor.ModificationHolidaysNoVendorPresenterFactory;
import es.valrelor.portalonce.presentation.modifysecurequestion.SecureQuestionActivity;
import es.valrelor.portalonce.presentation.modifysecurequestion.SecureQuestionPresenter;
import es.valrelor.portalonce.presentation.municipalityplaces.MunicipalityPlacesActivity;
import es.valrelor.portalonce.presentation.municipalityplaces.MunicipalityPlacesActivityMembersInjector;
import es.valrelor.portalonce.presentation.municipalityplaces.MunicipalityPlacesPresenterFactory;
import es.valrelor.portalonce.presentation.municipalityplaces.detail.MunicipalityPlacesDetailActivity;
import es.valrelor.portalonce.presentation.notificationInbox.NotificationInboxActivity;
import es.valrelor.portalonce.presentation.notificationInbox.NotificationInboxPresenter;
import es.valrelor.portalonce.presentation.notificationsrequests.NotificationsRequestsActivity;
import es.valrelor.portalonce.presentation.notificationsrequests.NotificationsRequestsPresenter;
import es.valrelor.portalonce.presentation.oncecard.OnceCardActivity;
import es.valrelor.portalonce.presentation.oncecard.OnceCardPresenter;
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsActivity;
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsActivityMembersInjector;
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsPresenterFactory;
import es.valrelor.portalonce.presentation.packagecontrol.PackageControlActivity;
import es.valrelor.portalonce.presentation.packagecontrol.PackageControlPresenter;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesActivityMembersInjector;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesPresenterFactory;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.showpackagedetail.ShowPackageDetailActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackageslist.ShowPackagesListActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackageslist.ShowPackagesListActivityMembersInjector;
import es.valrelor.portalonce.presentation.packagecontrol.showpackageslist.ShowPackagesListPresenterFactory;
import es.valrelor.portalonce.presentation.particularmatterrequest.ParticularMatterRequestActivity;
import es.valrelor.portalonce.presentation.particularmatterrequest.ParticularMatterRequestPresenter;
import es.valrelor.portalonce.presentation.password.PasswordActivity;
import es.valrelor.portalonce.presentation.password.PasswordPresenter;
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMActivityMembersInjector;
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMPresenterFactory;
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMActivityMembersInjector;
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMPresenterFactory;
import es.valrelor.portalonce.presentation.passwordmanagement.requestpass.RequestPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.requestpass.RequestPMPresenter;
import es.valrelor.portalonce.presentation.paysheetpaper.PaySheetPaperActivity;
import es.valrelor.portalonce.presentation.paysheetpaper.PaySheetPaperPresenter;
import es.valrelor.portalonce.presentation.paysheetrequest.PaySheetRequestActivity;
import es.valrelor.portalonce.presentation.paysheetrequest.PaySheetRequestPresenter;
import es.valrelor.portalonce.presentation.pelnetix.PelneTixActivity;
import es.valrelor.portalonce.presentation.permitlicensrequest.PermitLicenseRequestActivity;
import es.valrelor.portalonce.presentation.permitlicensrequest.PermitLicenseRequestPresenter;
import es.valrelor.portalonce.presentation.personal.PersonalDataActivity;
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataActivity;
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataPresenter;
import es.valrelor.portalonce.presentation.pointsalequery.PointSaleQueryActivity;
import es.valrelor.portalonce.presentation.pointsalequery.PointSaleQueryActivityMembersInjector;
import es.valrelor.portalonce.presentation.pointsalequery.PointSaleQueryPresenterFactory;
import es.valrelor.portalonce.presentation.portalweb.HomeWebFragment;
import es.valrelor.portalonce.presentation.portalweb.HomeWebFragmentMembersInjector;
import es.valrelor.portalonce.presentation.portalweb.HomeWebPresenterFactory;
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment;
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragmentMembersInjector;
import es.valrelor.portalonce.presentation.portalweb.PortalWebPresenterFactory;
import es.valrelor.portalonce.presentation.queryincidents.IncidentsQueryActivity;
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity;
import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryActivity;
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetActivity;
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetActivityMembersInjector;
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetPresenterFactory;
import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours.AuthorizationEHDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours.AuthorizationEHDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter.CancelParticularMatterDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter.CancelParticularMatterDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail.CertificateDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail.CertificateDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours.FlexibleHoursActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours.FlexibleHoursPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest.DetailLeaveRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest.DetailLeaveRequestPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata.ModifyBankDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata.ModifyBankDataPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata.ModifyPersonalDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata.ModifyPersonalDataPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail.SeniorSpecialPermitDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail.SeniorSpecialPermitDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage.TaxPercentageDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage.TaxPercentageDetailPresenter;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivity;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivityMembersInjector;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsPresenterFactory;
import es.valrelor.portalonce.presentation.querysales.SalesQueryActivity;
import es.valrelor.portalonce.presentation.querysales.SalesQueryPresenter;
import es.valrelor.portalonce.presentation.querysales.showsales.ShowSalesActivity;
import es.valrelor.portalonce.presentation.querysales.showsales.ShowSalesActivityMembersInjector;
import es.valrelor.portalonce.presentation.querysales.showsales.ShowSalesPresenterFactory;
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailActivity;
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailCaptionActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.SimulationCommissionsQueryActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.SimulationCommissionsQueryPresenter;
import es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions.ShowSimulationCommissionsActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions.ShowSimulationCommissionsPresenter;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.SimulationCommissionsDetailActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.SimulationCommissionsDetailActivityMembersInjector;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.SimulationCommissionsDetailPresenterFactory;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.simulationcommissionsgroupdetail.SimulationCommissionsGroupDetailActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.WithholdingCertificateQueryActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.WithholdingCertificateQueryPresenter;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificateActivityMembersInjector;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificatePresenterFactory;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificateActivityMembersInjector;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificatePresenterFactory;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificateActivityMembersInjector;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificatePresenterFactory;
import es.valrelor.portalonce.presentation.renvovan.RenvoVanActivity;
import es.valrelor.portalonce.presentation.salesstatistics.SalesStatisticsActivity;
import es.valrelor.portalonce.presentation.salesstatistics.SalesStatisticsPresenter;
import es.valrelor.portalonce.presentation.salesstatistics.showsalesstatistics.ShowSalesStatisticsActivity;
import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity;
import es.valrelor.portalonce.presentation.scanner.camera.BarcodeCaptureActivity;
import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.splash.SplashActivity;
import es.valrelor.portalonce.presentation.tax.TaxDataActivity;
import es.valrelor.portalonce.presentation.tax.TaxDataActivityMembersInjector;
import es.valrelor.portalonce.presentation.tax.TaxDataPresenterFactory;
import es.valrelor.portalonce.presentation.tellador.CommissionsQueryActivity;
import es.valrelor.portalonce.presentation.tellador.showcommissions.ShowCommissionsActivity;
import es.valrelor.portalonce.presentation.tellador.showcommissions.ShowCommissionsActivityMembersInjector;
import es.valrelor.portalonce.presentation.tellador.showcommissions.ShowCommissionsPresenterFactory;
import es.valrelor.portalonce.presentation.tellador.showcommissions.showvariablecommissions.ShowVariableCommissionsActivity;
import es.valrelor.portalonce.presentation.utils.ShowDocsActivity;
import es.valrelor.portalonce.presentation.utils.ShowDocsActivityMembersInjector;
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnActivity;
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnPresenter;
import es.valrelor.portalonce.presentation.warningsonce.WarningsOnceActivity;
import es.valrelor.portalonce.presentation.warningsonce.WarningsOnceInjector;
import es.valrelor.portalonce.presentation.warningsonce.WarningsOncePresenter;
import es.valrelor.portalonce.presentation.webview.WebViewActivity;
import es.valrelor.portalonce.presentation.whatsnew.WhatsNewActivity;
import es.valrelor.portalonce.presentation.widget.ModalDialog;
import garlerex.GarleRexActivityInjector;
import garlerex.GarleRexPresenterFactory;
import home.HomeActivityInjector;
import home.HomePresenterFactory;
import melrirel.MelriRelDetailActivityInjector;
import melrirel.MelriRelPresenterFactory;
import okhttp3.OkHttpClient;
import pelnetix.PelneTixActivityInjector;
import pelnetix.PelneTixPresenterFactory;
import queryrequests.RequestsQueryActivityInjector;
import queryrequests.RequestsQueryPresenterFactory;
import renvovan.RenvoVanActivityInjector;
import renvovan.RenvoVanPresenterFactory;
import scanner.ScannerResultActivityInjector;
import scanner.ScannerResultPresenterFactory;
import selvotia.SelvoTiaActivityInjector;
import selvotia.SelvoTiaPresenterFactory;
import splash.SplashActivityInjector;
import splash.SplashPresenterFactory;
import storage.DiskDataStore;
import storage.IPortalSharedPreferencesEncrypted;
import tallavex.TallaVexDataActivityInjector;
import tallavex.TallaVexDataPresenterFactory;
import tellador.CommissionsQueryActivityInjector;
import tellador.CommissionsQueryPresenterFactory;
import ui.dialog.LoadingIndicator;

/**
 * The component the Application builds at start, written out by hand in the shape Dagger gives one:
 * every screen's presenter comes from its *PresenterFactory (or its constructor where the screen
 * has none), its interactors from the repositories that RepositoryModule binds, and the screen's
 * fields are set through its *Injector where one exists. The AppModule bindings are singletons,
 * kept here once built; NetworkModule and RepositoryModule bindings are unscoped, so each
 * injection builds its own.
 */
public final class AppComponentImpl implements ActivityInjector {
    /**
     * The three modules are fixed at construction, and every provider call below passes one of
     * them as its first argument.
     */
    private final AppModule appModule;
    private final NetworkModule networkModule;
    private final RepositoryModule repositoryModule;

    /**
     * The singleton slots start null and are filled on first use by the matching synchronized
     * getter. Null is the only "not yet built" mark, so a provider that returned null would simply
     * be asked again on the next call.
     */
    private Application application;
    private Context context;
    private AppTracker tracker;
    private Navigator navigator;
    private ModalDialog modalDialog;
    /**
     * Built from context(), so asking for it first also fixes the Context singleton.
     */
    private BiometricUtils biometricUtils;
    private LoadingIndicator loadingIndicator;
    private UriFileHelper uriFileHelper;
    /**
     * These five form one chain. sessionManager needs diskDataStore, which needs encryptData,
     * context and sharedPreferences. encryptData needs androidKeyStoreHelper, which needs context
     * and preferencesHelper.
     */
    private PreferencesHelper preferencesHelper;
    private AndroidKeyStoreHelper androidKeyStoreHelper;
    private EncryptData encryptData;
    private IPortalSharedPreferencesEncrypted sharedPreferences;
    private DiskDataStore diskDataStore;
    /**
     * The one singleton that every repository getter and both interceptors are built from.
     */
    private SessionManager sessionManager;

    /**
     * Private, so instances come only from Builder.build(), which ensures all three modules are
     * non-null by this point.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule, RepositoryModule repositoryModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.repositoryModule = repositoryModule;
    }

    /**
     * Each call returns a new Builder, and nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the builder for chaining, and a null argument is rejected at the setter
     * rather than surfacing later.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Dagger's checkNotNull throws on null, so appModule(null) fails at once instead of at
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            // Optional: a module given here replaces the default that build() would otherwise
            // create.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            // Optional in the same way as networkModule.
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * AppModule must be given, since it holds the Application; the other two modules take no
         * arguments and are made here when not given.
         */
        public ActivityInjector build() {
            // Throws an IllegalStateException naming AppModule when appModule() was never called.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The default is stored back into the builder. A second build() on the same builder
            // therefore reuses this NetworkModule object, yet returns a component with its own
            // empty singleton slots.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            // The declared return type is the ActivityInjector interface, so callers see only the
            // inject methods and never the private getters.
            return new AppComponentImpl(appModule, networkModule, repositoryModule);
        }
    }

    // AppModule: singletons

    private synchronized Application application() {
        // Every AppModule getter locks the component instance. Java monitors are reentrant, so a
        // nested call such as diskDataStore() into encryptData() on the same thread does not
        // block.
        if (application == null) application = ApplicationProvider.provideApplication(appModule);
        return application;
    }

    private synchronized Context context() {
        // Feeds seven other providers, including both interceptor paths, so every one of them
        // receives this same Context.
        if (context == null) context = ContextProvider.provideContext(appModule);
        return context;
    }

    private synchronized AppTracker tracker() {
        // The AppTracker comes from ServiceClientProvider; one instance is shared by every
        // presenter and fragment that takes tracker().
        if (tracker == null) tracker = ServiceClientProvider.provideServiceClient(appModule);
        return tracker;
    }

    private synchronized Navigator navigator() {
        // The Navigator comes from ReportServiceProvider.provideReportService and is shared by all
        // activities, fragments and the drawer.
        if (navigator == null) navigator = ReportServiceProvider.provideReportService(appModule);
        return navigator;
    }

    private synchronized ModalDialog modalDialog() {
        // One ModalDialog for the whole component, handed to both activities and fragments.
        if (modalDialog == null) modalDialog = ModalDialogProvider.provideModalDialog(appModule);
        return modalDialog;
    }

    private synchronized BiometricUtils biometricUtils() {
        // Only the login screen and the management login fragment receive it.
        if (biometricUtils == null) biometricUtils = BiometricUtilsProvider.provideBiometricUtils(appModule, context());
        return biometricUtils;
    }

    private synchronized LoadingIndicator loadingIndicator() {
        // The LoadingIndicator comes from LoadingIndicatorProvider.provideRepository, and one
        // instance serves all screens.
        if (loadingIndicator == null) loadingIndicator = LoadingIndicatorProvider.provideRepository(appModule);
        return loadingIndicator;
    }

    private synchronized UriFileHelper uriFileHelper() {
        // The UriFileHelper goes to every activity, into personalDataApi and formativeApi, and
        // into two presenters, so all of them share one instance.
        if (uriFileHelper == null) uriFileHelper = ContextStoreProvider.provideContextStore(appModule, context());
        return uriFileHelper;
    }

    private synchronized PreferencesHelper preferencesHelper() {
        // Must exist before androidKeyStoreHelper, which is built from it.
        if (preferencesHelper == null) preferencesHelper = PreferencesProvider.providePreferences(appModule, context());
        return preferencesHelper;
    }

    private synchronized AndroidKeyStoreHelper androidKeyStoreHelper() {
        if (androidKeyStoreHelper == null) {
            // Calls context() and preferencesHelper() first, so the first call here can build up
            // to three singletons.
            androidKeyStoreHelper = PreferenceStoreProvider.providePreferenceStore(appModule, context(), preferencesHelper());
        }
        return androidKeyStoreHelper;
    }

    private synchronized EncryptData encryptData() {
        // Built from the key store helper, and in this component used only by diskDataStore.
        if (encryptData == null) encryptData = LocalStoreProvider.provideLocalStore(appModule, androidKeyStoreHelper());
        return encryptData;
    }

    private synchronized IPortalSharedPreferencesEncrypted sharedPreferences() {
        // The encrypted preferences take the module alone and depend on no other singleton.
        if (sharedPreferences == null) sharedPreferences = SettingsProvider.provideSettings(appModule);
        return sharedPreferences;
    }

    private synchronized DiskDataStore diskDataStore() {
        if (diskDataStore == null) {
            // The first call builds encryptData's chain, context and sharedPreferences before this
            // store.
            diskDataStore = ReportRepositoryProvider.provideReportRepository(appModule, encryptData(), context(), sharedPreferences());
        }
        return diskDataStore;
    }

    private synchronized SessionManager sessionManager() {
        // The first call can build every other storage singleton: diskDataStore, encryptData,
        // androidKeyStoreHelper, preferencesHelper, sharedPreferences and context. Each repository
        // getter calls this before its HTTP service getter.
        if (sessionManager == null) sessionManager = SessionProvider.provideSession(appModule, diskDataStore());
        return sessionManager;
    }

    // NetworkModule: unscoped

    private int socketTimeout() {
        // Named socketTimeout but obtained from ProvidePageSizeFactory.providePageSize. It is
        // asked for again on each client build and goes into both HTTP services.
        return ProvidePageSizeFactory.providePageSize(networkModule, application());
    }

    private int connectionTimeout() {
        // Both timeouts read application(), so the Application singleton exists before any client
        // is assembled.
        return ProvideTimeoutFactory.provideTimeout(networkModule, application());
    }

    private ApiHeadersInterceptor apiHeadersInterceptor() {
        // Asked for again on every client build. What stays constant across clients is the
        // sessionManager and context it is given.
        return NetworkClientProvider.provideNetworkClient(networkModule, sessionManager(), context());
    }

    private SetCookieInterceptor setCookieInterceptor() {
        // Also built from the shared sessionManager, so the two interceptors of one client are
        // given the same session object.
        return ProvideTokenStoreFactory.provideTokenStore(networkModule, sessionManager());
    }

    private OkHttpClient okHttpClient() {
        // Assembles the client used for LaborPortalApi from a base client, both timeouts, the
        // logging interceptor, the two interceptors and the Application.
        return ProvideOkHttpClientFactory.provideOkHttpClient(networkModule,
                OkHttpClientProvider.provideOkHttpClient(networkModule), socketTimeout(), connectionTimeout(),
                ProvideLoggingInterceptorFactory.provideLoggingInterceptor(networkModule), apiHeadersInterceptor(),
                setCookieInterceptor(), application());
    }

    private LaborPortalApi laborPortalApi() {
        // Two steps: a Retrofit from ProvideRetrofitFactory over okHttpClient(), then the
        // LaborPortalApi service from it. Every call repeats both steps.
        return RetrofitServiceProvider.provideRetrofitService(networkModule,
                ProvideRetrofitFactory.provideRetrofit(networkModule, okHttpClient()));
    }

    private PortalApi portalApi() {
        // PortalApi takes a separate path. ApiServiceFactory gets the raw parts instead of
        // okHttpClient(), plus two more sessionManager-based pieces from RepositoryProvider and
        // StorageClientProvider, so a change to okHttpClient() does not reach PortalApi.
        return ApiServiceFactory.provideApiService(networkModule, OkHttpClientProvider.provideOkHttpClient(networkModule),
                socketTimeout(), connectionTimeout(), ProvideLoggingInterceptorFactory.provideLoggingInterceptor(networkModule),
                apiHeadersInterceptor(), setCookieInterceptor(),
                RepositoryProvider.provideRepository(networkModule, sessionManager()),
                StorageClientProvider.provideStorageClient(networkModule, sessionManager(), context()),
                application());
    }

    // RepositoryModule: unscoped

    private ArticlesApi articlesApi() {
        // Used only by the home web fragment, through LoadLatest.
        return ArticlesApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private CommissionsApi commissionsApi() {
        // Backed by LaborPortalApi; the commission, sales, simulation, prize and liquidation
        // report screens all read through it.
        return CommissionsApiProvider.provideRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private ConfigurationApi configurationApi() {
        // withBase also calls this once for every presenter, through GetConfiguration.
        return ConfigurationApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private CouponApi couponApi() {
        // Used by the coupon check and scanner result screens.
        return CouponApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private CredentialsApi credentialsApi() {
        // The only repository without an HTTP service: it is built from sessionManager alone, and
        // withBase uses it for every presenter.
        return CredentialsApiProvider.provideRepository(repositoryModule, sessionManager());
    }

    private CvApi cvApi() {
        // Backed by LaborPortalApi; only DownloadCurriculum uses it.
        return CvApiProvider.provideRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private DayRecordApi dayRecordApi() {
        // Feeds the two interactors of the day record query screen.
        return DayRecordApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private DomainActionApi domainActionApi() {
        // Comes from ProvideRepositoryFactory.provideMessageRepository over LaborPortalApi, unlike
        // domainApi and domainQueryApi, which sit on PortalApi.
        return ProvideRepositoryFactory.provideMessageRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private DomainApi domainApi() {
        // Used only by the municipality places screen.
        return DomainApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private DomainQueryApi domainQueryApi() {
        // Sits on PortalApi; the holiday, certificate, particular matter, senior permit and
        // paysheet request screens all go through it.
        return ProvideRemoteSourceFactory.provideStatusRepository(repositoryModule, sessionManager(), portalApi());
    }

    private ExpressOrderApi expressOrderApi() {
        // Shared by the four express order screens.
        return ExpressOrderApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private FormativeApi formativeApi() {
        // Besides LaborPortalApi it takes uriFileHelper(), the same singleton the activities get.
        return ProvideLocalSourceFactory.provideDocumentRepository(repositoryModule, sessionManager(), laborPortalApi(), uriFileHelper());
    }

    private InboxApi inboxApi() {
        // Used only by the notification inbox.
        return InboxApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private LiquidationApi liquidationApi() {
        // Used only by the daily liquidation report screen.
        return LiquidationApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private LoginApi loginApi() {
        // Sits on PortalApi. OfficeIdInteractor pairs it with commissionsApi, so that one
        // interactor spans both services.
        return LoginApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private OnceInfoApi onceInfoApi() {
        // Used only by ShowWithholdingCertificate, through FetchOnceInfoByYear.
        return OnceInfoApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private PackageApi packageApi() {
        // Used by the sections fragment and the package control screen.
        return PackageApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private PassManagementApi passManagementApi() {
        // Feeds the management login fragment and the password management screens.
        return PassManagementApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private PaySheetApi paySheetApi() {
        // Backed by LaborPortalApi; used by the paysheet query and paysheet paper screens.
        return PaySheetApiProvider.provideRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private PersonalDataApi personalDataApi() {
        // Comes from ProvideDataSourceFactory.provideFileRepository over PortalApi plus
        // uriFileHelper(). The personal, bank, tax, employment, card and paysheet request screens
        // read through it.
        return ProvideDataSourceFactory.provideFileRepository(repositoryModule, sessionManager(), portalApi(), uriFileHelper());
    }

    private RequestDetailApi requestDetailApi() {
        // Sits on LaborPortalApi, although several request detail screens that use it also take
        // variousApi over PortalApi.
        return ProvideMapperFactory.provideRegistrationRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private SecureQuestionsApi secureQuestionsApi() {
        // Backed by LaborPortalApi; the secure question and password screens use it.
        return SecureQuestionsApiProvider.provideRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    private SelectorApi selectorApi() {
        // Used only by the edit personal data screen, through three interactors.
        return SelectorApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private SessionApi sessionApi() {
        // Called by withBase for every presenter, and also by the splash, login, menu, web and
        // card screens.
        return SessionApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private TaxApi taxApi() {
        // Used only by RenvoVan.
        return TaxApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private VariousApi variousApi() {
        // Comes from ProvideUseCaseFactory.provideSyncRepository over PortalApi; most request
        // forms and request detail screens read through it.
        return ProvideUseCaseFactory.provideSyncRepository(repositoryModule, sessionManager(), portalApi());
    }

    private WarningsOnceApi warningsOnceApi() {
        // Used by the warnings screen and the sections fragment, both through CatalogInteractor.
        return WarningsOnceApiProvider.provideRepository(repositoryModule, sessionManager(), portalApi());
    }

    private WithholdingCertificateApi withholdingCertificateApi() {
        // Backed by LaborPortalApi; only the withholding certificate query uses it, through two
        // interactors.
        return WithholdingCertificateApiProvider.provideRepository(repositoryModule, sessionManager(), laborPortalApi());
    }

    // Members shared by every screen and presenter

    private void injectBaseActivity(BaseActivity instance) {
        // Activities get the file helper but no tracker, while fragments get the tracker but no
        // file helper. All four values here are singletons, so every activity shares the same
        // instances.
        BaseActivityInjector.injectFileManager(instance, uriFileHelper());
        BaseActivityInjector.injectDialog(instance, modalDialog());
        BaseActivityInjector.injectNavigator(instance, navigator());
        BaseActivityInjector.injectLoadingIndicator(instance, loadingIndicator());
    }

    private void injectBaseFragment(BaseFragment2 instance) {
        // Gives fragments the same dialog, navigator and loading indicator that activities get,
        // plus tracker().
        BaseFragmentInjector.injectModalDialog(instance, modalDialog());
        BaseFragmentInjector.injectNavigator(instance, navigator());
        BaseFragmentInjector.injectLoadingIndicator(instance, loadingIndicator());
        BaseFragmentInjector.injectTracking(instance, tracker());
    }

    /**
     * Sets the configuration, logout and warning interactors that every presenter's base reads.
     */
    private <P extends BasePresenter<?>> P withBase(P presenter) {
        // The upcast lets one injector serve every presenter type. The generic P lets callers
        // assign the result straight to a typed field.
        BasePresenter<?> base = presenter;
        // Three new interactors per presenter, each over a fresh repository request:
        // configurationApi() and sessionApi() ask for PortalApi, and credentialsApi() needs no
        // HTTP service.
        BasePresenterInjector.injectRepository(base, new GetConfiguration(configurationApi()));
        BasePresenterInjector.injectInteractor(base, new FetchDefault(sessionApi()));
        BasePresenterInjector.injectScheduler(base, new SaveDateWarning(credentialsApi()));
        // Returns the same object it was given, so callers can wrap a factory call inline.
        return presenter;
    }

    /**
     * Every inject method except injectDrawerFragment keeps one order: shared members through
     * injectBaseActivity or injectBaseFragment first, then the presenter, wrapped by withBase and
     * handed to the screen.
     */
    @Override
    public void injectSplash(SplashActivity splashActivity) {
        injectBaseActivity(splashActivity);
        // Two interactors over sessionApi() and one over loginApi(), plus withBase's
        // configurationApi() and sessionApi(), make five PortalApi requests before the splash
        // screen has its presenter.
        SplashActivityInjector.injectPresenter(splashActivity, withBase(SplashPresenterFactory.create(new GetSessionState(sessionApi()), new FetchStatus(loginApi()), new LoginUser(sessionApi()))));
    }

    @Override
    public void injectLogin(LoginActivity loginActivity) {
        injectBaseActivity(loginActivity);
        // LoginUser, FetchDetails and HealthInteractor each take their own sessionApi(), and the
        // shared tracker goes into the factory as well.
        LoginActivityInjector.injectPresenter(loginActivity, withBase(LoginPresenterFactory.create(new LoginUser(sessionApi()), new FetchDetails(sessionApi()), new HealthInteractor(sessionApi()), tracker())));
        // Only this screen and LoginManagementFragment receive biometricUtils, the same singleton
        // in both.
        LoginActivityInjector.injectAuthenticator(loginActivity, biometricUtils());
    }

    @Override
    public void injectSecureQuestion(SecureQuestionActivity secureQuestionActivity) {
        injectBaseActivity(secureQuestionActivity);
        // The presenter is written straight into a field of a class in another package, so that
        // field must stay public. Both interactors use secureQuestionsApi() on LaborPortalApi,
        // while withBase's use PortalApi, so this one presenter talks to both services.
        secureQuestionActivity.secureQuestionPresenter = withBase(new SecureQuestionPresenter(new SetSecureQuestion(secureQuestionsApi()), new GetSecurityQuestions(secureQuestionsApi()), tracker()));
    }

    @Override
    public void injectWarningsOnce(WarningsOnceActivity warningsOnceActivity) {
        injectBaseActivity(warningsOnceActivity);
        // CatalogInteractor over warningsOnceApi is the same interactor type the sections fragment
        // uses.
        WarningsOnceInjector.injectPresenter(warningsOnceActivity, withBase(new WarningsOncePresenter(new CatalogInteractor(warningsOnceApi()))));
    }

    @Override
    public void injectWhatsNew(WhatsNewActivity whatsNewActivity) {
        injectBaseActivity(whatsNewActivity);
        // The factory takes no interactors, so the only repositories this presenter sees are
        // withBase's three.
        WhatsNewInjector.injectPresenter(whatsNewActivity, withBase(WhatsNewPresenterFactory.create()));
    }

    @Override
    public void injectHome(HomeActivity homeActivity) {
        injectBaseActivity(homeActivity);
        // Three of the four factory arguments come from loginApi(), each a separate request; the
        // fourth is the shared tracker.
        HomeActivityInjector.injectPresenter(homeActivity, withBase(HomePresenterFactory.provideHomePresenter(new SettingsInteractor(loginApi()), new ProfileInteractor(loginApi()), new GetUserInfo(loginApi()), tracker())));
    }

    @Override
    public void injectSplitLoan(ErteLoanRequestActivity erteLoanRequestActivity) {
        injectBaseActivity(erteLoanRequestActivity);
        // Fills ErteLoanRequestActivity through its public field; both interactors read
        // domainActionApi() over LaborPortalApi.
        erteLoanRequestActivity.presenter = withBase(new ErteLoanRequestPresenter(new RequestByReference(domainActionApi()), new GetOrderSummary(domainActionApi()), tracker()));
    }

    @Override
    public void injectRenvoVan(RenvoVanActivity renvoVanActivity) {
        injectBaseActivity(renvoVanActivity);
        // Both interactors sit on taxApi() over PortalApi, and no tracker is passed.
        RenvoVanActivityInjector.injectPresenter(renvoVanActivity, withBase(RenvoVanPresenterFactory.create(new LoadSecondaryData(taxApi()), new UpdateIrpf(taxApi()))));
    }

    @Override
    public void injectCertificateRequest(CertificateRequestActivity certificateRequestActivity) {
        injectBaseActivity(certificateRequestActivity);
        // Both interactors take domainQueryApi(), each as its own request, and the tracker comes
        // third.
        certificateRequestActivity.presenter = withBase(new CertificateRequestPresenter(new RequestWithFilters(domainQueryApi()), new LoadConfig(domainQueryApi()), tracker()));
    }

    @Override
    public void injectSpecialPermitRequest(SpecialPermitRequestActivity specialPermitRequestActivity) {
        injectBaseActivity(specialPermitRequestActivity);
        // injectMembers receives the presenter, which is built from one interactor over
        // domainActionApi plus the tracker.
        SpecialPermitRequestActivityInjector.injectMembers(specialPermitRequestActivity, withBase(SpecialPermitRequestPresenterFactory.newInstance(new GetOrdersFromDate(domainActionApi()), tracker())));
    }

    @Override
    public void injectParticularMatterRequest(ParticularMatterRequestActivity particularMatterRequestActivity) {
        injectBaseActivity(particularMatterRequestActivity);
        // Both interactors take domainQueryApi() over PortalApi.
        particularMatterRequestActivity.particularMatterRequestPresenter = withBase(new ParticularMatterRequestPresenter(new GetDateRange(domainQueryApi()), new GetTickets(domainQueryApi()), tracker()));
    }

    @Override
    public void injectPermitLicenseRequest(PermitLicenseRequestActivity permitLicenseRequestActivity) {
        injectBaseActivity(permitLicenseRequestActivity);
        // Mixes both services: LoadOverview over variousApi on PortalApi and
        // PermissionRequestInteractor over domainActionApi on LaborPortalApi. The presenter also
        // takes the shared uriFileHelper.
        permitLicenseRequestActivity.presenter = withBase(new PermitLicenseRequestPresenter(new LoadOverview(variousApi()), new PermissionRequestInteractor(domainActionApi()), tracker(), uriFileHelper()));
    }

    @Override
    public void injectFlexibleHoursRequest(FlexibleHoursRequestActivity flexibleHoursRequestActivity) {
        injectBaseActivity(flexibleHoursRequestActivity);
        // One interactor over domainActionApi, plus the tracker.
        flexibleHoursRequestActivity.presenter = withBase(new FlexibleHoursRequestPresenter(new SubmitComments(domainActionApi()), tracker()));
    }

    @Override
    public void injectExcessHoursRequest(ExcessHoursRequestActivity excessHoursRequestActivity) {
        injectBaseActivity(excessHoursRequestActivity);
        // HourRangeInteractor over domainActionApi is the only argument, with no tracker.
        excessHoursRequestActivity.presenter = withBase(new ExcessHoursRequestPresenter(new HourRangeInteractor(domainActionApi())));
    }

    @Override
    public void injectAuthorizationExcessHours(AuthorizationExcessHoursActivity authorizationExcessHoursActivity) {
        injectBaseActivity(authorizationExcessHoursActivity);
        // This screen is filled through GarleRexActivityInjector and GarleRexPresenterFactory, and
        // both interactors read domainQueryApi().
        GarleRexActivityInjector.injectPresenter(authorizationExcessHoursActivity, withBase(GarleRexPresenterFactory.create(new QueryGarleRex(domainQueryApi()), new LoadHistory(domainQueryApi()), tracker())));
    }

    @Override
    public void injectSeniorSpecialPermitRequest(SeniorSpecialPermitRequestActivity seniorSpecialPermitRequestActivity) {
        injectBaseActivity(seniorSpecialPermitRequestActivity);
        // FetchAll reads variousApi and DateFromInteractor reads domainQueryApi, both over
        // PortalApi.
        SeniorSpecialPermitRequestActivityInjector.injectPresenter(seniorSpecialPermitRequestActivity, withBase(SeniorSpecialPermitRequestPresenterFactory.newInstance(new FetchAll(variousApi()), new DateFromInteractor(domainQueryApi()))));
    }

    @Override
    public void injectVendorHolidaysRequest(VendorHolidaysRequestActivity vendorHolidaysRequestActivity) {
        injectBaseActivity(vendorHolidaysRequestActivity);
        // The factory takes the tracker first, then four interactors: three over variousApi and
        // SendHolidaysVendor, second of the four, over domainQueryApi.
        VendorHolidaysRequestActivityInjector.injectPresenter(vendorHolidaysRequestActivity, withBase(VendorHolidayRequestPresenterFactory.create(tracker(), new LoadNumbers(variousApi()), new SendHolidaysVendor(domainQueryApi()), new LoadYearBalance(variousApi()), new LoadStatus(variousApi()))));
    }

    @Override
    public void injectNoVendorHolidaysRequest(NoVendorHolidaysRequestActivity noVendorHolidaysRequestActivity) {
        injectBaseActivity(noVendorHolidaysRequestActivity);
        // SubmitHolidayRequest over domainQueryApi is the only interactor; the modification screen
        // builds the same interactor type.
        NoVendorHolidaysRequestActivityInjector.injectPresenter(noVendorHolidaysRequestActivity, withBase(NoVendorHolidayRequestPresenterFactory.create(new SubmitHolidayRequest(domainQueryApi()))));
    }

    @Override
    public void injectRequestsQuery(RequestsQueryActivity requestsQueryActivity) {
        injectBaseActivity(requestsQueryActivity);
        // LoadOverview reads variousApi and SettingsInteractor reads loginApi; SettingsInteractor
        // is also built for home, personal data and several detail screens.
        RequestsQueryActivityInjector.injectPresenter(requestsQueryActivity, withBase(RequestsQueryPresenterFactory.create(new LoadOverview(variousApi()), new SettingsInteractor(loginApi()), tracker())));
    }

    @Override
    public void injectModificationHolidays(ModificationHolidaysNoVendorActivity modificationHolidaysNoVendorActivity) {
        injectBaseActivity(modificationHolidaysNoVendorActivity);
        // The tracker comes first, then SubmitHolidayRequest over domainQueryApi and LoadByYear
        // over variousApi.
        ModificationHolidaysNoVendorActivityInjector.injectPresenter(modificationHolidaysNoVendorActivity, withBase(ModificationHolidaysNoVendorPresenterFactory.create(tracker(), new SubmitHolidayRequest(domainQueryApi()), new LoadByYear(variousApi()))));
    }

    @Override
    public void injectSections(SectionsFragment sectionsFragment) {
        // A fragment, so its base members come from injectBaseFragment: the tracker is added and
        // the file helper left out.
        injectBaseFragment(sectionsFragment);
        // Three interactors over three PortalApi repositories: packageApi, loginApi and
        // warningsOnceApi.
        SectionsFragmentInjector.injectPresenter(sectionsFragment, withBase(SectionsPresenterFactory.create(new LoadCurrent(packageApi()), new FetchStatus(loginApi()), new CatalogInteractor(warningsOnceApi()))));
    }

    @Override
    public void injectPersonalData(PersonalDataActivity personalDataActivity) {
        injectBaseActivity(personalDataActivity);
        // Uses the factory's createPresenter, with LoadCurrentSummary over personalDataApi and
        // SettingsInteractor over loginApi.
        PersonalDataActivityInjector.injectPresenter(personalDataActivity, withBase(PersonalDataPresenterFactory.createPresenter(new LoadCurrentSummary(personalDataApi()), new SettingsInteractor(loginApi()), tracker())));
    }

    @Override
    public void injectEditPersonalData(EditPersonalDataActivity editPersonalDataActivity) {
        injectBaseActivity(editPersonalDataActivity);
        // Seven constructor arguments. UpdateAddress, LoadCurrentSummary and MoveCenter read
        // personalDataApi, three interactors read selectorApi, and the tracker comes last. That is
        // six PortalApi requests here and eight counting withBase.
        editPersonalDataActivity.editPersonalDataPresenter = withBase(new EditPersonalDataPresenter(new UpdateAddress(personalDataApi()), new LoadCurrentSummary(personalDataApi()), new GetProvince(selectorApi()), new GetProvinces(selectorApi()), new GetLocationList(selectorApi()), new MoveCenter(personalDataApi()), tracker()));
    }

    @Override
    public void injectBankData(BankDataActivity bankDataActivity) {
        injectBaseActivity(bankDataActivity);
        // GetSessionInfo over personalDataApi; the edit and confirmation bank screens build the
        // same interactor type.
        BankDataActivityInjector.injectPresenter(bankDataActivity, withBase(BankDataPresenterFactory.create(new GetSessionInfo(personalDataApi()), tracker())));
    }

    @Override
    public void injectEditBankData(EditBankDataActivity editBankDataActivity) {
        injectBaseActivity(editBankDataActivity);
        // The same single interactor as the bank data screen, set through the public presenter
        // field instead of an injector.
        editBankDataActivity.presenter = withBase(new EditBankDataPresenter(new GetSessionInfo(personalDataApi()), tracker()));
    }

    @Override
    public void injectTallaVexData(TallaVexDataActivity tallaVexDataActivity) {
        injectBaseActivity(tallaVexDataActivity);
        // QueryByIban, GetSessionInfo and QueryByEntityOffice each read their own
        // personalDataApi(), so there are three separate repository requests.
        TallaVexDataActivityInjector.injectPresenter(tallaVexDataActivity, withBase(TallaVexDataPresenterFactory.create(new QueryByIban(personalDataApi()), new GetSessionInfo(personalDataApi()), new QueryByEntityOffice(personalDataApi()), tracker())));
    }

    @Override
    public void injectEmploymentHistory(EmploymentHistoryActivity employmentHistoryActivity) {
        injectBaseActivity(employmentHistoryActivity);
        // GetProducts over personalDataApi is the only interactor, and no tracker is passed.
        employmentHistoryActivity.employmentHistoryPresenter = withBase(new EmploymentHistoryPresenter(new GetProducts(personalDataApi())));
    }

    @Override
    public void injectFormativeHistory(FormativeHistoryActivity formativeHistoryActivity) {
        injectBaseActivity(formativeHistoryActivity);
        // The tracker sits between the two interactors in the factory call; both read formativeApi
        // over LaborPortalApi together with the shared uriFileHelper.
        FormativeHistoryActivityInjector.injectPresenter(formativeHistoryActivity, withBase(FormativeHistoryPresenterFactory.create(new FetchCurrentYear(formativeApi()), tracker(), new QueryByIdDocFile(formativeApi()))));
    }

    @Override
    public void injectTaxData(TaxDataActivity taxDataActivity) {
        injectBaseActivity(taxDataActivity);
        // FetchLatest over personalDataApi plus the tracker, set through
        // TaxDataActivityMembersInjector.
        TaxDataActivityMembersInjector.injectPresenter(taxDataActivity, withBase(TaxDataPresenterFactory.newInstance(new FetchLatest(personalDataApi()), tracker())));
    }

    @Override
    public void injectGalmeRex(GalmeRexActivity galmeRexActivity) {
        injectBaseActivity(galmeRexActivity);
        // GetPendingItems over personalDataApi plus the tracker, set through
        // injectGalmeRexActivity.
        GalmeRexActivityInjector.injectGalmeRexActivity(galmeRexActivity, withBase(GalmeRexPresenterFactory.provideGalmeRexPresenter(new GetPendingItems(personalDataApi()), tracker())));
    }

    @Override
    public void injectDetailDependentPerson(DetailDependentPersonActivity detailDependentPersonActivity) {
        injectBaseActivity(detailDependentPersonActivity);
        // CommonPresenterFactory.newInstance() takes no arguments, so withBase supplies everything
        // this presenter is given. Seven other screens below use the same call.
        detailDependentPersonActivity.presenter = withBase(CommonPresenterFactory.newInstance());
    }

    @Override
    public void injectModifyPersonalData(ModifyPersonalDataActivity modifyPersonalDataActivity) {
        injectBaseActivity(modifyPersonalDataActivity);
        // GetCodeInfo reads variousApi and SettingsInteractor reads loginApi.
        modifyPersonalDataActivity.modifyPersonalDataPresenter = withBase(new ModifyPersonalDataPresenter(new GetCodeInfo(variousApi()), new SettingsInteractor(loginApi())));
    }

    @Override
    public void injectModifyBankData(ModifyBankDataActivity modifyBankDataActivity) {
        injectBaseActivity(modifyBankDataActivity);
        // GetCodeDetails over variousApi, with no tracker.
        modifyBankDataActivity.modifyBankDataPresenter = withBase(new ModifyBankDataPresenter(new GetCodeDetails(variousApi())));
    }

    @Override
    public void injectRequestExpressOrder(RequestExpressOrderActivity requestExpressOrderActivity) {
        injectBaseActivity(requestExpressOrderActivity);
        // FetchPending over expressOrderApi plus the tracker.
        RequestExpressOrderActivityInjector.injectPresenter(requestExpressOrderActivity, withBase(RequestExpressOrderPresenterFactory.newInstance(new FetchPending(expressOrderApi()), tracker())));
    }

    @Override
    public void injectNewExpressOrder(NewExpressOrderActivity newExpressOrderActivity) {
        injectBaseActivity(newExpressOrderActivity);
        // LoadSummary and SendExpressOrder each take their own expressOrderApi(); the cart screen
        // reuses the SendExpressOrder type.
        newExpressOrderActivity.presenter = withBase(new NewExpressOrderPresenter(new LoadSummary(expressOrderApi()), new SendExpressOrder(expressOrderApi()), tracker()));
    }

    @Override
    public void injectProductExpressOrder(ProductExpressOrderActivity productExpressOrderActivity) {
        injectBaseActivity(productExpressOrderActivity);
        // GetSettings and SessionInteractor both read expressOrderApi; the instant and consumable
        // product fragments are wired separately.
        productExpressOrderActivity.presenter = withBase(new ProductExpressOrderPresenter(new GetSettings(expressOrderApi()), new SessionInteractor(expressOrderApi()), tracker()));
    }

    @Override
    public void injectCartExpressOrder(CartExpressOrderActivity cartExpressOrderActivity) {
        injectBaseActivity(cartExpressOrderActivity);
        // Only SendExpressOrder and the tracker.
        CartExpressOrderActivityInjector.injectPresenter(cartExpressOrderActivity, withBase(CartExpressOrderPresenterFactory.newInstance(new SendExpressOrder(expressOrderApi()), tracker())));
    }

    @Override
    public void injectMinoNex(MinoNexActivity minoNexActivity) {
        injectBaseActivity(minoNexActivity);
        // The factory takes only the tracker.
        MinoNexActivityInjector.injectPresenter(minoNexActivity, withBase(MinoNexPresenterFactory.createPresenter(tracker())));
    }

    @Override
    public void injectQueryPaySheet(PaySheetQueryActivity paySheetQueryActivity) {
        injectBaseActivity(paySheetQueryActivity);
        // Three interactors over paySheetApi on LaborPortalApi, passed through injectMembers, with
        // no tracker.
        PaySheetQueryActivityInjector.injectMembers(paySheetQueryActivity, withBase(PaySheetQueryPresenterFactory.newInstance(new GetPaySheet(paySheetApi()), new GetSelectors(paySheetApi()), new LoadPaySheet(paySheetApi()))));
    }

    @Override
    public void injectShowPaySheet(ShowPaySheetActivity showPaySheetActivity) {
        injectBaseActivity(showPaySheetActivity);
        // SettingsInteractor over loginApi plus the tracker.
        ShowPaySheetActivityMembersInjector.injectMembers(showPaySheetActivity, withBase(ShowPaySheetPresenterFactory.create(new SettingsInteractor(loginApi()), tracker())));
    }

    @Override
    public void injectPaySheetRequest(PaySheetRequestActivity paySheetRequestActivity) {
        injectBaseActivity(paySheetRequestActivity);
        // Six arguments over two repositories: four interactors on domainQueryApi, GetSessionInfo
        // on personalDataApi, and the tracker last.
        paySheetRequestActivity.paySheetRequestPresenter = withBase(new PaySheetRequestPresenter(new PaySheetPaymentInteractor(domainQueryApi()), new GetSessionInfo(personalDataApi()), new GetBalance(domainQueryApi()), new GetProfile(domainQueryApi()), new QueryPaySheetByDate(domainQueryApi()), tracker()));
    }

    @Override
    public void injectPaySheetPaper(PaySheetPaperActivity paySheetPaperActivity) {
        injectBaseActivity(paySheetPaperActivity);
        // ToggleInteractor and LoadYearList both read paySheetApi.
        paySheetPaperActivity.paySheetPaperPresenter = withBase(new PaySheetPaperPresenter(new ToggleInteractor(paySheetApi()), new LoadYearList(paySheetApi())));
    }

    @Override
    public void injectCommissionsQuery(CommissionsQueryActivity commissionsQueryActivity) {
        injectBaseActivity(commissionsQueryActivity);
        // Three interactors over commissionsApi, each a separate request, plus the tracker.
        CommissionsQueryActivityInjector.injectPresenter(commissionsQueryActivity, withBase(CommissionsQueryPresenterFactory.provideCommissionsQueryPresenter(new GetCalculation(commissionsApi()), new PeriodReportInteractor(commissionsApi()), new YearMonthPlaceInteractor(commissionsApi()), tracker())));
    }

    @Override
    public void injectShowCommissions(ShowCommissionsActivity showCommissionsActivity) {
        injectBaseActivity(showCommissionsActivity);
        // GetCalculationByRange over commissionsApi plus the tracker.
        ShowCommissionsActivityMembersInjector.injectMembers(showCommissionsActivity, withBase(ShowCommissionsPresenterFactory.create(new GetCalculationByRange(commissionsApi()), tracker())));
    }

    @Override
    public void injectShowVariableCommissions(ShowVariableCommissionsActivity showVariableCommissionsActivity) {
        injectBaseActivity(showVariableCommissionsActivity);
        // A no-argument factory, so withBase's members are all this presenter gets.
        ShowVariableCommissionsActivityInjector.injectPresenter(showVariableCommissionsActivity, withBase(ShowVariableCommissionsPresenterFactory.provideShowVariableCommissionsPresenter()));
    }

    @Override
    public void injectIncidentsQuery(IncidentsQueryActivity incidentsQueryActivity) {
        injectBaseActivity(incidentsQueryActivity);
        // YearPresenter takes only the tracker, so it uses no repository beyond withBase's.
        incidentsQueryActivity.incidentsPresenter = withBase(new YearPresenter(tracker()));
    }

    @Override
    public void injectShowIncidents(ShowIncidentsActivity showIncidentsActivity) {
        injectBaseActivity(showIncidentsActivity);
        // GetYearData over formativeApi on LaborPortalApi, plus the tracker.
        ShowIncidentsActivityInjector.injectPresenter(showIncidentsActivity, withBase(ShowIncidentsPresenterFactory.newInstance(new GetYearData(formativeApi()), tracker())));
    }

    @Override
    public void injectWithholdingCertificateQuery(WithholdingCertificateQueryActivity withholdingCertificateQueryActivity) {
        injectBaseActivity(withholdingCertificateQueryActivity);
        // Both interactors read withholdingCertificateApi over LaborPortalApi, and no tracker is
        // passed.
        withholdingCertificateQueryActivity.presenter = withBase(new WithholdingCertificateQueryPresenter(new SelectorListInteractor(withholdingCertificateApi()), new WithholdingCertificateInteractor(withholdingCertificateApi())));
    }

    @Override
    public void injectOtherDocuments(OtherDocumentsActivity otherDocumentsActivity) {
        injectBaseActivity(otherDocumentsActivity);
        // The tracker comes first, then LoadDefaultData over variousApi.
        OtherDocumentsActivityMembersInjector.injectMembers(otherDocumentsActivity, withBase(OtherDocumentsPresenterFactory.create(tracker(), new LoadDefaultData(variousApi()))));
    }

    @Override
    public void injectErteCertificate(ErteCertificateActivity erteCertificateActivity) {
        injectBaseActivity(erteCertificateActivity);
        // Only the tracker.
        ErteCertificateActivityMembersInjector.injectPresenter(erteCertificateActivity, withBase(ErteCertificatePresenterFactory.newInstance(tracker())));
    }

    @Override
    public void injectTaxPercentageDetail(TaxPercentageDetailActivity taxPercentageDetailActivity) {
        injectBaseActivity(taxPercentageDetailActivity);
        // RequestByCode over variousApi.
        taxPercentageDetailActivity.presenter = withBase(new TaxPercentageDetailPresenter(new RequestByCode(variousApi())));
    }

    @Override
    public void injectMobilityCertificate(MobilityCertificateActivity mobilityCertificateActivity) {
        injectBaseActivity(mobilityCertificateActivity);
        // Only the tracker, as for the ERTE certificate screen.
        MobilityCertificateActivityMembersInjector.injectPresenter(mobilityCertificateActivity, withBase(MobilityCertificatePresenterFactory.newInstance(tracker())));
    }

    @Override
    public void injectDownloadCurriculum(DownloadCurriculumActivity downloadCurriculumActivity) {
        injectBaseActivity(downloadCurriculumActivity);
        // CvInteractor over cvApi, the only use of that repository.
        DownloadCurriculumActivityInjector.injectPresenter(downloadCurriculumActivity, withBase(DownloadCurriculumPresenterFactory.newInstance(new CvInteractor(cvApi()), tracker())));
    }

    @Override
    public void injectShowWithholdingCertificate(ShowWithholdingCertificateActivity showWithholdingCertificateActivity) {
        injectBaseActivity(showWithholdingCertificateActivity);
        // The tracker comes first, then FetchOnceInfoByYear over onceInfoApi.
        ShowWithholdingCertificateActivityMembersInjector.injectPresenter(showWithholdingCertificateActivity, withBase(ShowWithholdingCertificatePresenterFactory.newInstance(tracker(), new FetchOnceInfoByYear(onceInfoApi()))));
    }

    @Override
    public void injectShowRequests(ShowRequestsActivity showRequestsActivity) {
        injectBaseActivity(showRequestsActivity);
        // QueryRequestInteractor over variousApi plus the tracker.
        ShowRequestsActivityMembersInjector.injectPresenter(showRequestsActivity, withBase(ShowRequestsPresenterFactory.newInstance(new QueryRequestInteractor(variousApi()), tracker())));
    }

    @Override
    public void injectDetailLeaveRequest(DetailLeaveRequestActivity detailLeaveRequestActivity) {
        injectBaseActivity(detailLeaveRequestActivity);
        // Two interactors over requestDetailApi on LaborPortalApi plus the shared uriFileHelper,
        // with no tracker.
        detailLeaveRequestActivity.presenter = withBase(new DetailLeaveRequestPresenter(new CodeYearTypeSaveInteractor(requestDetailApi()), new SubmitRequestCode(requestDetailApi()), uriFileHelper()));
    }

    @Override
    public void injectMelriRelDetail(MelriRelDetailActivity melriRelDetailActivity) {
        injectBaseActivity(melriRelDetailActivity);
        // LoadByCodeAndYear over variousApi.
        MelriRelDetailActivityInjector.injectPresenter(melriRelDetailActivity, withBase(MelriRelPresenterFactory.create(new LoadByCodeAndYear(variousApi()))));
    }

    @Override
    public void injectCancelParticularMatterDetail(CancelParticularMatterDetailActivity cancelParticularMatterDetailActivity) {
        injectBaseActivity(cancelParticularMatterDetailActivity);
        // GetByCode over variousApi.
        cancelParticularMatterDetailActivity.presenter = withBase(new CancelParticularMatterDetailPresenter(new GetByCode(variousApi())));
    }

    @Override
    public void injectHolidaysDetail(HolidaysDetailActivity holidaysDetailActivity) {
        injectBaseActivity(holidaysDetailActivity);
        // Spans both services: two interactors over requestDetailApi on LaborPortalApi and
        // SubmitCodeAndType over variousApi on PortalApi.
        holidaysDetailActivity.holidaysDetailPresenter = withBase(new HolidaysDetailPresenter(new QueryByCodeYear(requestDetailApi()), new RequestByCodeAndType(requestDetailApi()), new SubmitCodeAndType(variousApi())));
    }

    @Override
    public void injectCertificateDetail(CertificateDetailActivity certificateDetailActivity) {
        injectBaseActivity(certificateDetailActivity);
        // RequestAuthCode over requestDetailApi.
        certificateDetailActivity.certificateDetailPresenter = withBase(new CertificateDetailPresenter(new RequestAuthCode(requestDetailApi())));
    }

    @Override
    public void injectAuthorizationEHDetail(AuthorizationEHDetailActivity authorizationEHDetailActivity) {
        injectBaseActivity(authorizationEHDetailActivity);
        // SubmitCodeYearType over requestDetailApi.
        authorizationEHDetailActivity.presenter = withBase(new AuthorizationEHDetailPresenter(new SubmitCodeYearType(requestDetailApi())));
    }

    @Override
    public void injectSeniorSpecialPermitDetail(SeniorSpecialPermitDetailActivity seniorSpecialPermitDetailActivity) {
        injectBaseActivity(seniorSpecialPermitDetailActivity);
        // GetCodeByRequest over variousApi.
        seniorSpecialPermitDetailActivity.presenter = withBase(new SeniorSpecialPermitDetailPresenter(new GetCodeByRequest(variousApi())));
    }

    @Override
    public void injectFlexibleHours(FlexibleHoursActivity flexibleHoursActivity) {
        injectBaseActivity(flexibleHoursActivity);
        // QueryByCodeYearType over requestDetailApi.
        flexibleHoursActivity.flexibleHoursPresenter = withBase(new FlexibleHoursPresenter(new QueryByCodeYearType(requestDetailApi())));
    }

    @Override
    public void injectDetailCompleteRequest(DetailCompleteRequestActivity detailCompleteRequestActivity) {
        injectBaseActivity(detailCompleteRequestActivity);
        // CodeYearTypeInteractor over requestDetailApi, set through DetailCompleteRequestInjector.
        DetailCompleteRequestInjector.injectPresenter(detailCompleteRequestActivity, withBase(DetailCompleteRequestPresenterFactory.create(new CodeYearTypeInteractor(requestDetailApi()))));
    }

    @Override
    public void injectPackageControl(PackageControlActivity packageControlActivity) {
        injectBaseActivity(packageControlActivity);
        // FetchManagementPassMW over packageApi plus the tracker.
        packageControlActivity.packageControlPresenter = withBase(new PackageControlPresenter(new FetchManagementPassMW(packageApi()), tracker()));
    }

    @Override
    public void injectShowPackages(ShowPackagesActivity showPackagesActivity) {
        injectBaseActivity(showPackagesActivity);
        // Only the tracker; the packages list screen is wired the same way.
        ShowPackagesActivityMembersInjector.injectMembers(showPackagesActivity, withBase(ShowPackagesPresenterFactory.create(tracker())));
    }

    @Override
    public void injectShowPackagesList(ShowPackagesListActivity showPackagesListActivity) {
        injectBaseActivity(showPackagesListActivity);
        // Same shape as ShowPackages: only the tracker, through its own members injector.
        ShowPackagesListActivityMembersInjector.injectMembers(showPackagesListActivity, withBase(ShowPackagesListPresenterFactory.create(tracker())));
    }

    @Override
    public void injectShowPackageDetail(ShowPackageDetailActivity showPackageDetailActivity) {
        injectBaseActivity(showPackageDetailActivity);
        // PackageListPresenter is built with no arguments.
        showPackageDetailActivity.presenter = withBase(new PackageListPresenter());
    }

    @Override
    public void injectOnceCard(OnceCardActivity onceCardActivity) {
        injectBaseActivity(onceCardActivity);
        // The tracker comes first. FetchProfile and GetPassbookReport read personalDataApi and
        // GetUserLogin reads sessionApi, all over PortalApi.
        onceCardActivity.presenter = withBase(new OnceCardPresenter(tracker(), new FetchProfile(personalDataApi()), new GetPassbookReport(personalDataApi()), new GetUserLogin(sessionApi())));
    }

    @Override
    public void injectNotificationInbox(NotificationInboxActivity notificationInboxActivity) {
        injectBaseActivity(notificationInboxActivity);
        // FetchAllItems over inboxApi.
        notificationInboxActivity.presenter = withBase(new NotificationInboxPresenter(new FetchAllItems(inboxApi())));
    }

    @Override
    public void injectWebView(WebViewActivity webViewActivity) {
        injectBaseActivity(webViewActivity);
        // The common presenter, set by field as for the dependent person screen.
        webViewActivity.presenter = withBase(CommonPresenterFactory.newInstance());
    }

    @Override
    public void injectShowDocs(ShowDocsActivity showDocsActivity) {
        injectBaseActivity(showDocsActivity);
        // The common presenter again, set through ShowDocsActivityMembersInjector.
        ShowDocsActivityMembersInjector.injectPresenter(showDocsActivity, withBase(CommonPresenterFactory.newInstance()));
    }

    @Override
    public void injectNotificationsRequests(NotificationsRequestsActivity notificationsRequestsActivity) {
        injectBaseActivity(notificationsRequestsActivity);
        // Four interactors over three repositories: loginApi and personalDataApi on PortalApi, and
        // two over domainActionApi on LaborPortalApi.
        notificationsRequestsActivity.presenter = withBase(new NotificationsRequestsPresenter(new SettingsInteractor(loginApi()), new LoadCurrentSummary(personalDataApi()), new FetchCurrentUser(domainActionApi()), new UpdateFlags(domainActionApi())));
    }

    @Override
    public void injectCalraLioDetail(CalraLioDetailActivity calraLioDetailActivity) {
        injectBaseActivity(calraLioDetailActivity);
        // The common presenter, set through CalraLioDetailActivityInjector.
        CalraLioDetailActivityInjector.injectPresenter(calraLioDetailActivity, withBase(CommonPresenterFactory.newInstance()));
    }

    @Override
    public void injectCalraLio(CalraLioActivity calraLioActivity) {
        injectBaseActivity(calraLioActivity);
        // ConfigListInteractor over commissionsApi plus the tracker.
        CalraLioActivityInjector.injectPresenter(calraLioActivity, withBase(CalraLioPresenterFactory.create(new ConfigListInteractor(commissionsApi()), tracker())));
    }

    @Override
    public void injectMunicipalityPlacesDetail(MunicipalityPlacesDetailActivity municipalityPlacesDetailActivity) {
        injectBaseActivity(municipalityPlacesDetailActivity);
        // The common presenter, set by field.
        municipalityPlacesDetailActivity.presenter = withBase(CommonPresenterFactory.newInstance());
    }

    @Override
    public void injectMunicipalityPlaces(MunicipalityPlacesActivity municipalityPlacesActivity) {
        injectBaseActivity(municipalityPlacesActivity);
        // GetStatus and LoadCenter read domainApi; this screen is its only user.
        MunicipalityPlacesActivityMembersInjector.injectMembers(municipalityPlacesActivity, withBase(MunicipalityPlacesPresenterFactory.create(new GetStatus(domainApi()), new LoadCenter(domainApi()))));
    }

    @Override
    public void injectPointSaleQuery(PointSaleQueryActivity pointSaleQueryActivity) {
        injectBaseActivity(pointSaleQueryActivity);
        // GetPaymentMethods over variousApi.
        PointSaleQueryActivityMembersInjector.injectMembers(pointSaleQueryActivity, withBase(PointSaleQueryPresenterFactory.create(new GetPaymentMethods(variousApi()))));
    }

    @Override
    public void injectSalesQuery(SalesQueryActivity salesQueryActivity) {
        injectBaseActivity(salesQueryActivity);
        // The same two interactor types as the commissions query, YearMonthPlaceInteractor and
        // GetCalculation, passed in the opposite order.
        salesQueryActivity.salesQueryPresenter = withBase(new SalesQueryPresenter(new YearMonthPlaceInteractor(commissionsApi()), new GetCalculation(commissionsApi()), tracker()));
    }

    @Override
    public void injectDeiteo(DeiteoActivity deiteoActivity) {
        injectBaseActivity(deiteoActivity);
        // The tracker comes first, then GetExpressConfig and UpdatePhone over commissionsApi.
        DeiteoActivityInjector.injectPresenter(deiteoActivity, withBase(DeiteoPresenterFactory.newInstance(tracker(), new GetExpressConfig(commissionsApi()), new UpdatePhone(commissionsApi()))));
    }

    @Override
    public void injectDistributedPrize(DistributedPrizeActivity distributedPrizeActivity) {
        injectBaseActivity(distributedPrizeActivity);
        // The common presenter, set through DistributedPrizeActivityInjector.
        DistributedPrizeActivityInjector.injectPresenter(distributedPrizeActivity, withBase(CommonPresenterFactory.newInstance()));
    }

    @Override
    public void injectPortalWeb(PortalWebFragment portalWebFragment) {
        injectBaseFragment(portalWebFragment);
        // A fragment, so its base members come from injectBaseFragment; the presenter gets
        // LoginUser over sessionApi.
        PortalWebFragmentMembersInjector.injectMembers(portalWebFragment, withBase(PortalWebPresenterFactory.create(new LoginUser(sessionApi()))));
    }

    @Override
    public void injectPortalWebDialog(HomeWebFragment homeWebFragment) {
        injectBaseFragment(homeWebFragment);
        // LoginUser and FetchDetails read sessionApi, and LoadLatest reads articlesApi, this being
        // that repository's only user.
        HomeWebFragmentMembersInjector.injectMembers(homeWebFragment, withBase(HomeWebPresenterFactory.create(new LoginUser(sessionApi()), new FetchDetails(sessionApi()), new LoadLatest(articlesApi()))));
    }

    @Override
    public void injectLoginManagement(LoginManagementFragment loginManagementFragment) {
        injectBaseFragment(loginManagementFragment);
        // Repository getters are not cached. This line calls loginApi(), configurationApi() and
        // passManagementApi() twice, and withBase adds configurationApi() and sessionApi(), so one
        // injection makes six PortalApi requests.
        LoginManagementFragmentInjector.injectPresenter(loginManagementFragment, withBase(LoginManagementPresenterFactory.create(new GetLoginManagement(loginApi()), new ConfigInteractor(configurationApi()), new GetManagementToken(passManagementApi()), new GetManagementPass(passManagementApi()), tracker())));
        // Like the login screen, it also gets the biometricUtils singleton.
        LoginManagementFragmentInjector.injectAuthenticator(loginManagementFragment, biometricUtils());
    }

    @Override
    public void injectRequestPM(RequestPMActivity requestPMActivity) {
        injectBaseActivity(requestPMActivity);
        // SubmitManagementPassMW over passManagementApi plus the tracker.
        requestPMActivity.presenter = withBase(new RequestPMPresenter(new SubmitManagementPassMW(passManagementApi()), tracker()));
    }

    @Override
    public void injectRegisterPM(RegisterPMActivity registerPMActivity) {
        injectBaseActivity(registerPMActivity);
        // RecoverPassword and GetManagementPass read passManagementApi; GetManagementPass is also
        // built for the management login fragment.
        RegisterPMActivityMembersInjector.injectMembers(registerPMActivity, withBase(RegisterPMPresenterFactory.create(new RecoverPassword(passManagementApi()), new GetManagementPass(passManagementApi()), tracker())));
    }

    @Override
    public void injectProductConsumable(ProductConsumableFragment productConsumableFragment) {
        injectBaseFragment(productConsumableFragment);
        // A fragment with a no-argument presenter factory.
        ProductConsumableFragmentInjector.injectPresenter(productConsumableFragment, withBase(ProductConsumablePresenterFactory.newInstance()));
    }

    @Override
    public void injectProductInstant(ProductInstantFragment productInstantFragment) {
        injectBaseFragment(productInstantFragment);
        // A fragment that takes the common presenter through a field.
        productInstantFragment.presenter = withBase(CommonPresenterFactory.newInstance());
    }

    @Override
    public void injectDownloadFormPM(DownloadFormPMActivity downloadFormPMActivity) {
        injectBaseActivity(downloadFormPMActivity);
        // Only the tracker.
        DownloadFormPMActivityMembersInjector.injectMembers(downloadFormPMActivity, withBase(DownloadFormPMPresenterFactory.create(tracker())));
    }

    @Override
    public void injectLiquidationReportDates(LiquidationReportDatesActivity liquidationReportDatesActivity) {
        injectBaseActivity(liquidationReportDatesActivity);
        // OfficeIdInteractor takes two repositories, loginApi on PortalApi and commissionsApi on
        // LaborPortalApi; GetReportByYearMonth takes commissionsApi.
        liquidationReportDatesActivity.presenter = withBase(new LiquidationReportDatesPresenter(new OfficeIdInteractor(loginApi(), commissionsApi()), new GetReportByYearMonth(commissionsApi()), tracker()));
    }

    @Override
    public void injectSelvoTia(SelvoTiaActivity selvoTiaActivity) {
        injectBaseActivity(selvoTiaActivity);
        // GetSummary, GetProductData and GetPaymentByDate read commissionsApi; PelneTix differs
        // only in its third interactor, GetPaymentDetails.
        SelvoTiaActivityInjector.injectPresenter(selvoTiaActivity, withBase(SelvoTiaPresenterFactory.newInstance(new GetSummary(commissionsApi()), new GetProductData(commissionsApi()), new GetPaymentByDate(commissionsApi()), tracker())));
    }

    @Override
    public void injectShowReport(ShowReportActivity showReportActivity) {
        injectBaseActivity(showReportActivity);
        // A no-argument factory, passed through injectMembers.
        ShowReportActivityInjector.injectMembers(showReportActivity, withBase(ShowReportPresenterFactory.newInstance()));
    }

    @Override
    public void injectLiquidationDailyReport(LiquidationDailyReportActivity liquidationDailyReportActivity) {
        injectBaseActivity(liquidationDailyReportActivity);
        // The tracker comes first, then GetByDate and DateQueryInteractor over liquidationApi.
        LiquidationDailyReportActivityInjector.injectPresenter(liquidationDailyReportActivity, withBase(LiquidationDailyReportPresenterFactory.create(tracker(), new GetByDate(liquidationApi()), new DateQueryInteractor(liquidationApi()))));
    }

    @Override
    public void injectDrawerFragment(DrawerFragment drawerFragment) {
        // The only method that skips both the base members and withBase: the drawer gets just the
        // shared navigator.
        BraveLixInjector.injectNavigator(drawerFragment, navigator());
    }

    @Override
    public void injectMenu(MenuFragment menuFragment) {
        injectBaseFragment(menuFragment);
        // LoginUser and SavePassword read sessionApi, plus the tracker.
        MenuFragmentInjector.injectPresenter(menuFragment, withBase(MenuPresenterFactory.create(new LoginUser(sessionApi()), new SavePassword(sessionApi()), tracker())));
    }

    @Override
    public void injectCheckReturn(CheckReturnActivity checkReturnActivity) {
        injectBaseActivity(checkReturnActivity);
        // The tracker comes first, then ProfileDateInteractor over couponApi.
        checkReturnActivity.presenter = withBase(new CheckReturnPresenter(tracker(), new ProfileDateInteractor(couponApi())));
    }

    @Override
    public void injectPassword(PasswordActivity passwordActivity) {
        injectBaseActivity(passwordActivity);
        // ChangePassword over secureQuestionsApi on LaborPortalApi, plus the tracker.
        passwordActivity.passwordPresenter = withBase(new PasswordPresenter(new ChangePassword(secureQuestionsApi()), tracker()));
    }

    @Override
    public void injectCancelParticularMatter(CancelParticularMatterActivity cancelParticularMatterActivity) {
        injectBaseActivity(cancelParticularMatterActivity);
        // LoadAllRecords and QueryByParticularMatter both read domainQueryApi.
        CancelParticularMatterActivityInjector.injectPresenter(cancelParticularMatterActivity, withBase(CancelParticularMatterPresenterFactory.newInstance(new LoadAllRecords(domainQueryApi()), new QueryByParticularMatter(domainQueryApi()))));
    }

    @Override
    public void injectContentDialog(ContentDialog contentDialog) {
        // ContentDialog is a BaseFragment2, so it receives the fragment base members.
        injectBaseFragment(contentDialog);
        // ManagementPresenter gets GetUserInfo over loginApi, the same interactor type home
        // builds.
        contentDialog.presenter = withBase(new ManagementPresenter(new GetUserInfo(loginApi())));
    }

    @Override
    public void injectSalesStatistics(SalesStatisticsActivity salesStatisticsActivity) {
        injectBaseActivity(salesStatisticsActivity);
        // GetExpressFilters over commissionsApi plus the tracker.
        salesStatisticsActivity.salesStatisticsPresenter = withBase(new SalesStatisticsPresenter(new GetExpressFilters(commissionsApi()), tracker()));
    }

    @Override
    public void injectShowSalesStatistics(ShowSalesStatisticsActivity showSalesStatisticsActivity) {
        injectBaseActivity(showSalesStatisticsActivity);
        // Only the tracker, set through injectShowSalesStatisticsActivity.
        ShowSalesStatisticsActivityInjector.injectShowSalesStatisticsActivity(showSalesStatisticsActivity, withBase(SalesStatisticsPresenterFactory.provideSalesStatisticsPresenter(tracker())));
    }

    @Override
    public void injectDayRecordQuery(DayRecordQueryActivity dayRecordQueryActivity) {
        injectBaseActivity(dayRecordQueryActivity);
        // GetFilters and GetSessionData read dayRecordApi; this screen is its only user.
        dayRecordQueryActivity.presenter = withBase(new DayRecordQueryPresenter(new GetFilters(dayRecordApi()), new GetSessionData(dayRecordApi())));
    }

    @Override
    public void injectDayRecordList(DayRecordListActivity dayRecordListActivity) {
        injectBaseActivity(dayRecordListActivity);
        // A no-argument factory; the day record detail screen is wired the same way.
        DayRecordListActivityInjector.injectPresenter(dayRecordListActivity, withBase(DayRecordListPresenterFactory.newInstance()));
    }

    @Override
    public void injectDayRecordDetail(DayRecordDetailActivity dayRecordDetailActivity) {
        injectBaseActivity(dayRecordDetailActivity);
        // A no-argument factory, like the day record list.
        DayRecordDetailActivityInjector.injectPresenter(dayRecordDetailActivity, withBase(DayRecordDetailPresenterFactory.newInstance()));
    }

    @Override
    public void injectPelneTix(PelneTixActivity pelneTixActivity) {
        injectBaseActivity(pelneTixActivity);
        // Shares its first two interactor types with SelvoTia, all over commissionsApi.
        PelneTixActivityInjector.injectPresenter(pelneTixActivity, withBase(PelneTixPresenterFactory.create(new GetSummary(commissionsApi()), new GetProductData(commissionsApi()), new GetPaymentDetails(commissionsApi()), tracker())));
    }

    @Override
    public void injectCommonZone(CommonZoneFragment fragment) {
        // A fragment, so its base members come from injectBaseFragment.
        injectBaseFragment(fragment);
        // CatalogListInteractor reads configurationApi, so together with withBase this presenter
        // asks for configurationApi twice.
        CommonZoneFragmentInjector.injectPresenter(fragment, withBase(CommonZonePresenterFactory.newInstance(new CatalogListInteractor(configurationApi()))));
    }

    @Override
    public void injectSimulationCommissionsQuery(SimulationCommissionsQueryActivity simulationCommissionsQueryActivity) {
        injectBaseActivity(simulationCommissionsQueryActivity);
        // FetchSummary and PlaceInteractor read commissionsApi, plus the tracker.
        simulationCommissionsQueryActivity.simulationCommissionsQueryPresenter = withBase(new SimulationCommissionsQueryPresenter(new FetchSummary(commissionsApi()), new PlaceInteractor(commissionsApi()), tracker()));
    }

    @Override
    public void injectSimulationCommissionsDetail(SimulationCommissionsDetailActivity simulationCommissionsDetailActivity) {
        injectBaseActivity(simulationCommissionsDetailActivity);
        // A no-argument factory.
        SimulationCommissionsDetailActivityMembersInjector.injectPresenter(simulationCommissionsDetailActivity, withBase(SimulationCommissionsDetailPresenterFactory.newInstance()));
    }

    @Override
    public void injectScannerResult(ScannerResultActivity scannerResultActivity) {
        injectBaseActivity(scannerResultActivity);
        // The tracker comes first, then QueryByBarcode over couponApi.
        ScannerResultActivityInjector.injectPresenter(scannerResultActivity, withBase(ScannerResultPresenterFactory.provideScannerResultPresenter(tracker(), new QueryByBarcode(couponApi()))));
    }

    @Override
    public void injectBarcodeCapture(BarcodeCaptureActivity barcodeCaptureActivity) {
        injectBaseActivity(barcodeCaptureActivity);
        // A no-argument factory.
        BarcodeCaptureActivityInjector.injectPresenter(barcodeCaptureActivity, withBase(BarcodeCapturePresenterFactory.provideBarcodeCapturePresenter()));
    }

    @Override
    public void injectSimulationCommissionsGroupDetail(SimulationCommissionsGroupDetailActivity simulationCommissionsGroupDetailActivity) {
        injectBaseActivity(simulationCommissionsGroupDetailActivity);
        // A no-argument factory, through createPresenter.
        SimulationCommissionsGroupDetailActivityInjector.injectPresenter(simulationCommissionsGroupDetailActivity, withBase(SimulationCommissionsGroupDetailPresenterFactory.createPresenter()));
    }

    @Override
    public void injectShowSimulationCommissions(ShowSimulationCommissionsActivity showSimulationCommissionsActivity) {
        injectBaseActivity(showSimulationCommissionsActivity);
        // The tracker comes first, then FetchHistory and FetchList over commissionsApi.
        showSimulationCommissionsActivity.presenter = withBase(new ShowSimulationCommissionsPresenter(tracker(), new FetchHistory(commissionsApi()), new FetchList(commissionsApi())));
    }

    @Override
    public void injectShowSaleDetail(ShowSaleDetailActivity showSaleDetailActivity) {
        injectBaseActivity(showSaleDetailActivity);
        // SalePresenter takes no arguments.
        showSaleDetailActivity.showSaleDetailPresenter = withBase(new SalePresenter());
    }

    @Override
    public void injectShowSales(ShowSalesActivity showSalesActivity) {
        injectBaseActivity(showSalesActivity);
        // MonthPlaceYearInteractor over commissionsApi plus the tracker.
        ShowSalesActivityMembersInjector.injectPresenter(showSalesActivity, withBase(ShowSalesPresenterFactory.newInstance(new MonthPlaceYearInteractor(commissionsApi()), tracker())));
    }

    @Override
    public void injectShowSaleDetailCaption(ShowSaleDetailCaptionActivity showSaleDetailCaptionActivity) {
        injectBaseActivity(showSaleDetailCaptionActivity);
        // The common presenter, set by field.
        showSaleDetailCaptionActivity.presenter = withBase(CommonPresenterFactory.newInstance());
    }

    @Override
    public void injectToolbarFragment(WeltaVikDetailActivity weltaVikDetailActivity) {
        injectBaseActivity(weltaVikDetailActivity);
        // Fills WeltaVikDetailActivity with a PrizeDetailPresenter built from TypeInteractor over
        // commissionsApi and the tracker.
        weltaVikDetailActivity.presenter = withBase(new PrizeDetailPresenter(new TypeInteractor(commissionsApi()), tracker()));
    }

}
