/*
 * Renders one pay sheet and saves its PDFs. showExtraPaySheet stores the model in paySheetModel
 * and runs the settings interactor, whose result reaches successSellerUser; that method pushes
 * formatted fields into the view, adding the sales block only when the result says the user is a
 * seller. The save methods build file names from the same stored model, hand the name and PDF
 * content to view.showPeriod, then report the download to the tracker. paySheetModel is the only
 * shared state, so every method except trackScreenView needs showExtraPaySheet to have run first.
 */
package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet

import app.format.DateFormats.reformatDate
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.SettingsInteractor
import app.tracking.AppTracker as Tracker2
import app.util.formatAmount
import utils.formatDate
import utils.isValidDateFormat

/**
 * Needs two things: the interactor whose result decides whether the seller-only sales section is
 * shown, and the tracker that records screen views and PDF downloads.
 */
class ShowPaySheetPresenter(
    private val isSellerUserInteractor: SettingsInteractor,
    private val tracking: Tracker2
) :
    BasePresenter<ShowPaySheetView>(){

    /**
     * Private and never reassigned in this class, so isGestionaEnabled always returns true.
     */
    private var active = true
    override fun isGestionaEnabled(): Boolean {
        return active
    }

    /**
     * Set only by showExtraPaySheet. Reading it earlier, from the save methods or the file-name
     * builders, throws UninitializedPropertyAccessException.
     */
    lateinit var paySheetModel: PaySheetModel

    /**
     * Does nothing on attach; rendering starts only when showExtraPaySheet is called.
     */
    override fun onViewAttached() {

    }

    /************************************************************************
     * Ui Events
     ************************************************************************/
    fun showExtraPaySheet(extraPaySheet: PaySheetModel){
        // This must be assigned before execute, because successSellerUser reads paySheetModel and
        // never gets the model as an argument.
        this.paySheetModel = extraPaySheet
        // The interactor's DomainModel result is passed to successSellerUser, which casts it to
        // SellerUserResult.
        execute(isSellerUserInteractor, ::successSellerUser)
    }

    fun savePaySheetPdf(){
        // A null PDF makes this a no-op: nothing is passed to the view and no download is tracked.
        val pdf = this.paySheetModel.pDFNomina
        if (pdf != null){
            // Example: idTipoNomina 1, numEmpleado 123, anioMes "202403" and orden 2 give
            // "1_123_032024_2.pdf". A null tipo or orden is written into the name as the text
            // "null", and a malformed anioMes gives the "temp_" prefix.
            val filePrefix = "${this.paySheetModel.tipo?.idTipoNomina}_${this.paySheetModel.numEmpleado}_${buildFilePrefix()}${this.paySheetModel.orden}.pdf"
            view.showPeriod(filePrefix, pdf)
            tracking.trackPaySheetDownload()
        }
    }

    fun saveAnexoIcPdf(pdf: String)
    {
        val TIPO_ANEXO = "Anexo_InformacionComplementaria_"
        // Example: numEmpleado 123 with anioMes "202403" gives
        // "Anexo_InformacionComplementaria_123_032024.pdf". A malformed anioMes gives
        // "..._123_temp.pdf". The PDF content comes from the caller, not from the model.
        val fileName = "${TIPO_ANEXO}${this.paySheetModel.numEmpleado}_${buildFileBaseName()}.pdf"
        view.showPeriod(fileName, pdf)
        tracking.trackPaySheetIcAnnexDownload()
    }

    fun saveAnexoHoursPdf(pdf: String)
    {
        val TIPO_ANEXO = "AnexoHoras_"
        // Same naming scheme as the IC annex with a different prefix, so "202403" and employee 123
        // give "AnexoHoras_123_032024.pdf".
        val fileName = "${TIPO_ANEXO}${this.paySheetModel.numEmpleado}_${buildFileBaseName()}.pdf"
        view.showPeriod(fileName, pdf)
        tracking.trackPaySheetHoursAnnexDownload()
    }

    /************************************************************************
     * Interactor events
     ************************************************************************/
    private fun successSellerUser(model: DomainModel) {
        // Any DomainModel that is not a SellerUserResult makes this cast throw ClassCastException.
        val sellerUser = (model as SellerUserResult).isSeller
        with(view) {
            // Only the sales section depends on the seller flag. The hours annex, the IC annex,
            // the details, the shares table, the concepts and the net amount below are shown to
            // every user.
            if (sellerUser)
            {
                // Each "." in fechas becomes "/". A null fechas throws here, before anything else
                // is rendered.
                showMessage5(this@ShowPaySheetPresenter.paySheetModel.fechas!!.replace(".","/"))

                // Passes the with-receiver (the view) so that fillNotes can call showOptions on
                // it.
                fillNotes(this@ShowPaySheetPresenter.paySheetModel, this)

                val period: String?
                val startDate: String
                val endDate: String
                val netSale: String
                val grossSale: String
                val ponderacion: String
                val prizes: String
                val seventyPercent: String
                val liquidAmount: String
                val highPercentageTotal: String
                val liquidTotal: String
                // Pay sheets after 2017 show the product table instead of the sales categories
                val summaryTable = this@ShowPaySheetPresenter.paySheetModel.anioMes!=""&& this@ShowPaySheetPresenter.paySheetModel.anioMes?.take(4)?.toInt()!!>2017

                // Legacy layout: three showSalesDetail rows, high percentage, other products and
                // summary, each holding the real, equivalent and total amounts.
                if(!summaryTable){
                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.rVRealAltoPorcent!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVEquivAltoPorcent!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVTotalAltoPorcent!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.HIGH_PERCENTAGE
                    )

                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.rVOtrosProduct!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVEquivOtrosProduct!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVTotalOtrosProduct!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.OTHER_PRODUCTS
                    )

                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.rVRealVentas!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVEquivVentas!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.rVTotalVentas!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.SUMMARY
                    )

                    period=this@ShowPaySheetPresenter.paySheetModel.anioMes
                    // startDate and endDate are the mVTotalJorn values run through formatDate.
                    startDate=this@ShowPaySheetPresenter.paySheetModel.mVTotalJornReal!!.formatDate()
                    endDate=this@ShowPaySheetPresenter.paySheetModel.mVTotalJornEquiv!!.formatDate()
                    // trim plus collapsing runs of spaces, then a euro suffix: "  1  234,50 "
                    // becomes "1 234,50 €".
                    netSale=this@ShowPaySheetPresenter.paySheetModel.mVTotalVentaMin!!.trim().replace(" +".toRegex(), " ") + " €"
                    grossSale=this@ShowPaySheetPresenter.paySheetModel.mVTotalCalcUmbral!!.trim().replace(" +".toRegex(), " ") + " €"
                    // Only the decimal comma is swapped, so "0,70" becomes "0.70". seventyPercent,
                    // just below, is passed through unformatted.
                    ponderacion=this@ShowPaySheetPresenter.paySheetModel.apDSVentasComision!!.replace(",",".")
                    prizes=this@ShowPaySheetPresenter.paySheetModel.apComision!!.formatAmount()
                    seventyPercent=this@ShowPaySheetPresenter.paySheetModel.oPDSventaComision!!
                    liquidAmount=this@ShowPaySheetPresenter.paySheetModel.oPComision!!.formatAmount()
                    highPercentageTotal=this@ShowPaySheetPresenter.paySheetModel.rVTotalAltoPorcent!!.formatAmount()
                    liquidTotal=this@ShowPaySheetPresenter.paySheetModel.rVTotalOtrosProduct!!.trim().replace(" +".toRegex(), " ") + " €"
                }else{
                    // A null listaDeProductos throws at !!. An empty one skips showProducts, but
                    // showProductDetail below still runs.
                    if (this@ShowPaySheetPresenter.paySheetModel.listaDeProductos?.isNotEmpty()!!) {
                        showProducts(this@ShowPaySheetPresenter.paySheetModel.listaDeProductos, this@ShowPaySheetPresenter.paySheetModel.tipoNomina!!)
                    }
                    // Only the first lineaTotal entry is used. A null or empty list gives "" for
                    // all four amounts.
                    val realSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.firstOrNull()?.ventaReal?.formatAmount() ?: ""
                    val equivalentSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.firstOrNull()?.ventaEquivalente?.formatAmount() ?: ""
                    val totalSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.firstOrNull()?.ventaTotal?.formatAmount() ?: ""
                    val accountPayment = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.firstOrNull()?.pagoCuenta?.formatAmount() ?: ""
                    showProductDetail(realSale, equivalentSale, totalSale, accountPayment, this@ShowPaySheetPresenter.paySheetModel.tipoNomina!!, this@ShowPaySheetPresenter.paySheetModel.listaDeProductos)

                    period=this@ShowPaySheetPresenter.paySheetModel.anioMes
                    startDate=this@ShowPaySheetPresenter.paySheetModel.mVTotalJornReal!!.formatDate()
                    endDate=this@ShowPaySheetPresenter.paySheetModel.mVTotalJornEquiv!!.formatDate()
                    netSale=this@ShowPaySheetPresenter.paySheetModel.mVTotalVentaMin!!.trim().replace(" +".toRegex(), " ") + " €"
                    grossSale=this@ShowPaySheetPresenter.paySheetModel.mVTotalCalcUmbral!!.trim().replace(" +".toRegex(), " ") + " €"
                    // The product-table layout has no commission figures, so these are blanked to
                    // keep the single showPaySheet call valid for both branches.
                    ponderacion=""
                    prizes=""
                    seventyPercent=""
                    liquidAmount=""
                    highPercentageTotal=""
                    liquidTotal=""
                }

                // Runs once per seller, whichever branch filled the values.
                showPaySheet(
                    period,
                    startDate,
                    endDate,
                    netSale,
                    grossSale,
                    ponderacion,
                    prizes,
                    seventyPercent,
                    liquidAmount,
                    highPercentageTotal,
                    liquidTotal
                )
            }

            // The hours annex is optional. When it is null, no summary is shown.
            val hoursAnnex = this@ShowPaySheetPresenter.paySheetModel.anexoHours
            hoursAnnex?.let {
                val titulo = this@ShowPaySheetPresenter.paySheetModel.abonado ?: ""
                var tituloSs = ""

                // tituloSs stays "" unless dateAH passes isValidDateFormat, in which case it is
                // converted from the "yyyyMM" pattern to a month-name "MMMM 'de' yyyy" title.
                if(isValidDateFormat(it.dateAH)) {
                    tituloSs = reformatDate(it.dateAH, "yyyyMM", "MMMM 'de' yyyy")
                }

                // Copied into a mutable list, or an empty list when conceptAH is null.
                val conceptos = it.conceptAH?.toMutableList() ?: arrayListOf()
                val fcValue = it.pdfAH ?: ""
                val totalHoras = it.totalHours ?: ""
                // The two signers are joined with ", ", so two null signers give just ", ".
                val revisores = "${it.trabFirma1AH ?: ""}, ${it.trabFirma2AH ?: ""}"

                view.showPaySheetSummary(titulo, tituloSs, conceptos, fcValue, totalHoras, revisores)
            }

            val icAnnex = this@ShowPaySheetPresenter.paySheetModel.anexoIC
            // The whole IC annex object goes to the view unchanged.
            icAnnex?.let {
                showAnnex(it)
            }

            // Every field read with !! throws when null. That stops the shares table, the concepts
            // and the net amount from being shown as well. Only iRPFTipo and baseIT have "0"
            // fallbacks.
            showPaySheetDetails(
                this@ShowPaySheetPresenter.paySheetModel.centroTrabajo!!,
                this@ShowPaySheetPresenter.paySheetModel.inscripcionSS!!,
                this@ShowPaySheetPresenter.paySheetModel.tipoNomina!!,
                this@ShowPaySheetPresenter.paySheetModel.periodo!!.replace(".","/"),
                this@ShowPaySheetPresenter.paySheetModel.apellidosNombre!!,
                this@ShowPaySheetPresenter.paySheetModel.categoriaProfesional!!,
                this@ShowPaySheetPresenter.paySheetModel.puestoTrabajo!!,
                this@ShowPaySheetPresenter.paySheetModel.iRPFTipo?.replace(",",".")  ?: "0",
                this@ShowPaySheetPresenter.paySheetModel.iRPFBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.antiguedad!!,
                this@ShowPaySheetPresenter.paySheetModel.afiliacionSS!!,
                this@ShowPaySheetPresenter.paySheetModel.numEmpleado!!,
                this@ShowPaySheetPresenter.paySheetModel.remuneraMensual!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.prorrPagaExtra!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.baseIT?.formatAmount() ?: "0".formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.prorrateoOtros!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.totalCotizacion!!.formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.grupo!!,
                this@ShowPaySheetPresenter.paySheetModel.cotOnce!!.trim().replace(" +".toRegex(), " ").formatAmount()
            )

            // Runs after the details and before the concepts, with the same model and view.
            fillSharesTable(this, this@ShowPaySheetPresenter.paySheetModel)


            showConcepts(
                this@ShowPaySheetPresenter.paySheetModel.concepto!!,
                this@ShowPaySheetPresenter.paySheetModel.percepcionesTotalesConceptos!!.formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.deduccionesTotalesConceptos!!.formatAmount()
            )

            // The formatted liquid amount is handed to view.showError.
            showError(this@ShowPaySheetPresenter.paySheetModel.liquidoPercibirConceptos!!.formatAmount())
        }
    }

    /************************************************************************
     * Private
     ************************************************************************/
    private fun fillNotes(model: PaySheetModel, view: ShowPaySheetView){
        // Returns only when both note lists are empty. A null list in either field throws at !!.
        if (!model.listaIncidencias?.isNotEmpty()!! && !model.incidencia?.isNotEmpty()!!)
            return

        // Pay sheets after 2017 use the new notes
        val ejercicio = if(model.anioMes!=""){Integer.parseInt(model.anioMes!!.take(4))}else{2000}
        val mostrarNuevoRatio = ejercicio > 2017
        // Picks a single list by year. The other list is ignored even if it is not empty.
        val nota =  if(mostrarNuevoRatio)model.listaIncidencias
                    else model.incidencia

        nota?.let {
            view.showOptions(it)
        }
    }

    /**
     * Each call sends one contribution row in this order: worker base, worker percent, worker
     * quota, company base, company percent, company quota, then the category. Amounts are
     * space-collapsed and run through formatAmount, while percents are space-collapsed and have
     * their comma swapped for a dot. Any null field throws at !!.
     */
    private fun fillSharesTable(view: ShowPaySheetView, model: PaySheetModel){
        view?.showSharesDetail(
            model.baseTrabajadorCom!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorCom!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorCom!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaCom!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaCom!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaCom!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.CONTINGENCY
        )

        view?.showSharesDetail(
            model.baseTrabajadorDesempleo!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorDesempleo!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorDesempleo!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaDesempleo!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaDesempleo!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaDesempleo!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.UNEMPLOYMENT
        )

        view?.showSharesDetail(
            model.baseTrabajadorFP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorFP!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorFP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaFP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaFP!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaFP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.VOCATIONAL_TRAINING
        )

        view?.showSharesDetail(
            model.baseTrabajadorFogasa!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorFogasa!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorFogasa!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaFogasa!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaFogasa!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaFogasa!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.FOGASA
        )

        view?.showSharesDetail(
            model.baseTrabajadorATEP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorATEP!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorATEP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaATEP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaATEP!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaATEP!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.ATEP
        )

        view?.showSharesDetail(
            model.baseTrabajadorHEGen!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorHEGen!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorHEGen!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaHEGen!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaHEGen!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaHEGen!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.EXTRA_GENERAL
        )

        view?.showSharesDetail(
            model.baseTrabajadorHEFuerza!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcTrabajadorHEFuerza!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaTrabajadorHEFuerza!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.baseEmpresaHEFuerza!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.porcEmpresaHEFuerza!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.cuotaEmpresaHEFuerza!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.EXTRA_FORCE
        )

        // The bonus row carries only the two quotas, with "" for both bases and both percents.
        view?.showSharesDetail(
            "",
            "",
            model.cuotaTrabajadorBonificacion!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            "",
            "",
            model.cuotaEmpresaBonificacion!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.BONUS
        )
    }

    fun buildFilePrefix():String{
        // anioMes must be exactly six characters. Null fails the length check and gives "temp_".
        if( (paySheetModel.anioMes?.length != 6) || paySheetModel.anioMes.isNullOrEmpty()){
            return "temp_"
        }
        // Reorders yyyyMM into MMyyyy plus an underscore: "202403" becomes "032024_".
        return "${paySheetModel.anioMes?.substring(4,6)}${paySheetModel.anioMes?.substring(0,4)}_"
    }
    fun buildFileBaseName():String{
        // The same check and reordering as buildFilePrefix without the trailing underscore, so
        // "202403" becomes "032024".
        if( (paySheetModel.anioMes?.length != 6) || paySheetModel.anioMes.isNullOrEmpty()){
            return "temp"
        }
        return "${paySheetModel.anioMes?.substring(4,6)}${paySheetModel.anioMes?.substring(0,4)}"
    }

	fun trackScreenView() {
        // Does not touch paySheetModel, so it can be called before showExtraPaySheet.
        tracking.trackPaySheetViewScreen()
    }
}
