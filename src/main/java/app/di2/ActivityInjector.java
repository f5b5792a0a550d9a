/*
 * Declares the contract through which each screen of the app is handed to an injector: one void
 * method per screen class, taking exactly that activity, fragment or dialog instance. Because
 * nothing is returned, whatever an implementer does must act on the passed object or on its own
 * state. Each parameter is a concrete screen class rather than a shared supertype, so a caller
 * names the one entry declared for its class and the compiler checks the argument against that
 * type. Every non-abstract implementer must supply a body for every entry, so adding a screen
 * means adding a method here and in each such implementer.
 */
package app.di2;

import app.weltavik.WeltaVikDetailActivity;
import app.management.ui.ContentDialog;
import app.bravelix.inject.DrawerFragment;
import es.valrelor.portalonce.presentation.garlerex.AuthorizationExcessHoursActivity;
import es.valrelor.portalonce.presentation.bank.BankDataActivity;
import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataActivity;
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataActivity;
import es.valrelor.portalonce.presentation.cancelparticularmatter.CancelParticularMatterActivity;
import es.valrelor.portalonce.presentation.certificaterequest.CertificateRequestActivity;
import es.valrelor.portalonce.presentation.commonzone.CommonZoneFragment;
import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumActivity;
import es.valrelor.portalonce.presentation.dayrecord.DayRecordQueryActivity;
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailActivity;
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListActivity;
import es.valrelor.portalonce.presentation.deiteo.DeiteoActivity;
import es.valrelor.portalonce.presentation.detaildependentperson.DetailDependentPersonActivity;
import es.valrelor.portalonce.presentation.distributedprize.DistributedPrizeActivity;
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryActivity;
import es.valrelor.portalonce.presentation.erteloanrequest.ErteLoanRequestActivity;
import es.valrelor.portalonce.presentation.excesshoursrequest.ExcessHoursRequestActivity;
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.products.consumable.ProductConsumableFragment;
import es.valrelor.portalonce.presentation.expressorder.products.instant.ProductInstantFragment;
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.request.detail.MinoNexActivity;
import es.valrelor.portalonce.presentation.flexiblehoursrequest.FlexibleHoursRequestActivity;
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryActivity;
import es.valrelor.portalonce.presentation.holidays.NoVendorHolidaysRequestActivity;
import es.valrelor.portalonce.presentation.holidays.VendorHolidaysRequestActivity;
import es.valrelor.portalonce.presentation.home.HomeActivity;
import es.valrelor.portalonce.presentation.liquidationdailyreport.LiquidationDailyReportActivity;
import es.valrelor.portalonce.presentation.liquidationreport.dates.LiquidationReportDatesActivity;
import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaActivity;
import es.valrelor.portalonce.presentation.liquidationreport.showreport.ShowReportActivity;
import es.valrelor.portalonce.presentation.pelnetix.PelneTixActivity;
import es.valrelor.portalonce.presentation.login.LoginActivity;
import es.valrelor.portalonce.presentation.loginmanagement.LoginManagementFragment;
import es.valrelor.portalonce.presentation.calralio.CalraLioActivity;
import es.valrelor.portalonce.presentation.calralio.showlotteryproductdetail.CalraLioDetailActivity;
import es.valrelor.portalonce.presentation.managment.sections.SectionsFragment;
import es.valrelor.portalonce.presentation.menu.MenuFragment;
import es.valrelor.portalonce.presentation.modificationholidays.novendor.ModificationHolidaysNoVendorActivity;
import es.valrelor.portalonce.presentation.modifysecurequestion.SecureQuestionActivity;
import es.valrelor.portalonce.presentation.municipalityplaces.MunicipalityPlacesActivity;
import es.valrelor.portalonce.presentation.municipalityplaces.detail.MunicipalityPlacesDetailActivity;
import es.valrelor.portalonce.presentation.notificationInbox.NotificationInboxActivity;
import es.valrelor.portalonce.presentation.notificationsrequests.NotificationsRequestsActivity;
import es.valrelor.portalonce.presentation.oncecard.OnceCardActivity;
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsActivity;
import es.valrelor.portalonce.presentation.packagecontrol.PackageControlActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.showpackagedetail.ShowPackageDetailActivity;
import es.valrelor.portalonce.presentation.packagecontrol.showpackageslist.ShowPackagesListActivity;
import es.valrelor.portalonce.presentation.particularmatterrequest.ParticularMatterRequestActivity;
import es.valrelor.portalonce.presentation.password.PasswordActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMActivity;
import es.valrelor.portalonce.presentation.passwordmanagement.requestpass.RequestPMActivity;
import es.valrelor.portalonce.presentation.paysheetpaper.PaySheetPaperActivity;
import es.valrelor.portalonce.presentation.paysheetrequest.PaySheetRequestActivity;
import es.valrelor.portalonce.presentation.permitlicensrequest.PermitLicenseRequestActivity;
import es.valrelor.portalonce.presentation.personal.PersonalDataActivity;
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataActivity;
import es.valrelor.portalonce.presentation.pointsalequery.PointSaleQueryActivity;
import es.valrelor.portalonce.presentation.portalweb.HomeWebFragment;
import es.valrelor.portalonce.presentation.portalweb.PortalWebFragment;
import es.valrelor.portalonce.presentation.galmerex.GalmeRexActivity;
import es.valrelor.portalonce.presentation.tellador.CommissionsQueryActivity;
import es.valrelor.portalonce.presentation.tellador.showcommissions.ShowCommissionsActivity;
import es.valrelor.portalonce.presentation.tellador.showcommissions.showvariablecommissions.ShowVariableCommissionsActivity;
import es.valrelor.portalonce.presentation.queryincidents.IncidentsQueryActivity;
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity;
import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryActivity;
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetActivity;
import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours.AuthorizationEHDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter.CancelParticularMatterDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail.CertificateDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours.FlexibleHoursActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest.DetailLeaveRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata.ModifyBankDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata.ModifyPersonalDataActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail.SeniorSpecialPermitDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage.TaxPercentageDetailActivity;
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivity;
import es.valrelor.portalonce.presentation.querysales.SalesQueryActivity;
import es.valrelor.portalonce.presentation.querysales.showsales.ShowSalesActivity;
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailActivity;
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailCaptionActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.SimulationCommissionsQueryActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions.ShowSimulationCommissionsActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.SimulationCommissionsDetailActivity;
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.simulationcommissionsgroupdetail.SimulationCommissionsGroupDetailActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.WithholdingCertificateQueryActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificateActivity;
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificateActivity;
import es.valrelor.portalonce.presentation.salesstatistics.SalesStatisticsActivity;
import es.valrelor.portalonce.presentation.salesstatistics.showsalesstatistics.ShowSalesStatisticsActivity;
import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity;
import es.valrelor.portalonce.presentation.scanner.camera.BarcodeCaptureActivity;
import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestActivity;
import es.valrelor.portalonce.presentation.splash.SplashActivity;
import es.valrelor.portalonce.presentation.tax.TaxDataActivity;
import es.valrelor.portalonce.presentation.renvovan.RenvoVanActivity;
import es.valrelor.portalonce.presentation.utils.ShowDocsActivity;
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnActivity;
import es.valrelor.portalonce.presentation.warningsonce.WarningsOnceActivity;
import es.valrelor.portalonce.presentation.webview.WebViewActivity;
import es.valrelor.portalonce.presentation.whatsnew.WhatsNewActivity;

