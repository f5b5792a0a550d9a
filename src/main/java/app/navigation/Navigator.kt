/*
 * Turns each screen change into an explicit Intent: every public method picks a target activity,
 * fills its extras through the private open or openForResult helpers, and starts it. Many methods
 * are aliases that open the same screen with the same extras. Two overload pairs,
 * navigateToSuccess and navigateToPackageDetail, reach different screens depending on their
 * parameters. Extra keys are either literals or the target's own constants, and
 * navigateToShowIncidents even takes its key from the caller. Methods that take Context? do
 * nothing on null, while the rest need a live context.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.domain.model.DependentPerson
import es.valrelor.portalonce.domain.model.DetailItemModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.GroupsModel
import es.valrelor.portalonce.domain.model.OrderHistoryModel
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.domain.model.PackageListDetail
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.domain.model.ReportModel
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.domain.model.SalesStatisticsModel
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel
import es.valrelor.portalonce.domain.model.SimulationCommissionsSaleModel
import es.valrelor.portalonce.domain.model.StoreControlModel
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel
import es.valrelor.portalonce.domain.model.WarningsOnceModel
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataActivity
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataActivity
import es.valrelor.portalonce.presentation.calralio.showlotteryproductdetail.CalraLioDetailActivity
import es.valrelor.portalonce.presentation.dayrecord.detail.DayRecordDetailActivity
import es.valrelor.portalonce.presentation.dayrecord.list.DayRecordListActivity
import es.valrelor.portalonce.presentation.detaildependentperson.DetailDependentPersonActivity
import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderActivity
import es.valrelor.portalonce.presentation.expressorder.neworder.ExpressOrderModel
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderActivity
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivity
import es.valrelor.portalonce.presentation.expressorder.request.detail.MinoNexActivity
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.liquidationreport.showreport.ShowReportActivity
import es.valrelor.portalonce.presentation.login.LoginActivity
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import es.valrelor.portalonce.presentation.municipalityplaces.detail.MunicipalityPlacesDetailActivity
import es.valrelor.portalonce.presentation.notificationInbox.NotificationInboxActivity
import es.valrelor.portalonce.presentation.oncecard.OnceCardActivity
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesActivity
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.ShowPackagesAdapter
import es.valrelor.portalonce.presentation.packagecontrol.showpackages.showpackagedetail.ShowPackageDetailActivity
import es.valrelor.portalonce.presentation.packagecontrol.showpackageslist.ShowPackagesListActivity
import es.valrelor.portalonce.presentation.password.PasswordActivity
import es.valrelor.portalonce.presentation.passwordmanagement.downloadform.DownloadFormPMActivity
import es.valrelor.portalonce.presentation.passwordmanagement.registerpass.RegisterPMActivity
import es.valrelor.portalonce.presentation.passwordmanagement.requestpass.RequestPMActivity
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataActivity
import es.valrelor.portalonce.presentation.placeholder.CancelParticularMatterPHActivity
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderFailActivity
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderSuccessActivity
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderUpdateSuccessActivity
import es.valrelor.portalonce.presentation.placeholder.NoCalraLioActivity
import es.valrelor.portalonce.presentation.placeholder.NoEmploymentHistoryActivity
import es.valrelor.portalonce.presentation.placeholder.NoFormativeHistoryActivity
import es.valrelor.portalonce.presentation.placeholder.NoIncidentsActivity
import es.valrelor.portalonce.presentation.placeholder.NoPrizeActivity
import es.valrelor.portalonce.presentation.placeholder.NoRequestsActivity
import es.valrelor.portalonce.presentation.placeholder.NoSalesActivity
import es.valrelor.portalonce.presentation.placeholder.NoStatisticsActivity
import es.valrelor.portalonce.presentation.placeholder.SendChangeSecureKeyActivity
import es.valrelor.portalonce.presentation.placeholder.SendChangeSecureQuestionActivity
import es.valrelor.portalonce.presentation.placeholder.SendDataActivity
import es.valrelor.portalonce.presentation.placeholder.SendDeiteoActivity
import es.valrelor.portalonce.presentation.placeholder.SendErteLoanActivity
import es.valrelor.portalonce.presentation.placeholder.SendLiquidationActivity
import es.valrelor.portalonce.presentation.placeholder.SendPaySheetPaperActivity
import es.valrelor.portalonce.presentation.placeholder.SendProcedureActivity
import es.valrelor.portalonce.presentation.placeholder.UserManagementExistsActivity
import es.valrelor.portalonce.presentation.querypaysheet.showpaysheet.ShowPaySheetActivity
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours.AuthorizationEHDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter.CancelParticularMatterDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail.CertificateDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours.FlexibleHoursActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail.HolidaysDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest.DetailLeaveRequestActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata.ModifyBankDataActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata.ModifyPersonalDataActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail.SeniorSpecialPermitDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage.TaxPercentageDetailActivity
import es.valrelor.portalonce.presentation.queryrequests.showrequests.ShowRequestsActivity
import es.valrelor.portalonce.presentation.querysales.showsales.ShowSalesActivity
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailActivity
import es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail.ShowSaleDetailCaptionActivity
import es.valrelor.portalonce.presentation.querysimulationcommissions.showsimulationcommissions.ShowSimulationCommissionsActivity
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.SimulationCommissionsDetailActivity
import es.valrelor.portalonce.presentation.querysimulationcommissions.simulationcommissionsdetail.simulationcommissionsgroupdetail.SimulationCommissionsGroupDetailActivity
import es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate.ErteCertificateActivity
import es.valrelor.portalonce.presentation.querywithholdingcertificate.mobilitycertificate.MobilityCertificateActivity
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificateActivity
import es.valrelor.portalonce.presentation.salesstatistics.showsalesstatistics.ShowSalesStatisticsActivity
import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity
import es.valrelor.portalonce.presentation.scanner.camera.BarcodeCaptureActivity
import es.valrelor.portalonce.presentation.tellador.showcommissions.ShowCommissionsActivity
import es.valrelor.portalonce.presentation.tellador.showcommissions.showvariablecommissions.ShowVariableCommissionsActivity
import es.valrelor.portalonce.presentation.utils.ShowDocsActivity
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnActivity
import es.valrelor.portalonce.presentation.warningsonce.WarningsOnceActivity
import es.valrelor.portalonce.presentation.whatsnew.WhatsNewActivity

/**
 * Opens the app's screens. Each method builds the intent with the extras its target reads; the
 * extra keys must match the ones read there. Targets reached with a request code report back
 * through the caller's onActivityResult.
 */
