/*
 * Turns the management menu configuration into a tree of SectionItemManagement items.
 * getManagementActivity is a lookup from a numeric menu id to the Activity class that the item
 * opens. toItem calls it for every node and recurses through options, so nested entries such as
 * 7091 under a parent get their own target. Icons, tracking tags and back-button visibility are
 * chosen by separate id tables inside toItem. These tables do not all cover the same ids, so an
 * item can have a target but no tag, or the reverse.
 */
package app.mapper

import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.configuration.MenuItemsResponse
import es.valrelor.portalonce.presentation.garlerex.AuthorizationExcessHoursActivity
import es.valrelor.portalonce.presentation.bank.BankDataActivity
import es.valrelor.portalonce.presentation.bank.edit.EditBankDataActivity
import es.valrelor.portalonce.presentation.cancelparticularmatter.CancelParticularMatterActivity
import es.valrelor.portalonce.presentation.certificaterequest.CertificateRequestActivity
import es.valrelor.portalonce.presentation.curriculum.DownloadCurriculumActivity
import es.valrelor.portalonce.presentation.dayrecord.DayRecordQueryActivity
import es.valrelor.portalonce.presentation.deiteo.DeiteoActivity
import es.valrelor.portalonce.presentation.distributedprize.detail.WeltaVikActivity
import es.valrelor.portalonce.presentation.distributedprize.detail.InstantPrizeActivity
import es.valrelor.portalonce.presentation.distributedprize.detail.PassivePrizeActivity
import es.valrelor.portalonce.presentation.employmenthistory.EmploymentHistoryActivity
import es.valrelor.portalonce.presentation.excesshoursrequest.ExcessHoursRequestActivity
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderActivity
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivity
import es.valrelor.portalonce.presentation.flexiblehoursrequest.FlexibleHoursRequestActivity
import es.valrelor.portalonce.presentation.formativehistory.FormativeHistoryActivity
import es.valrelor.portalonce.presentation.holidays.NoVendorHolidaysRequestActivity
import es.valrelor.portalonce.presentation.holidays.VendorHolidaysRequestActivity
import es.valrelor.portalonce.presentation.liquidationdailyreport.LiquidationDailyReportActivity
import es.valrelor.portalonce.presentation.liquidationreport.dates.LiquidationReportDatesActivity
import es.valrelor.portalonce.presentation.liquidationreport.products.SelvoTiaActivity
import es.valrelor.portalonce.presentation.pelnetix.PelneTixActivity
import es.valrelor.portalonce.presentation.calralio.CalraLioActivity
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import es.valrelor.portalonce.presentation.modificationholidays.novendor.ModificationHolidaysNoVendorActivity
import es.valrelor.portalonce.presentation.modifysecurequestion.SecureQuestionActivity
import es.valrelor.portalonce.presentation.municipalityplaces.MunicipalityPlacesActivity
import es.valrelor.portalonce.presentation.notificationsrequests.NotificationsRequestsActivity
import es.valrelor.portalonce.presentation.otherdocuments.OtherDocumentsActivity
import es.valrelor.portalonce.presentation.packagecontrol.PackageControlActivity
import es.valrelor.portalonce.presentation.particularmatterrequest.ParticularMatterRequestActivity
import es.valrelor.portalonce.presentation.password.PasswordActivity
import es.valrelor.portalonce.presentation.paysheetrequest.PaySheetRequestActivity
import es.valrelor.portalonce.presentation.permitlicensrequest.PermitLicenseRequestActivity
import es.valrelor.portalonce.presentation.personal.PersonalDataActivity
import es.valrelor.portalonce.presentation.personal.edit.EditPersonalDataActivity
import es.valrelor.portalonce.presentation.pointsalequery.PointSaleQueryActivity
import es.valrelor.portalonce.presentation.galmerex.GalmeRexActivity
import es.valrelor.portalonce.presentation.tellador.CommissionsQueryActivity
import es.valrelor.portalonce.presentation.queryincidents.IncidentsQueryActivity
import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryActivity
import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryActivity
import es.valrelor.portalonce.presentation.querysales.SalesQueryActivity
import es.valrelor.portalonce.presentation.querysimulationcommissions.SimulationCommissionsQueryActivity
import es.valrelor.portalonce.presentation.querywithholdingcertificate.WithholdingCertificateQueryActivity
import es.valrelor.portalonce.presentation.salesstatistics.SalesStatisticsActivity
import es.valrelor.portalonce.presentation.seniorspecialpermitrequest.SeniorSpecialPermitRequestActivity
import es.valrelor.portalonce.presentation.specialpermitrequest.SpecialPermitRequestActivity
import es.valrelor.portalonce.presentation.tax.TaxDataActivity
import es.valrelor.portalonce.presentation.renvovan.RenvoVanActivity