/**
 * Declares more than a hundred abstract methods and no constants or default methods; blank lines
 * only group entries visually and impose nothing on implementers or callers.
 */
public interface ActivityInjector
{
    /**
     * The first block takes screens from the splash, login, secure-question, warnings, what's-new
     * and home packages, then the request forms; position within the interface has no effect in
     * Java, so new entries may go anywhere.
     */
    void injectSplash(SplashActivity splashActivity);
    void injectLogin(LoginActivity loginActivity);
    void injectSecureQuestion(SecureQuestionActivity secureQuestionActivity);
    void injectWarningsOnce(WarningsOnceActivity warningsOnceActivity);
    void injectWhatsNew(WhatsNewActivity whatsNewActivity);
    void injectHome(HomeActivity homeActivity);
    /**
     * Named for a split loan, yet the accepted type is ErteLoanRequestActivity from the
     * erteloanrequest package; a caller must find this entry by the type it holds, since the name
     * does not match it.
     */
    void injectSplitLoan(ErteLoanRequestActivity erteLoanRequestActivity);
    void injectRenvoVan(RenvoVanActivity renvoVanActivity);
    void injectCertificateRequest(CertificateRequestActivity certificateRequestActivity);
    void injectSpecialPermitRequest(SpecialPermitRequestActivity specialPermitRequestActivity);
    void injectParticularMatterRequest(ParticularMatterRequestActivity particularMatterRequestActivity);
    void injectPermitLicenseRequest(PermitLicenseRequestActivity permitLicenseRequestActivity);
    /**
     * Takes the form from the flexiblehoursrequest package; FlexibleHoursActivity from the request
     * listing is a different type with its own entry further down, so passing one where the other
     * is declared fails to compile unless one class extends the other.
     */
    void injectFlexibleHoursRequest(FlexibleHoursRequestActivity flexibleHoursRequestActivity);
    void injectExcessHoursRequest(ExcessHoursRequestActivity excessHoursRequestActivity);
    /**
     * The accepted type is imported from the garlerex package, not from excesshoursrequest, even
     * though it shares the excess-hours naming with the entry just above.
     */
    void injectAuthorizationExcessHours(AuthorizationExcessHoursActivity authorizationExcessHoursActivity);
    void injectSeniorSpecialPermitRequest(SeniorSpecialPermitRequestActivity seniorSpecialPermitRequestActivity);
    /**
     * Vendor and non-vendor holiday forms are separate classes in the same holidays package, so
     * each gets its own entry rather than sharing one method.
     */
    void injectVendorHolidaysRequest(VendorHolidaysRequestActivity vendorHolidaysRequestActivity);
    void injectNoVendorHolidaysRequest(NoVendorHolidaysRequestActivity noVendorHolidaysRequestActivity);
    void injectRequestsQuery(RequestsQueryActivity requestsQueryActivity);
    /**
     * Named for holiday modification in general, but only ModificationHolidaysNoVendorActivity is
     * accepted; no vendor counterpart for modification is declared anywhere in this interface.
     */
    void injectModificationHolidays(ModificationHolidaysNoVendorActivity modificationHolidaysNoVendorActivity);

