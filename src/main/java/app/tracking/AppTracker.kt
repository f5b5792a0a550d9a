/*
 * Sends analytics through TrackingEventFactory, either as page views built with initWithPage or as
 * named events built with initWithName, each executed at once. Apart from the four senders, every
 * public method only fixes a string resource id and forwards to one of them. trackScreen prefixes
 * the resolved string with a slash, trackPageResource sends it unchanged, trackPage takes a ready
 * string, and trackEvent sends a named event. The held Context both resolves the strings and is
 * passed as the factory's context argument.
 */
package app.tracking

import android.content.Context

import com.daltetra.mcmsdk.controllers.TrackingEventFactory

import es.valrelor.portalonce.R

class AppTracker(private val context: Context) {

    /**
     * The slash is prefixed to the resolved text: a resource reading home is sent as /home.
     */
    fun trackScreen(resId: Int) {
        TrackingEventFactory.initWithPage(
            "/" + context.getString(resId),
            context
        ).execute()
    }

    /**
     * The resolved string is passed as both of the first two arguments, followed by an empty
     * string and null. getString throws if resId is not a string resource, so the event is never
     * sent.
     */
    private fun trackEvent(resId: Int) {
        val name = context.getString(resId)
        TrackingEventFactory.initWithName(name, name, "", null, context).execute()
    }

    /**
     * This is sent as a named event through trackEvent, even though its resource id carries the
     * tracking_screen prefix.
     */
    fun trackAuthorizationExcessHours() =
        trackEvent(R.string.tracking_screen_management_authorization_excess_hours)

    fun trackCertificateRequest() = trackEvent(R.string.tracking_event_request_certificate)

    fun trackCommissionsQuery() = trackEvent(R.string.tracking_event_commisions_query)

    fun trackHolidaysVendorLink() =
        trackEvent(R.string.tracking_event_click_link_request_holidays_vendor)

    fun trackIncidentsQuery() = trackEvent(R.string.tracking_event_query_incidents)

    fun trackLiquidationReportDate() = trackEvent(R.string.tracking_event_liquidation_report_date)

    fun trackLiquidationReportProduct() =
        trackEvent(R.string.tracking_event_liquidation_report_product)

    fun trackPelneTix() = trackEvent(R.string.tracking_event_liquidation_request)

    fun trackCurriculumDownload() = trackEvent(R.string.tracking_event_curriculum_download)

    fun trackLogin() = trackEvent(R.string.tracking_event_login_doLogin)

    fun trackManagementNoSellerLogin() =
        trackEvent(R.string.tracking_event_management_doLogin_noSeller)

    fun trackManagementSellerLogin() = trackEvent(R.string.tracking_event_management_doLogin_seller)

    fun trackMenuExit() = trackEvent(R.string.tracking_event_menu_exit)

    /**
     * Unlike the surrounding methods, this one reports a page view with the leading slash.
     */
    fun trackOtherDocumentsScreen() = trackScreen(R.string.tracking_screen_other_documents)

    fun trackPackageControl() = trackEvent(R.string.tracking_event_package_control)

    fun trackPaySheetHoursAnnexDownload() =
        trackEvent(R.string.tracking_event_paySheet_download_hours_anexo)

    fun trackPaySheetIcAnnexDownload() =
        trackEvent(R.string.tracking_event_paySheet_download_ic_anexo)

    fun trackPaySheetDownload() = trackEvent(R.string.tracking_event_paySheet_download)

    fun trackParticularMatterRequest() = trackEvent(R.string.tracking_event_request_particularMatter)

    fun trackPasswordChange() = trackEvent(R.string.tracking_event_password_change)

    fun trackPaySheetRequest() = trackEvent(R.string.tracking_event_request_paySheet)

    fun trackPermissionsExcRequest() = trackEvent(R.string.tracking_event_request_permissions_exc)

    fun trackPermissionsLicRequest() = trackEvent(R.string.tracking_event_request_permissions_lic)

    fun trackPermissionsRetRequest() = trackEvent(R.string.tracking_event_request_permissions_ret)

    fun trackPersonalInfoRequest() = trackEvent(R.string.tracking_event_request_personalInfo)

    fun trackQueryRequests() =
        trackEvent(R.string.tracking_event_query_requests)

    fun trackSalesStatistics() = trackEvent(R.string.tracking_event_sales_statistics)

    fun trackSalesQuery() = trackEvent(R.string.tracking_event_sales_query)

    fun trackSecurityQuestion() =
        trackEvent(R.string.tracking_event_security_question)