class Navigator {

    /**
     * Builds an explicit intent for target, applies the extras block with the intent as receiver,
     * then starts it. Because the block runs before startActivity, every putExtra is in place when
     * the target first reads its intent. The default block adds nothing, so a bare call opens the
     * screen with no extras or flags.
     */
    private fun open(context: Context, target: Class<*>, extras: Intent.() -> Unit = {}) {
        context.startActivity(Intent(context, target).apply(extras))
    }

    /**
     * Needs an Activity because only an activity receives the result; requestCode comes back
     * unchanged in its onActivityResult. The codes used here repeat across screens: 1 serves
     * personal data, both bank screens and the barcode scanner. A caller that launches more than
     * one of these must tell the results apart by other means.
     */
    private fun openForResult(activity: Activity, target: Class<*>, requestCode: Int, extras: Intent.() -> Unit = {}) {
        activity.startActivityForResult(Intent(activity, target).apply(extras), requestCode)
    }

    //region Session and home
    fun navigateToLogin(context: Context) = open(context, LoginActivity::class.java)

    /**
     * Same target as navigateToLogin, with no extras or flags.
     */
    fun openLogin(context: Context) = open(context, LoginActivity::class.java)

    /**
     * This, goToHome and launchHomeFeature are identical: each opens HomeActivity without the
     * flags that openHomeWithIndex adds.
     */
    fun navigateToMain(context: Context) = open(context, HomeActivity::class.java)

    fun goToHome(context: Context) = open(context, HomeActivity::class.java)

    fun launchHomeFeature(context: Context) = open(context, HomeActivity::class.java)

    // Brings the running home screen back to the manage tab (HomeActivity.onNewIntent); index 1
    // also asks it to check the pending user again.
    fun openHomeWithIndex(context: Context) = open(context, HomeActivity::class.java) {
        // CLEAR_TOP finishes the screens above an existing HomeActivity, and SINGLE_TOP lets that
        // instance take this intent rather than be recreated.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The key and value must match what HomeActivity reads; no other method here sends this
        // extra.
        putExtra("extra.index", 1)
    }