    /**
     * Set apart by blank lines, this is the first entry whose parameter class name ends in
     * Fragment, taken from the managment.sections package as spelled in its import.
     */
    void injectSections(SectionsFragment sectionsFragment);

    /**
     * This block covers personal, bank, tax and history data, then express orders, pay sheets,
     * commissions, incidents and certificates; where a view screen and its edit screen are
     * separate classes, each needs its own entry.
     */
    void injectPersonalData(PersonalDataActivity personalDataActivity);
    void injectEditPersonalData(EditPersonalDataActivity editPersonalDataActivity);
    void injectBankData(BankDataActivity bankDataActivity);
    void injectEditBankData(EditBankDataActivity editBankDataActivity);
    /**
     * Takes the class imported from bank.confirmedit, a subpackage beside bank.edit, so it is a
     * distinct type from both bank screens declared just above.
     */
    void injectTallaVexData(TallaVexDataActivity tallaVexDataActivity);
    void injectEmploymentHistory(EmploymentHistoryActivity employmentHistoryActivity);
    void injectFormativeHistory(FormativeHistoryActivity formativeHistoryActivity);
    void injectTaxData(TaxDataActivity taxDataActivity);
    void injectGalmeRex(GalmeRexActivity galmeRexActivity);
    void injectDetailDependentPerson(DetailDependentPersonActivity detailDependentPersonActivity);
    /**
     * Takes the request-detail class from queryrequests.listrequests.modifypersonaldata, not
     * EditPersonalDataActivity declared above; the two similar names refer to unrelated imports,
     * and the bank entry that follows repeats the same split for bank data.
     */
    void injectModifyPersonalData(ModifyPersonalDataActivity modifyPersonalDataActivity);
    void injectModifyBankData(ModifyBankDataActivity modifyBankDataActivity);
    void injectRequestExpressOrder(RequestExpressOrderActivity requestExpressOrderActivity);
    void injectNewExpressOrder(NewExpressOrderActivity newExpressOrderActivity);
    void injectProductExpressOrder(ProductExpressOrderActivity productExpressOrderActivity);
    void injectCartExpressOrder(CartExpressOrderActivity cartExpressOrderActivity);
    /**
     * Takes the class from expressorder.request.detail, one package below the express-order
     * request screen whose entry opens this run of express-order methods.
     */
    void injectMinoNex(MinoNexActivity minoNexActivity);
    /**
     * The method name reads query-pay-sheet, but the accepted class is PaySheetQueryActivity from
     * the querypaysheet package; the words are swapped between name and type.
     */
    void injectQueryPaySheet(PaySheetQueryActivity paySheetQueryActivity);
    void injectShowPaySheet(ShowPaySheetActivity showPaySheetActivity);
    void injectPaySheetRequest(PaySheetRequestActivity paySheetRequestActivity);
    void injectPaySheetPaper(PaySheetPaperActivity paySheetPaperActivity);
    /**
     * The three commission entries take classes from the tellador package and its showcommissions
     * subpackages, nested in the order query, show and variable.
     */
    void injectCommissionsQuery(CommissionsQueryActivity commissionsQueryActivity);
    void injectShowCommissions(ShowCommissionsActivity showCommissionsActivity);
    void injectShowVariableCommissions(ShowVariableCommissionsActivity showVariableCommissionsActivity);
    void injectIncidentsQuery(IncidentsQueryActivity incidentsQueryActivity);
    void injectShowIncidents(ShowIncidentsActivity showIncidentsActivity);
    void injectWithholdingCertificateQuery(WithholdingCertificateQueryActivity withholdingCertificateQueryActivity);
    void injectOtherDocuments(OtherDocumentsActivity otherDocumentsActivity);
    /**
     * ErteCertificateActivity lives under querywithholdingcertificate, beneath the withholding
     * query declared two entries up, even though the other-documents entry sits between them.
     */
    void injectErteCertificate(ErteCertificateActivity erteCertificateActivity);
    /**
     * Takes the request-detail screen for tax percentage, not the RenvoVanActivity
     * form declared near the top. Passing the form here does not compile.
     */
    void injectTaxPercentageDetail(TaxPercentageDetailActivity taxPercentageDetailActivity);
    /**
     * Like the ERTE certificate, this type is under querywithholdingcertificate; the withholding
     * query, its show screen and both certificate screens share that tree but are declared apart,
     * with the show screen two entries down.
     */
    void injectMobilityCertificate(MobilityCertificateActivity mobilityCertificateActivity);
    void injectDownloadCurriculum(DownloadCurriculumActivity downloadCurriculumActivity);
    void injectShowWithholdingCertificate(ShowWithholdingCertificateActivity showWithholdingCertificateActivity);
    /**
     * This show-requests type comes from queryrequests.showrequests, while every detail entry
     * after it up to the complete-request detail takes a class from a queryrequests.listrequests
     * subpackage.
     */
    void injectShowRequests(ShowRequestsActivity showRequestsActivity);
    void injectDetailLeaveRequest(DetailLeaveRequestActivity detailLeaveRequestActivity);
    void injectMelriRelDetail(MelriRelDetailActivity melriRelDetailActivity);
    void injectCancelParticularMatterDetail(CancelParticularMatterDetailActivity cancelParticularMatterDetailActivity);
    void injectHolidaysDetail(HolidaysDetailActivity holidaysDetailActivity);
    void injectCertificateDetail(CertificateDetailActivity certificateDetailActivity);
    /**
     * The excess-hours authorization detail takes a class from
     * listrequests.authorizationexcesshours, separate from the garlerex form type accepted by the
     * authorization entry near the top.
     */
    void injectAuthorizationEHDetail(AuthorizationEHDetailActivity authorizationEHDetailActivity);
    void injectSeniorSpecialPermitDetail(SeniorSpecialPermitDetailActivity seniorSpecialPermitDetailActivity);
    /**
     * Takes the listing's flexible-hours detail from listrequests.flexiblehours, not the
     * flexible-hours request form that has its own entry in the first block.
     */
    void injectFlexibleHours(FlexibleHoursActivity flexibleHoursActivity);
    void injectDetailCompleteRequest(DetailCompleteRequestActivity detailCompleteRequestActivity);
    /**
     * The four package-control entries take classes nested package by package: the control screen,
     * its show-packages screen, a list screen in a sibling package, and a detail beneath
     * show-packages.
     */
    void injectPackageControl(PackageControlActivity packageControlActivity);
    void injectShowPackages(ShowPackagesActivity showPackagesActivity);
    void injectShowPackagesList(ShowPackagesListActivity showPackagesListActivity);
    void injectShowPackageDetail(ShowPackageDetailActivity showPackageDetailActivity);
    void injectOnceCard(OnceCardActivity onceCardActivity);
    void injectNotificationInbox(NotificationInboxActivity notificationInboxActivity);
    void injectWebView(WebViewActivity webViewActivity);
    /**
     * ShowDocsActivity is imported from presentation.utils rather than from a feature-named
     * package like most other parameter types.
     */
    void injectShowDocs(ShowDocsActivity showDocsActivity);
    void injectNotificationsRequests(NotificationsRequestsActivity notificationsRequestsActivity);
    /**
     * The CalraLio detail entry is declared before the CalraLio screen whose package contains it;
     * declaration order changes nothing about which method a caller reaches, since selection is by
     * name and type.
     */
    void injectCalraLioDetail(CalraLioDetailActivity calraLioDetailActivity);
    void injectCalraLio(CalraLioActivity calraLioActivity);
    void injectMunicipalityPlacesDetail(MunicipalityPlacesDetailActivity municipalityPlacesDetailActivity);
    void injectMunicipalityPlaces(MunicipalityPlacesActivity municipalityPlacesActivity);
    void injectPointSaleQuery(PointSaleQueryActivity pointSaleQueryActivity);
    void injectSalesQuery(SalesQueryActivity salesQueryActivity);
    void injectDeiteo(DeiteoActivity deiteoActivity);
    void injectDistributedPrize(DistributedPrizeActivity distributedPrizeActivity);
    void injectPortalWeb(PortalWebFragment portalWebFragment);
    /**
     * Named as a dialog entry, but the parameter is HomeWebFragment from the portalweb package, a
     * type distinct from the PortalWebFragment accepted just above.
     */
    void injectPortalWebDialog(HomeWebFragment homeWebFragment);