    fun trackSimulationCommissionsQuery() =
        trackEvent(R.string.tracking_event_simulation_commisions_query)

    fun trackWalletDownload() = trackEvent(R.string.tracking_event_wallet_download)

    fun trackFlexibleHoursRequest() =
        trackEvent(R.string.tracking_event_request_flexibleHours)

    /**
     * Uses a resource without the tracking_ prefix, so the event name is whatever
     * download_other_document_voiceover resolves to.
     */
    fun trackVoiceoverDownload() =
        trackEvent(R.string.download_other_document_voiceover)

    fun trackWithholdingCertificateDownload() =
        trackEvent(R.string.tracking_event_withholdingCertificate_download)

    /**
     * Takes the page name as given: no resource is read and no slash is added, so callers must
     * supply the full name.
     */
    fun trackPage(screenTitle: String) {
        TrackingEventFactory.initWithPage(screenTitle, context).execute()
    }

    fun trackSecureKeyForm() = trackEvent(R.string.tracking_event_securekey_form)

    fun trackReturnCouponFinish() =
        trackEvent(R.string.tracking_event_return_coupon_click_finish_return)

    fun trackReturnCouponQuery() = trackEvent(R.string.tracking_event_return_coupon_click_query)

    fun trackReturnCouponReturn() = trackEvent(R.string.tracking_event_return_coupon_click_return)

    fun trackSecureKeyConsent() = trackEvent(R.string.tracking_event_securekey_consent)

    fun trackSecureKeyRegister() = trackEvent(R.string.tracking_event_securekey_register)

    fun trackExpressOrderFinish() = trackEvent(R.string.tracking_event_expressorder_finishorder)

    /**
     * Works like trackScreen but without the leading slash. The toString() call leaves the String
     * from getString unchanged.
     */
    fun trackPageResource(id: Int) {
        TrackingEventFactory.initWithPage(context.getString(id).toString(), context).execute()
    }

    /**
     * Both result pages go through trackPageResource, so they are reported without the slash that
     * trackScreen adds.
     */
    fun trackReturnCouponErrorResult() =
        trackPageResource(R.string.tracking_screen_return_coupon_result_error)

    fun trackReturnCouponSuccessResult() =
        trackPageResource(R.string.tracking_screen_return_coupon_result_success)

    /**
     * From here to the end, each method reports a page view with the leading slash added by
     * trackScreen.
     */
    fun trackCommonZoneScreen() = trackScreen(R.string.tracking_screen_commonZone)

    fun trackGoToWebScreen() = trackScreen(R.string.tracking_screen_menu_goToWeb)

    fun trackHomeScreen() = trackScreen(R.string.tracking_screen_home)

    fun trackLatestNewsScreen() = trackScreen(R.string.tracking_screen_menu_latest_news)

    fun trackManagementLoginScreen() = trackScreen(R.string.tracking_screen_management_login)

    fun trackMenuExitScreen() = trackScreen(R.string.tracking_screen_menu_exit)

    fun trackMenuScreen() = trackScreen(R.string.tracking_screen_menu)

    fun trackPaySheetViewScreen() =
        trackScreen(R.string.tracking_screen_management_paySheet_seePaysheet)

    fun trackPrivacyPolicyScreen() = trackScreen(R.string.tracking_screen_menu_privacy_policy)

    fun trackSecureKeyFormScreen() = trackScreen(R.string.tracking_screen_securekey_form)

    fun trackSecureKeyRegisterScreen() = trackScreen(R.string.tracking_screen_securekey_register)

    fun trackSecureKeyRequestScreen() = trackScreen(R.string.tracking_screen_securekey_request)

    fun trackSecureKeyUserExistScreen() = trackScreen(R.string.tracking_screen_securekey_user_exist)

    fun trackSimulationCommissionsScreen() =
        trackScreen(R.string.tracking_screen_management_virtualOffice_simulationCommissions)

    fun trackVirtualOfficeCartScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_neworder_cart)

    fun trackOrderProductsScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_neworder_products)

    fun trackVirtualOfficeNewOrderScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_neworder)

    fun trackVirtualOfficePendingOrderScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_pendingorder)

    fun trackVirtualOfficeRequestOrderDetailScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_requestorder_detail)

    fun trackVirtualOfficeRequestOrderScreen() =
        trackScreen(R.string.tracking_screen_management_virtualoffice_expressorder_requestorder)

    fun trackWithholdingCertificateScreen() =
        trackScreen(R.string.tracking_screen_management_withholdingCertificate)
}