    // The coupon return screen, reachable from login without a session
    fun navigateToNextStep(context: Context) = open(context, CheckReturnActivity::class.java)

    fun navigateToInformation(context: Context) = open(context, WhatsNewActivity::class.java)

    /**
     * A null context, such as a detached fragment's, makes this a no-op rather than a crash.
     */
    fun navigateToOnceCard(context: Context?) {
        context?.let { open(it, OnceCardActivity::class.java) }
    }

    /**
     * Same null handling as navigateToOnceCard.
     */
    fun navigateToNotificationInbox(context: Context?) {
        context?.let { open(it, NotificationInboxActivity::class.java) }
    }

    /**
     * Uses an implicit ACTION_VIEW intent instead of open. Uri.parse does not validate the text,
     * and if no installed app can view the URI, startActivity throws ActivityNotFoundException.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    //endregion

    //region Management menu
    /**
     * Opens the section's own screen; the title and the nested options go along when given.
     */
    fun openSectionList(
        context: Context?,
        navigate: Class<*>,
        options: ArrayList<SectionItemManagement>? = null,
        title: String? = null
    ) {
        // A null context skips the whole call, extras included.
        context?.let {
            // navigate can be any activity class, so the caller, not this method, chooses the
            // screen.
            open(it, navigate) {
                // Extras are added only when they are given, so when the caller leaves one out the
                // target finds the key missing rather than holding null.
                title?.let { value -> putExtra("extra_title", value) }
                // An ArrayList resolves to the Serializable overload of putExtra, so every
                // SectionItemManagement in it has to be serializable when the intent is parcelled
                // at startActivity.
                options?.let { value -> putExtra("extra_sections", value) }
            }
        }
    }

    fun openWarningsOnce(context: Context, warningsOnceModel: WarningsOnceModel) =
        open(context, WarningsOnceActivity::class.java) {
            // The key comes from WarningsOnceActivity itself, so renaming it there cannot leave
            // the two sides mismatched.
            putExtra(WarningsOnceActivity.ID_LIST_WARNINGS, warningsOnceModel)
        }
    //endregion

    //region Personal, bank and tax data
    fun openEditPersonalData(activity: Activity, user: User) =
        openForResult(activity, EditPersonalDataActivity::class.java, 1) { putExtra("extra.user", user) }

    /**
     * Same screen as navigateToSuccess(context, message) but without extra.message, so the target
     * must cope with that key being absent.
     */
    fun showSuccessMessage(context: Context) = open(context, SendDataActivity::class.java)

    /**
     * The IBAN goes under iban_key, and the result returns with request code 1.
     */
    fun navigateToEditBankData(activity: Activity, iban: String) =
        openForResult(activity, EditBankDataActivity::class.java, 1) { putExtra("iban_key", iban) }

    /**
     * Same key and request code as navigateToEditBankData, so onActivityResult cannot tell from
     * the code alone which bank screen finished.
     */
    fun navigateToTallaVexData(activity: Activity, iban: String) =
        openForResult(activity, TallaVexDataActivity::class.java, 1) { putExtra("iban_key", iban) }

    /**
     * A null message is stored as a null entry under extra.message, unlike showSuccessMessage,
     * which leaves the key out.
     */
    fun navigateToSuccess(context: Context, message: String?) =
        open(context, SendDataActivity::class.java) { putExtra("extra.message", message) }

    fun navigateToDependentPerson(context: Context, dependentPerson: DependentPerson) =
        open(context, DetailDependentPersonActivity::class.java) {
            // The whole DependentPerson model travels under this key.
            putExtra("extra.id_dependent_person", dependentPerson)
        }

    fun navigateToEmptyEmploymentHistory(context: Context) = open(context, NoEmploymentHistoryActivity::class.java)

    fun navigateToNoData(context: Context) = open(context, NoFormativeHistoryActivity::class.java)
    //endregion

    //region Requests sent
    fun navigateAfterRequest(context: Context) = open(context, SendProcedureActivity::class.java)

    /**
     * This overload shares its name with navigateToSuccess(context, message), which opens
     * SendDataActivity, yet it opens SendProcedureActivity. So do navigateAfterRequest and the
     * seven methods below it. The argument list, not the name, picks the screen.
     */
    fun navigateToSuccess(context: Context) = open(context, SendProcedureActivity::class.java)

