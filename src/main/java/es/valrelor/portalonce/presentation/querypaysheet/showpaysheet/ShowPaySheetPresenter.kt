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

class ShowPaySheetPresenter(
    private val isSellerUserInteractor: SettingsInteractor,
    private val tracking: Tracker2
) :
    BasePresenter<ShowPaySheetView>(){

    private var active = true
    override fun isGestionaEnabled(): Boolean {
        return active
    }

    lateinit var paySheetModel: PaySheetModel

    override fun onViewAttached() {

    }

    /************************************************************************
     * Ui Events
     ************************************************************************/
    fun showExtraPaySheet(extraPaySheet: PaySheetModel){
        // The model is stored before the interactor runs because successSellerUser and the save
        // methods read it; calling any of them before this throws, since the property is lateinit.
        this.paySheetModel = extraPaySheet
        execute(isSellerUserInteractor, ::successSellerUser)
    }

    fun savePaySheetPdf(){
        val pdf = this.paySheetModel.pdf
        // Nothing is saved or tracked when the model holds no PDF.
        if (pdf != null){
            // The file name joins the pay sheet type, employee id, month-year prefix and order,
            // such as "<tipo>_<id>_052018_<orden>.pdf". A null type or order is written into the
            // name as the text "null".
            val filePrefix = "${this.paySheetModel.tipo?.idTipoNomina}_${this.paySheetModel.employeeId}_${buildFilePrefix()}${this.paySheetModel.orden}.pdf"
            view.savePdf(filePrefix, pdf)
            tracking.trackPaySheetDownload()
        }
    }

    fun saveAnexoIcPdf(pdf: String)
    {
        // Annex names carry no type or order, only employee id and the month-year base name, so
        // saving another annex of the same kind for the same period reuses the name.
        val TIPO_ANEXO = "Anexo_InformacionComplementaria_"
        val fileName = "${TIPO_ANEXO}${this.paySheetModel.employeeId}_${buildFileBaseName()}.pdf"
        view.savePdf(fileName, pdf)
        tracking.trackPaySheetIcAnnexDownload()
    }

    fun saveAnexoHoursPdf(pdf: String)
    {
        val TIPO_ANEXO = "AnexoHoras_"
        val fileName = "${TIPO_ANEXO}${this.paySheetModel.employeeId}_${buildFileBaseName()}.pdf"
        view.savePdf(fileName, pdf)
        tracking.trackPaySheetHoursAnnexDownload()
    }

    /************************************************************************
     * Interactor events
     ************************************************************************/
    private fun successSellerUser(model: DomainModel) {
        // The interactor result is assumed to be a SellerUserResult; any other DomainModel throws
        // ClassCastException here.
        val sellerUser = (model as SellerUserResult).isSeller
        with(view) {
            if (sellerUser)
            {
                // Dates arrive with dots as separators and are shown with slashes, so "01.05.2018"
                // becomes "01/05/2018".
                showMessage5(this@ShowPaySheetPresenter.paySheetModel.sellerDate!!.replace(".","/"))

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
                val summaryTable = this@ShowPaySheetPresenter.paySheetModel.period!=""&& this@ShowPaySheetPresenter.paySheetModel.period?.take(4)?.toInt()!!>2017

                // Periods up to 2017 show the three sales categories and the full set of sales
                // figures.
                if(!summaryTable){
                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.highPercentageRealSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.highPercentageEquivalentSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.highPercentageTotalSale!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.HIGH_PERCENTAGE
                    )

                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.otherProductsRealSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.otherProductsEquivalentSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.otherProductsTotalSale!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.OTHER_PRODUCTS
                    )

                    showSalesDetail(
                        this@ShowPaySheetPresenter.paySheetModel.summaryRealSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.summaryEquivalentSale!!.formatAmount(),
                        this@ShowPaySheetPresenter.paySheetModel.summaryTotalSale!!.formatAmount(),
                        ShowPaySheetActivity.SalesCategory.SUMMARY
                    )

                    period=this@ShowPaySheetPresenter.paySheetModel.period
                    startDate=this@ShowPaySheetPresenter.paySheetModel.startDate!!.formatDate()
                    endDate=this@ShowPaySheetPresenter.paySheetModel.endDate!!.formatDate()
                    // Collapses runs of spaces inside the amount to one space before the euro sign
                    // is appended.
                    netSale=this@ShowPaySheetPresenter.paySheetModel.netSale!!.trim().replace(" +".toRegex(), " ") + " €"
                    grossSale=this@ShowPaySheetPresenter.paySheetModel.grossSale!!.trim().replace(" +".toRegex(), " ") + " €"
                    // The comma decimal separator is swapped for a dot, so "1,25" is shown as
                    // "1.25".
                    ponderacion=this@ShowPaySheetPresenter.paySheetModel.ponderacion!!.replace(",",".")
                    prizes=this@ShowPaySheetPresenter.paySheetModel.prizes!!.formatAmount()
                    seventyPercent=this@ShowPaySheetPresenter.paySheetModel.seventyPercent!!
                    liquidAmount=this@ShowPaySheetPresenter.paySheetModel.liquidAmount!!.formatAmount()
                    highPercentageTotal=this@ShowPaySheetPresenter.paySheetModel.highPercentageTotalSale!!.formatAmount()
                    liquidTotal=this@ShowPaySheetPresenter.paySheetModel.liquidTotal!!.trim().replace(" +".toRegex(), " ") + " €"
                }else{
                    // The !! throws when products is null, so the product table is shown only for
                    // a non-null, non-empty list.
                    if (this@ShowPaySheetPresenter.paySheetModel.products?.isNotEmpty()!!) {
                        showProducts(this@ShowPaySheetPresenter.paySheetModel.products, this@ShowPaySheetPresenter.paySheetModel.description!!)
                    }
                    // Missing total-line values fall back to an empty string instead of failing.
                    val realSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.ventaReal?.formatAmount() ?: ""
                    val equivalentSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.ventaEquivalente?.formatAmount() ?: ""
                    val totalSale = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.ventaTotal?.formatAmount() ?: ""
                    val accountPayment = this@ShowPaySheetPresenter.paySheetModel.lineaTotal?.pagoCuenta?.formatAmount() ?: ""
                    showProductDetail(realSale, equivalentSale, totalSale, accountPayment, this@ShowPaySheetPresenter.paySheetModel.description!!, this@ShowPaySheetPresenter.paySheetModel.products)

                    period=this@ShowPaySheetPresenter.paySheetModel.period
                    startDate=this@ShowPaySheetPresenter.paySheetModel.startDate!!.formatDate()
                    endDate=this@ShowPaySheetPresenter.paySheetModel.endDate!!.formatDate()
                    netSale=this@ShowPaySheetPresenter.paySheetModel.netSale!!.trim().replace(" +".toRegex(), " ") + " €"
                    grossSale=this@ShowPaySheetPresenter.paySheetModel.grossSale!!.trim().replace(" +".toRegex(), " ") + " €"
                    // Fields that only exist for the old layout are passed empty so the same
                    // showPaySheet call serves both layouts.
                    ponderacion=""
                    prizes=""
                    seventyPercent=""
                    liquidAmount=""
                    highPercentageTotal=""
                    liquidTotal=""
                }

                // Reached only for seller users; non-sellers skip the sales summary but still get
                // the annexes and details below.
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

            // The hours annex is shown only when present, for sellers and non-sellers alike.
            val hoursAnnex = this@ShowPaySheetPresenter.paySheetModel.anexoAH
            hoursAnnex?.let {
                val titulo = this@ShowPaySheetPresenter.paySheetModel.tituloAH ?: ""
                var tituloSs = ""

                // Only a date that passes isValidDateFormat is reformatted from "yyyyMM" to month
                // name and year; otherwise the subtitle stays empty.
                if(isValidDateFormat(it.dateAH)) {
                    tituloSs = reformatDate(it.dateAH, "yyyyMM", "MMMM 'de' yyyy")
                }

                val conceptos = it.conceptAH?.toMutableList() ?: arrayListOf()
                val fcValue = it.pdfAH ?: ""
                val totalHoras = it.totalHours ?: ""
                // Missing signers become empty text, so with neither signer the result is ", ".
                val revisores = "${it.trabFirma1AH ?: ""}, ${it.trabFirma2AH ?: ""}"

                view.showPaySheetSummary(titulo, tituloSs, conceptos, fcValue, totalHoras, revisores)
            }

            val icAnnex = this@ShowPaySheetPresenter.paySheetModel.anexoIC
            icAnnex?.let {
                showAnnex(it)
            }

            // Every field passed with !! is required; a null in any of them throws before the
            // remaining sections are shown.
            showPaySheetDetails(
                this@ShowPaySheetPresenter.paySheetModel.companyName!!,
                this@ShowPaySheetPresenter.paySheetModel.companyAddress!!,
                this@ShowPaySheetPresenter.paySheetModel.description!!,
                this@ShowPaySheetPresenter.paySheetModel.paymentDate!!.replace(".","/"),
                this@ShowPaySheetPresenter.paySheetModel.companyCif!!,
                this@ShowPaySheetPresenter.paySheetModel.contributionAccount!!,
                this@ShowPaySheetPresenter.paySheetModel.workerName!!,
                this@ShowPaySheetPresenter.paySheetModel.withholdingRate?.replace(",",".")  ?: "0",
                this@ShowPaySheetPresenter.paySheetModel.withholdingAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.category!!,
                this@ShowPaySheetPresenter.paySheetModel.seniority!!,
                this@ShowPaySheetPresenter.paySheetModel.employeeId!!,
                this@ShowPaySheetPresenter.paySheetModel.accruedTotal!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.deductionTotal!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.contributionBase?.formatAmount() ?: "0".formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.netTotal!!.trim().replace(" +".toRegex(), " ").formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.companyCost!!.formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.paymentMethod!!,
                this@ShowPaySheetPresenter.paySheetModel.totalCost!!.trim().replace(" +".toRegex(), " ").formatAmount()
            )

            fillSharesTable(this, this@ShowPaySheetPresenter.paySheetModel)


            showConcepts(
                this@ShowPaySheetPresenter.paySheetModel.concepts!!,
                this@ShowPaySheetPresenter.paySheetModel.conceptsAccrued!!.formatAmount(),
                this@ShowPaySheetPresenter.paySheetModel.conceptsDeducted!!.formatAmount()
            )

            // The amount to pay is passed to showError; this must stay last, as it runs after all
            // other sections are filled.
            showError(this@ShowPaySheetPresenter.paySheetModel.liquidToPay!!.formatAmount())
        }
    }

    /************************************************************************
     * Private
     ************************************************************************/
    private fun fillNotes(model: PaySheetModel, view: ShowPaySheetView){
        // Returns early only when both note lists are non-null and empty; a null in either list
        // throws on the !! rather than skipping.
        if (!model.notes?.isNotEmpty()!! && !model.oldNotes?.isNotEmpty()!!)
            return

        // Pay sheets after 2017 use the new notes
        val ejercicio = if(model.period!=""){Integer.parseInt(model.period!!.take(4))}else{2000}
        val mostrarNuevoRatio = ejercicio > 2017
        // Periods after 2017 show the new notes and earlier ones the old notes; null notes show
        // nothing.
        val nota =  if(mostrarNuevoRatio)model.notes
                    else model.oldNotes

        nota?.let {
            view.showOptions(it)
        }
    }

    private fun fillSharesTable(view: ShowPaySheetView, model: PaySheetModel){
        // Sections are sent in a fixed order; the view receives one row per call, each tagged with
        // its category.
        view?.showSharesDetail(
            model.contingencyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.contingencyWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.contingencyWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.contingencyCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.contingencyCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.contingencyCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.CONTINGENCY
        )

        view?.showSharesDetail(
            model.unemploymentBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.unemploymentWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.unemploymentWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.unemploymentCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.unemploymentCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.unemploymentCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.UNEMPLOYMENT
        )

        view?.showSharesDetail(
            model.trainingBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.trainingWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.trainingWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.trainingCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.trainingCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.trainingCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.VOCATIONAL_TRAINING
        )

        view?.showSharesDetail(
            model.fogasaBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.fogasaWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.fogasaWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.fogasaCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.fogasaCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.fogasaCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.FOGASA
        )

        view?.showSharesDetail(
            model.atepBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.atepWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.atepWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.atepCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.atepCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.atepCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.ATEP
        )

        view?.showSharesDetail(
            model.extraGeneralBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraGeneralWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.extraGeneralWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraGeneralCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraGeneralCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.extraGeneralCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.EXTRA_GENERAL
        )

        view?.showSharesDetail(
            model.extraForceBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraForceWorkerRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.extraForceWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraForceCompanyBase!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            model.extraForceCompanyRate!!.trim().replace(" +".toRegex(), " ").replace(",","."),
            model.extraForceCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.EXTRA_FORCE
        )

        // The bonus row has no bases or rates, so only the two amounts are filled and the other
        // columns stay empty.
        view?.showSharesDetail(
            "",
            "",
            model.bonusWorkerAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            "",
            "",
            model.bonusCompanyAmount!!.trim().replace(" +".toRegex(), " ").formatAmount(),
            ShowPaySheetActivity.SharesCategory.BONUS
        )
    }

    fun buildFilePrefix():String{
        // Only a six-character period is split as year plus month. For example "201805" becomes
        // "052018_"; any other length, or null, yields "temp_".
        if( (paySheetModel.period?.length != 6) || paySheetModel.period.isNullOrEmpty()){
            return "temp_"
        }
        return "${paySheetModel.period?.substring(4,6)}${paySheetModel.period?.substring(0,4)}_"
    }
    fun buildFileBaseName():String{
        // Same rule as buildFilePrefix without the trailing underscore: "201805" becomes "052018",
        // anything else becomes "temp".
        if( (paySheetModel.period?.length != 6) || paySheetModel.period.isNullOrEmpty()){
            return "temp"
        }
        return "${paySheetModel.period?.substring(4,6)}${paySheetModel.period?.substring(0,4)}"
    }

	fun trackScreenView() {
        tracking.trackPaySheetViewScreen()
    }
}