// Activity opened for a management menu id, or null when the item has none
fun getManagementActivity(id: Int): Class<*>? =
    when (id) {
        // Ids are matched as exact integers, so 709 and 7091 are unrelated entries. 709, 703, 707,
        // 7072 and the top-level ids 1, 2, 4, 5, 7 and 8 are absent here and so return null. Each
        // id appears once, so the order of branches does not affect the result.
        201 -> PaySheetQueryActivity::class.java
        202 -> SalesQueryActivity::class.java
        801 -> PasswordActivity::class.java
        802 -> SecureQuestionActivity::class.java
        // 7091 and 7092 also have tracking tags in toItem, so these items both navigate and report
        // a screen.
        7091 -> NewExpressOrderActivity::class.java
        7092 -> RequestExpressOrderActivity::class.java
        // Ids 3, 6 and 9 also appear in the icon table, so those top-level items open a screen
        // directly instead of only holding options.
        3 -> WithholdingCertificateQueryActivity::class.java
        6 -> DownloadCurriculumActivity::class.java
        9 -> OtherDocumentsActivity::class.java
        101 -> PersonalDataActivity::class.java
        102 -> GalmeRexActivity::class.java
        103 -> BankDataActivity::class.java
        104 -> TaxDataActivity::class.java
        105 -> EmploymentHistoryActivity::class.java
        106 -> FormativeHistoryActivity::class.java
        // Ids 401 to 417 each map to a distinct Activity; adding an id here is enough for toItem
        // to navigate to it.
        401 -> EditPersonalDataActivity::class.java
        402 -> EditBankDataActivity::class.java
        403 -> CertificateRequestActivity::class.java
        404 -> PaySheetRequestActivity::class.java
        405 -> ParticularMatterRequestActivity::class.java
        406 -> SpecialPermitRequestActivity::class.java
        407 -> PermitLicenseRequestActivity::class.java
        408 -> NotificationsRequestsActivity::class.java
        409 -> NoVendorHolidaysRequestActivity::class.java
        410 -> FlexibleHoursRequestActivity::class.java
        411 -> ModificationHolidaysNoVendorActivity::class.java
        412 -> VendorHolidaysRequestActivity::class.java
        413 -> ExcessHoursRequestActivity::class.java
        414 -> AuthorizationExcessHoursActivity::class.java
        415 -> RenvoVanActivity::class.java
        416 -> SeniorSpecialPermitRequestActivity::class.java
        417 -> CancelParticularMatterActivity::class.java
        712 -> MunicipalityPlacesActivity::class.java
        // Five-digit ids such as 70721 are matched like any other id; no prefix or range logic
        // links them to 707 or 7072.
        70721 -> LiquidationReportDatesActivity::class.java
        70722 -> SelvoTiaActivity::class.java
        501 -> IncidentsQueryActivity::class.java
        502 -> DayRecordQueryActivity::class.java
        503 -> RequestsQueryActivity::class.java
        701 -> PackageControlActivity::class.java
        702 -> CalraLioActivity::class.java
        704 -> CommissionsQueryActivity::class.java
        705 -> SimulationCommissionsQueryActivity::class.java
        706 -> SalesStatisticsActivity::class.java
        // 710 is also in the tracking table, giving it both a target and a tag.
        710 -> PointSaleQueryActivity::class.java
        7031 -> PassivePrizeActivity::class.java
        7032 -> WeltaVikActivity::class.java
        7033 -> InstantPrizeActivity::class.java
        708 -> DeiteoActivity::class.java
        7071 -> PelneTixActivity::class.java
        7073 -> LiquidationDailyReportActivity::class.java
        else -> null

    }

/**
 * Maps one menu node. The options list is mapped recursively and becomes null when options is
 * null. navigate comes from getManagementActivity, so an unlisted id yields null and the item has
 * no target screen.
 */
fun MenuItemsResponse.toItem(): SectionItemManagement =
    SectionItemManagement(
        id,
        title,
        when (id) {
            // Icons exist only for ids 1 to 9. For example, 201 or 7091 gets 0, so nested items
            // carry no icon.
            1 -> R.drawable.ic_datos_personales_green
            2 -> R.drawable.ic_nominas_green
            3 -> R.drawable.ic_certificado_retenciones_green
            4 -> R.drawable.ic_tramites_green
            5 -> R.drawable.ic_consultas_green
            6 -> R.drawable.ic_gestion_curriculum_green
            7 -> R.drawable.ic_oficina_virtual_green
            8 -> R.drawable.ic_clave_acceso_green
            9 -> R.drawable.ic_otros_documentos_green
            else -> 0
        },
        options = options?.map { it.toItem() }?.toMutableList(),
        navigate = getManagementActivity(id), tagTracking = when (id) {
            // The tag table is independent of navigation. Ids 3 and 6 have an icon and an Activity
            // but a null tag, while 703, 707 and 7072 have a tag but no Activity.
            1 -> R.string.tracking_screen_management_personalData
            2 -> R.string.tracking_screen_management_paySheet
            4 -> R.string.tracking_screen_management_request
            5 -> R.string.tracking_screen_management_query
            7 -> R.string.tracking_screen_management_virtualOffice
            8 -> R.string.tracking_screen_management_password
            9 -> R.string.tracking_screen_other_documents
            703 -> R.string.tracking_screen_management_virtualOffice_distributedPrizes
            707 -> R.string.tracking_screen_management_virtualOffice_liquidation
            7072 -> R.string.tracking_screen_management_virtualOffice_liquidation_menu
            709 -> R.string.tracking_screen_management_virtualoffice_expressorder
            710 -> R.string.tracking_screen_management_virtualOffice_pointOfSaleAllocation
            7091 -> R.string.tracking_screen_management_virtualoffice_expressorder_neworder
            7092 -> R.string.tracking_screen_management_virtualoffice_expressorder_requestorder
            else -> null
        },
        visibilityBackButton = when (id) {
            // Ids 1 to 8 hide the back button. Id 9 and every other id, including all nested ones
            // such as 201, show it.
            1, 2, 3, 4, 5, 6, 7, 8 -> View.GONE
            else -> View.VISIBLE
        }
    )