    fun onRequestSent(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateAfterHolidayRequest(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateAfterModification(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateToRequestSuccess(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateToSpecialPermitSuccess(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateToRequestSent(context: Context) = open(context, SendProcedureActivity::class.java)

    fun navigateToTaxPercentageUpdated(context: Context) = open(context, SendProcedureActivity::class.java)

    /**
     * Opens CancelParticularMatterPHActivity, the only method here that does.
     */
    fun navigateAfterCancel(context: Context) = open(context, CancelParticularMatterPHActivity::class.java)

    /**
     * Opens SendErteLoanActivity, not the shared SendProcedureActivity.
     */
    fun navigateToErteLoanRequestSuccess(context: Context) = open(context, SendErteLoanActivity::class.java)

    /**
     * Opens SendLiquidationActivity with no extras.
     */
    fun navigateToPelneTixDone(context: Context) = open(context, SendLiquidationActivity::class.java)

    /**
     * Opens SendDeiteoActivity, not HomeActivity.
     */
    fun navigateHome(context: Context) = open(context, SendDeiteoActivity::class.java)

    fun openSendPaySheetPaper(context: Context, subtitle: String) =
        open(context, SendPaySheetPaperActivity::class.java) { putExtra("extra.id_subtitle", subtitle) }

    /**
     * Identical to openSendPaySheetPaper: same screen, and the message fills the same
     * extra.id_subtitle key.
     */
    fun navigateToRequestResult(context: Context, message: String) =
        open(context, SendPaySheetPaperActivity::class.java) { putExtra("extra.id_subtitle", message) }
    //endregion

    //region Password management
    fun navigateSecureKey(context: Context, message: String) = open(context, PasswordActivity::class.java)

    /**
     * This and navigateAfterRegister both open SendChangeSecureKeyActivity with no extras.
     */
    fun navigateToPasswordChanged(context: Context) = open(context, SendChangeSecureKeyActivity::class.java)

    fun navigateAfterRegister(context: Context) = open(context, SendChangeSecureKeyActivity::class.java)

    fun openSendChangeSecureQuestion(context: Context) = open(context, SendChangeSecureQuestionActivity::class.java)

    /**
     * Opens UserManagementExistsActivity with no extras.
     */
    fun showNoConnectionScreen(context: Context) = open(context, UserManagementExistsActivity::class.java)

    fun navigateToUserPassData(
        context: Context,
        userPassDataManagementModel: UserPassDataManagementModel,
        texts: SecureKeyHtmlTextsModel,
        token: String
    ) = open(context, RequestPMActivity::class.java) {
        putExtra("id_data_user", userPassDataManagementModel)
        putExtra("id_text", texts)
        // The token uses the id_token key that openRegisterPM also uses; all three keys must match
        // what RequestPMActivity reads.
        putExtra("id_token", token)
    }

    fun openFileAndText(context: Context, fileAndText: SecureKeyHtmlTextsModel) =
        open(context, DownloadFormPMActivity::class.java) { putExtra("extra_file_text", fileAndText) }

    /**
     * Only the token is passed; RegisterPMActivity gets no user data from here.
     */
    fun openRegisterPM(context: Context, token: String) =
        open(context, RegisterPMActivity::class.java) { putExtra("id_token", token) }

    // The consent document opens in the browser or in the in-app document viewer.
    fun openSecureKeyConsent(context: Context, url: String, inBrowser: Boolean) {
        // True hands the URL to an outside app through openUrl; false keeps it inside the app in
        // ShowDocsActivity.
        if (inBrowser) {
            openUrl(context, url)
        } else {
            // The viewer receives the address under the plain key url.
            open(context, ShowDocsActivity::class.java) { putExtra("url", url) }
        }
    }
    //endregion

    //region Queries
    fun navigateToShowIncidents(context: Context, key: String, year: String) =
        open(context, ShowIncidentsActivity::class.java) { putExtra(key, year) }

    fun navigateToNoResults(context: Context) = open(context, NoIncidentsActivity::class.java)

    fun navigateToCheckins(context: Context, checkins: CheckinDayRecordModel) =
        open(context, DayRecordListActivity::class.java) {
            // Uses DayRecordListActivity's own key constant, as the detail call below does with
            // its own.
            putExtra(DayRecordListActivity.EXTRA_CHECKIN_MODEL, checkins)
        }

    // The detail screen takes its title from the day model, so the list title is not passed on.
    fun navigateToCheckin(context: Context, dayCheckinModel: DayCheckinModel, title: String) =
        open(context, DayRecordDetailActivity::class.java) {
            putExtra(DayRecordDetailActivity.EXTRA_CHECKIN_DETAIL_MODEL, dayCheckinModel)
        }

    /**
     * The context comes last here, as in the certificate methods below, unlike most of this class.
     */
    fun navigateToPaySheet(paySheetModel: PaySheetModel, context: Context) =
        open(context, ShowPaySheetActivity::class.java) { putExtra("extra_paySheet", paySheetModel) }

    /**
     * The certificate and year go under literal keys, unlike the ERTE and mobility screens below,
     * which use their targets' constants.
     */
    fun openShowWithholdingCertificate(certificate: WithholdingCertificateModel, year: String, context: Context) =
        open(context, ShowWithholdingCertificateActivity::class.java) {
            putExtra("extra_certificate", certificate)
            putExtra("extra_certificate_year", year)
        }

    fun openErteCertificate(certificate: WithholdingCertificateModel, context: Context) =
        open(context, ErteCertificateActivity::class.java) {
            // ERTE and mobility certificates share WithholdingCertificateModel, but each goes
            // under its own target's EXTRA_CERTIFICATE constant.
            putExtra(ErteCertificateActivity.EXTRA_CERTIFICATE, certificate)
        }

    fun openMobilityCertificate(certificate: WithholdingCertificateModel, context: Context) =
        open(context, MobilityCertificateActivity::class.java) {
            putExtra(MobilityCertificateActivity.EXTRA_CERTIFICATE, certificate)
        }
    //endregion

    //region Request history
    fun openRequestDetail(context: Context, queryRequestModel: QueryRequestModel) =
        open(context, ShowRequestsActivity::class.java) { putExtra("extra_request_model", queryRequestModel) }

    fun openEmptyRequestsScreen(context: Context) = open(context, NoRequestsActivity::class.java)

    /**
     * Every request detail screen below receives the result under extra_id_request, so they all
     * read the same key.
     */
    private fun openRequest(context: Context, target: Class<*>, result: QueryRequestResult) =
        open(context, target) { putExtra("extra_id_request", result) }

    /**
     * Each opener below only chooses the target class; the extra is always the same result object.
     */
    fun openVoucherDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, HolidaysDetailActivity::class.java, result)

    fun openSceDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, CertificateDetailActivity::class.java, result)

    fun openAntDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, MelriRelDetailActivity::class.java, result)

    fun openMdpDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, ModifyPersonalDataActivity::class.java, result)

    fun openMcbDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, ModifyBankDataActivity::class.java, result)