    /**
     * From here the list mixes fragments and activities: login management and the two product
     * entries take fragments, the password-management and liquidation entries take activities.
     */
    void injectLoginManagement(LoginManagementFragment loginManagementFragment);
    void injectRequestPM(RequestPMActivity requestPMActivity);
    void injectRegisterPM(RegisterPMActivity registerPMActivity);
    /**
     * Both product fragments come from subpackages of expressorder.products, beneath the package
     * of ProductExpressOrderActivity, yet each has its own entry rather than sharing that
     * activity's method.
     */
    void injectProductConsumable(ProductConsumableFragment productConsumableFragment);
    void injectProductInstant(ProductInstantFragment productInstantFragment);
    void injectDownloadFormPM(DownloadFormPMActivity downloadFormPMActivity);
    /**
     * The dates, SelvoTia and show-report classes come from liquidationreport subpackages, while
     * the daily report entry after them uses a separate liquidationdailyreport package.
     */
    void injectLiquidationReportDates(LiquidationReportDatesActivity liquidationReportDatesActivity);
    void injectSelvoTia(SelvoTiaActivity selvoTiaActivity);
    void injectShowReport(ShowReportActivity showReportActivity);
    void injectLiquidationDailyReport(LiquidationDailyReportActivity liquidationDailyReportActivity);
    /**
     * The only entry whose type comes from the app.bravelix.inject package. The caller is
     * still the owner of the fragment instance.
     */
    void injectDrawerFragment(DrawerFragment drawerFragment);
    void injectMenu(MenuFragment menuFragment);
    void injectCheckReturn(CheckReturnActivity checkReturnActivity);
    void injectPassword(PasswordActivity passwordActivity);
    void injectCancelParticularMatter(CancelParticularMatterActivity cancelParticularMatterActivity);
    /**
     * Takes a dialog class from app.management.ui, one of the few parameter types outside the
     * es.valrelor.portalonce tree that supplies most entries.
     */
    void injectContentDialog(ContentDialog contentDialog);
    void injectSalesStatistics(SalesStatisticsActivity salesStatisticsActivity);
    void injectShowSalesStatistics(ShowSalesStatisticsActivity showSalesStatisticsActivity);
    /**
     * Day-record query, list and detail are three classes in nested dayrecord packages, each with
     * its own entry in that order.
     */
    void injectDayRecordQuery(DayRecordQueryActivity dayRecordQueryActivity);
    void injectDayRecordList(DayRecordListActivity dayRecordListActivity);
    void injectDayRecordDetail(DayRecordDetailActivity dayRecordDetailActivity);
    void injectPelneTix(PelneTixActivity pelneTixActivity);
    /**
     * Unlike its neighbours, the parameter is named plainly fragment; parameter names carry no
     * meaning to callers or to implementers, which may rename it.
     */
    void injectCommonZone(CommonZoneFragment fragment);
    void injectSimulationCommissionsQuery(SimulationCommissionsQueryActivity simulationCommissionsQueryActivity);
    void injectSimulationCommissionsDetail(SimulationCommissionsDetailActivity simulationCommissionsDetailActivity);
    /**
     * The scanner result and barcode capture entries sit between simulation-commission entries;
     * both types come from presentation.scanner, the capture one from its camera subpackage.
     */
    void injectScannerResult(ScannerResultActivity scannerResultActivity);
    void injectBarcodeCapture(BarcodeCaptureActivity barcodeCaptureActivity);
    /**
     * Group detail is nested under simulationcommissionsdetail, and the show screen declared next
     * sits in its own showsimulationcommissions subpackage; all four simulation classes share the
     * querysimulationcommissions tree.
     */
    void injectSimulationCommissionsGroupDetail(SimulationCommissionsGroupDetailActivity simulationCommissionsGroupDetailActivity);
    void injectShowSimulationCommissions(ShowSimulationCommissionsActivity showSimulationCommissionsActivity);
    void injectShowSaleDetail(ShowSaleDetailActivity showSaleDetailActivity);
    void injectShowSales(ShowSalesActivity showSalesActivity);
    /**
     * ShowSaleDetailActivity and ShowSaleDetailCaptionActivity share the showsaledetail package
     * yet are distinct types, so the caption screen has its own entry.
     */
    void injectShowSaleDetailCaption(ShowSaleDetailCaptionActivity showSaleDetailCaptionActivity);
    /**
     * The name says toolbar fragment, but the parameter is WeltaVikDetailActivity. Callers pass
     * that activity; the name does not describe the accepted type.
     */
    void injectToolbarFragment(WeltaVikDetailActivity weltaVikDetailActivity);

}