    fun openFlhDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, FlexibleHoursActivity::class.java, result)

    fun openP15Detail(context: Context, result: QueryRequestResult) =
        openRequest(context, DetailLeaveRequestActivity::class.java, result)

    fun openCheDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, AuthorizationEHDetailActivity::class.java, result)

    fun openSheDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, DetailCompleteRequestActivity::class.java, result)

    fun openPe1Detail(context: Context, result: QueryRequestResult) =
        openRequest(context, SeniorSpecialPermitDetailActivity::class.java, result)

    fun openScpDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, CancelParticularMatterDetailActivity::class.java, result)

    fun openVanDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, TaxPercentageDetailActivity::class.java, result)

    /**
     * Same target and extra as openSheDetail.
     */
    fun openDefaultDetail(context: Context, result: QueryRequestResult) =
        openRequest(context, DetailCompleteRequestActivity::class.java, result)
    //endregion

    //region Sales and commissions
    fun navigateToSalesResult(context: Context, salesResult: SalesResult, year: String, month: String, commission: String) =
        open(context, ShowSalesActivity::class.java) {
            putExtra("extra_sales", salesResult)
            putExtra("extra_year", year)
            putExtra("extra_month", month)
            // The commission argument goes under extra_place, the same key openShowSalesStatistics
            // uses for a place.
            putExtra("extra_place", commission)
        }

    // Called when a sales query returns no rows
    fun inject(context: Context) = open(context, NoSalesActivity::class.java)

    fun showSaleDetail(sale: SaleResult, context: Context) =
        open(context, ShowSaleDetailActivity::class.java) { putExtra("extra_sale", sale) }

    /**
     * Opens the caption screen without any sale extra.
     */
    fun navigateToSalesCaption(context: Context) = open(context, ShowSaleDetailCaptionActivity::class.java)

    fun openShowSalesStatistics(
        context: Context,
        salesStatisticsModel: SalesStatisticsModel,
        year: String?,
        month: String?,
        place: String?
    ) = open(context, ShowSalesStatisticsActivity::class.java) {
        // The three filters ride along under the same year, month and place keys that
        // navigateToSalesResult uses.
        putExtra("extra_statistics", salesStatisticsModel)
        putExtra("extra_year", year)
        putExtra("extra_month", month)
        // year, month and place may be null; each null is then stored as a null entry, not left
        // out.
        putExtra("extra_place", place)
    }

    // The empty statistics screen
    fun openNoStatistics(context: Context) = open(context, NoStatisticsActivity::class.java)

    /**
     * A null year or month is stored as a null entry, as in openShowSalesStatistics.
     */
    fun navigateToCommissions(context: Context, commissions: Commissions, year: String?, month: String?) =
        open(context, ShowCommissionsActivity::class.java) {
            putExtra("extra_commissions", commissions)
            putExtra("extra_year", year)
            putExtra("extra_month", month)
        }

    fun navigateToCommissionDetail(context: Context, data: DomainModel, month: String, year: String) =
        open(context, ShowVariableCommissionsActivity::class.java) {
            // Uses the same extra_commissions key as navigateToCommissions, but here it holds a
            // DomainModel, so each target must read it as its own type.
            putExtra("extra_commissions", data)
            putExtra("extra_month", month)
            putExtra("extra_year", year)
        }

    fun navigateToSimulationCommissions(context: Context, simulationCommissions: SimulationCommissionsModel) =
        open(context, ShowSimulationCommissionsActivity::class.java) {
            putExtra("extra_simulation_commissions", simulationCommissions)
        }

    fun navigateToSaleAndGroupsDetail(
        context: Context,
        simulationCommissionsSaleModel: SimulationCommissionsSaleModel,
        simulationCommissionsGroupsModel: GroupsModel
    ) = open(context, SimulationCommissionsDetailActivity::class.java) {
        putExtra(SimulationCommissionsDetailActivity.EXTRA_SALE, simulationCommissionsSaleModel)
        // Both keys come from SimulationCommissionsDetailActivity, so they always match what that
        // screen defines.
        putExtra(SimulationCommissionsDetailActivity.EXTRA_GROUPS, simulationCommissionsGroupsModel)
    }

    fun navigateToProductGroupDetail(context: Context, productGroup: DetailItemModel) =
        open(context, SimulationCommissionsGroupDetailActivity::class.java) { putExtra("extra_group", productGroup) }

    fun openShowReport(context: Context, list: ArrayList<ReportModel>, title: String) =
        open(context, ShowReportActivity::class.java) {
            // The list goes through the Serializable overload of putExtra, like the section list
            // in openSectionList.
            putExtra("extra_report", list)
            // The title uses extra_title, the same key that openSectionList and the package detail
            // screen use.
            putExtra("extra_title", title)
        }
    //endregion

    //region Virtual office
    fun navigateToShowPackages(packageControlModel: PackageControlModel, type: String, termination: String, context: Context) =
        open(context, ShowPackagesListActivity::class.java) {
            putExtra("extra_packages", packageControlModel)
            putExtra("extra_type", type)
            // Type and termination go as plain strings beside the whole model.
            putExtra("extra_termination", termination)
        }

    /**
     * This overload opens ShowPackagesActivity with the same model, type and termination as
     * navigateToShowPackages, plus the chosen position.
     */
    fun navigateToPackageDetail(
        packageControlModel: PackageControlModel,
        type: String,
        termination: String,
        position: Int,
        context: Context
    ) = open(context, ShowPackagesActivity::class.java) {
        // Keys here come from ShowPackagesActivity's constants, while navigateToShowPackages uses
        // literal keys for the same three values.
        putExtra(ShowPackagesActivity.EXTRA_COD, packageControlModel)
        putExtra(ShowPackagesActivity.EXTRA_TYPE, type)
        putExtra(ShowPackagesActivity.EXTRA_TERMINATION, termination)
        // position goes as an Int extra, so the target has to read it as an Int.
        putExtra(ShowPackagesActivity.EXTRA_POSITION, position)
    }

    /**
     * This overload opens a different screen, ShowPackageDetailActivity, with one detail entry and
     * its list type; which screen opens depends only on the parameters passed.
     */
    fun navigateToPackageDetail(
        context: Context,
        title: String,
        detail: PackageListDetail,
        listType: ShowPackagesAdapter.ListType
    ) = open(context, ShowPackageDetailActivity::class.java) {
        // extra_title and extra_type are literals that navigateToShowPackages also uses, for a
        // different screen.
        putExtra("extra_title", title)
        putExtra("extra_detail", detail)
        putExtra("extra_type", listType)
    }

    /**
     * Opens NoCalraLioActivity with no extras.
     */
    fun showEmptyState(context: Context) = open(context, NoCalraLioActivity::class.java)

    fun openLotteryProduct(context: Context, lotteryProduct: StoreControlModel) =
        open(context, CalraLioDetailActivity::class.java) { putExtra("extra.id_lottery_product", lotteryProduct) }

    // The prize screens close themselves first and then show the empty prize screen
    fun onActivityFinished(context: Context) = open(context, NoPrizeActivity::class.java)

    fun openMunicipalityPlacesDetail(
        context: Context,
        placesMunicipalityModel: PlacesMunicipalityModel,
        title: String,
        center: String
    ) = open(context, MunicipalityPlacesDetailActivity::class.java) {
        putExtra("extra_data", placesMunicipalityModel)
        putExtra("extra_title", title)
        // The title and center go as strings beside the places model.
        putExtra("extra_center", center)
    }

    /**
     * Request code 2 separates this result from the barcode scanner's 1 in the caller's
     * onActivityResult.
     */
    fun openScannerResult(activity: Activity) =
        openForResult(activity, ScannerResultActivity::class.java, 2)

    // ScannerResultActivity reads the code under "barcode_key" for request code 1
    fun openBarcodeScanner(activity: Activity) =
        openForResult(activity, BarcodeCaptureActivity::class.java, 1)
    //endregion

    //region Express orders
    fun navigateToExpressOrderDetail(context: Context, expressOrderModel: ExpressOrderModel) =
        open(context, ProductExpressOrderActivity::class.java) { putExtra("key.order", expressOrderModel) }

    /**
     * Unlike the other result launches here, the caller chooses the request code and must check
     * that same code in onActivityResult.
     */
    fun openCart(activity: Activity, requestCode: Int, order: ExpressOrderModel) =
        openForResult(activity, CartExpressOrderActivity::class.java, requestCode) {
            putExtra(CartExpressOrderActivity.KEY_ORDER_MODEL, order)
        }

    // An emptied cart goes back to starting a new order
    fun closeCart(context: Context) = open(context, NewExpressOrderActivity::class.java)

    /**
     * MinoNexActivity's own ORDER_KEY names the extra that holds the order history entry.
     */
    fun openOrderDetail(context: Context, order: OrderHistoryModel) =
        open(context, MinoNexActivity::class.java) { putExtra(MinoNexActivity.ORDER_KEY, order) }

    /**
     * Opens the update success screen, not the ExpressOrderSuccessActivity that the two methods
     * below open.
     */
    fun navigateToExpressOrderConfirmation(context: Context) =
        open(context, ExpressOrderUpdateSuccessActivity::class.java)

    fun navigateToExpressOrderError(context: Context) = open(context, ExpressOrderFailActivity::class.java)

    /**
     * This and goToExpressOrdersConfirmationScreen differ by one letter and open the same screen.
     */
    fun goToExpressOrderConfirmationScreen(context: Context) = open(context, ExpressOrderSuccessActivity::class.java)

    fun goToExpressOrdersConfirmationScreen(context: Context) = open(context, ExpressOrderSuccessActivity::class.java)

    // From the failed order screen, starts the order again
    fun newOrder(context: Context) = open(context, NewExpressOrderActivity::class.java)

    // From the success screens, back to the list of sent orders
    fun continueFlow(context: Context) = open(context, RequestExpressOrderActivity::class.java)
    //endregion
}
