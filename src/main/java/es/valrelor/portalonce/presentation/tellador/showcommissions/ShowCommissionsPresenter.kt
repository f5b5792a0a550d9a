/*
 * Turns one Commissions record into formatted figures for a commissions screen, and fetches the
 * detail for a chosen variable-commission row. showCommissions is the entry point. It saves month
 * and year, then calls the section methods in a fixed order; each one sums nullable amounts,
 * formats them with NumberFormatter and passes strings to the view. A month of "13" selects the
 * annual layout: four monthly sections are skipped, the annual table replaces the monthly one and
 * vacation figures shrink to one value. queryVariableCommissionsDetail shows progress and runs the
 * interactor; success hides progress and opens the detail using the month and year saved by the
 * last showCommissions call.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions

import app.format.DateFormats
import app.util.NumberFormatter
import app.interactors.GetCalculationByRange
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable
import es.valrelor.portalonce.domain.model.Commissions
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class ShowCommissionsPresenter(
    private val variableCommissionsDetailInteractor: GetCalculationByRange,
    private val tracking: Tracker2,
) : BasePresenter<ShowCommissionsView>() {
    /**
     * Holds the six-part income sum from the latest showCommissions call and starts at 0.0.
     */
    private var total: Double? = 0.0
    /**
     * month and year stay empty until showCommissions runs; success reads these fields, not the
     * arguments given to the detail query.
     */
    private var month = ""
    private var year = ""
    /**
     * Starts true and nothing in this class changes it, so isGestionaEnabled returns true.
     */
    private var active = true

    override fun isGestionaEnabled(): Boolean = active

    override fun onViewAttached() {
    }

    fun showCommissions(
        commissions: Commissions,
        month: String,
        year: String,
    ) {
        // Saved before any section is drawn, so a later success callback can pass the same period
        // to the detail screen.
        this.month = month
        this.year = year

        showHighPercentAmounts(commissions)

        // Only importeIngresoRealAltoPorc is checked for null. When it is set, the other five
        // operands must also be non-null, or !! throws a NullPointerException. For example,
        // 100+50+30+20+10+5 gives 215, which is stored in total and passed to
        // showAmountsWithIncome.
        val totalComissionsWithIncome =
            if (commissions.importeIngresoRealAltoPorc != null) {
                commissions.importeIngresoRealAltoPorc!! +
                    commissions.importeIngresoEquivalenteAltoPorc!! +
                    commissions.importeIngresoRealResto!! +
                    commissions.importeIngresoEquivalenteResto!! +
                    commissions.impComisionAbonRealMuyAltoPorc!! +
                    commissions.impComisionAbonEquivalenteMuyAltoPorc!!
            } else {
                0.0
            }
        total = totalComissionsWithIncome

        // "13" marks the annual view, and these four sections are drawn only for a single month.
        if (month != "13") {
            showIncomeAmounts(commissions)
            showAmountsWithIncome(commissions, totalComissionsWithIncome)
            showCommissionAmounts(commissions)
            showComisionTotals(commissions)
        }

        showRestAmounts(commissions)
        // Runs in both modes; month decides whether the annual or the monthly table is sent.
        showCommissionsByMonth(month, commissions, year)

        // The regularised payroll table is passed on only when it has rows.
        if (commissions.tablaNominaRegularizada.isNotEmpty()) {
            showVariableDetails(month, commissions, year)
        }

        showVacationAmounts(month, commissions)
        // calculateAndShowTotal runs first as the argument, so the summary row is sent before the
        // header. Its returned total becomes the figure in the header.
        showTitleAndTotal(commissions, calculateAndShowTotal(month, commissions))
    }

    fun queryVariableCommissionsDetail(
        tablaNominaMesItem: TotalComisionVariable,
        year: String,
        month: String,
    ) {
        // The spinner shows before the detail query starts. The result screen is opened later in
        // success.
        view.showProgress()
        // mesAnio, tipoCalculo and centro are read through a nullable baseVendedores and forced
        // with !!. A row missing any of them throws after showProgress has already run. The
        // pattern keeps only the date, so a value in the form dd/MM/yyyy HH:mm:ss comes back as
        // dd/MM/yyyy.
        val date =
            DateFormats.reformatDate(
                tablaNominaMesItem.baseVendedores?.mesAnio!!,
                "dd/MM/yyyy HH:mm:ss",
                "dd/MM/yyyy",
            )
        // For the annual detail the first three characters (the day part) are dropped
        val fecha = if (month == "13") date.removeRange(0, 3) else date

        // month and year are used only as query parameters here and are not stored in the fields.
        variableCommissionsDetailInteractor.setParameters(
            tablaNominaMesItem.fechaIni!!,
            tablaNominaMesItem.fechaFin!!,
            tablaNominaMesItem.baseVendedores?.tipoCalculo!!,
            fecha,
            tablaNominaMesItem.baseVendedores?.centro!!,
            month,
            year,
        )
        // execute comes from BasePresenter, and success is passed as a function reference that
        // receives the resulting DomainModel.
        execute(variableCommissionsDetailInteractor, ::success)
    }

    private fun success(it: DomainModel) {
        view.hideProgress()
        // Uses the period saved by showCommissions, so it reflects the last screen drawn rather
        // than the query arguments.
        view.showDomainCommission(it, this.month, this.year)
    }

    fun showCommissionAmounts(commissions: Commissions) {
        val rawCommissions = NumberFormatter.format(commissions.dSum)
        val fixedComissions = NumberFormatter.format(commissions.dSum)
        val totalCommissions = NumberFormatter.format(commissions.dSum)
        // The elvis operator covers two cases: a null pcSum and a null result from formatOrNull.
        // Both give an empty string.
        val commissionsPercentage =
            commissions.pcSum?.let {
                NumberFormatter.formatOrNull(it)
            } ?: ""

        view.showPeriodSummary(rawCommissions, fixedComissions, totalCommissions, commissionsPercentage)
        view.showFixedCommissions(commissions.comisionesFijasNomina)
    }

    fun showHighPercentAmounts(commissions: Commissions) {
        // The check is on the equivalent amount only, so when it is set the real amount must also
        // be non-null. For example, 60 + 40 shows 100.
        val totalIncome =
            if (commissions.importeIngresoEquivalenteAltoPorc != null) {
                commissions.importeIngresoEquivalenteAltoPorc!! +
                    commissions.importeIngresoRealAltoPorc!!
            } else {
                0.0
            }
        val realCommissionsHighPercent = NumberFormatter.format(commissions.impComisionRealAltoPo)
        val equivalentCommissionsHighPercent = NumberFormatter.format(commissions.impComisionEquivAltoPo)
        val totalCommissionsHighPercent = NumberFormatter.format(commissions.impComisionTotalAltoPo)
        val totalIncomeFormatted = NumberFormatter.format(totalIncome)
        val totalIncomePercentage =
            commissions.porcentajeComisionAltoPo?.let {
                NumberFormatter.formatOrNull(it)
            } ?: ""

        view.showCommissionsReport(
            realCommissionsHighPercent,
            equivalentCommissionsHighPercent,
            totalCommissionsHighPercent,
            totalIncomeFormatted,
            totalIncomePercentage,
        )
    }

    /**
     * In annual mode only the vacation income is formatted, and it must be non-null. In monthly
     * mode each of the three figures is income plus retention, so 40 and 10 show 50 three times.
     * showTotals runs in both modes.
     */
    fun showVacationAmounts(
        month: String,
        commissions: Commissions,
    ) {
        if (month == "13") {
            view.showError(NumberFormatter.format(commissions.importeIngresoVacac!!))
        } else {
            val totalIncome =
                if (commissions.importeIngresoVacac != null) {
                    commissions.importeIngresoVacac!! + commissions.importeRetencionVacac!!
                } else {
                    0.0
                }
            val equivalentIncome =
                if (commissions.importeIngresoVacac != null) {
                    commissions.importeIngresoVacac!! +
                        commissions.importeRetencionVacac!!
                } else {
                    0.0
                }
            val totalCommissions =
                if (commissions.importeIngresoVacac != null) {
                    commissions.importeIngresoVacac!! + commissions.importeRetencionVacac!!
                } else {
                    0.0
                }

            view.showCommissionsTotal(
                NumberFormatter.format(totalIncome),
                NumberFormatter.format(equivalentIncome),
                NumberFormatter.format(totalCommissions),
            )
        }

        view.showTotals(commissions.comisionesVacaciones)
    }

    fun showRestAmounts(commissions: Commissions) {
        // Rest income is real plus equivalent rest income; the check is on the real amount, so the
        // equivalent one must then be set.
        val totalIncome =
            if (commissions.importeIngresoRealResto != null) {
                commissions.importeIngresoRealResto!! + commissions.importeIngresoEquivalenteResto!!
            } else {
                0.0
            }
        val realCommissionsRest = NumberFormatter.format(commissions.impComisionReal)
        val equivalentCommissionsRest = NumberFormatter.format(commissions.impComisionEquiv)
        val totalCommissionsRest = NumberFormatter.format(commissions.impComisionTotal)
        val restIncome = NumberFormatter.format(totalIncome)
        val restPeriodIncomePercentage =
            commissions.porcentajeComisionVariable?.let {
                NumberFormatter.formatOrNull(it)
            } ?: ""

        view.showCommissionPayment(
            realCommissionsRest,
            equivalentCommissionsRest,
            totalCommissionsRest,
            restIncome,
            restPeriodIncomePercentage,
        )
    }

    fun showVariableDetails(
        month: String,
        commissions: Commissions,
        year: String,
    ) {
        view.showVariableDetails(commissions.tablaNominaRegularizada, month, year)
    }

    fun showTitleAndTotal(
        commissions: Commissions,
        total: Double,
    ) {
        // Dots become slashes, so dd.MM.yyyy is shown as dd/MM/yyyy. A null date prints the text
        // "null" because it sits inside a string template.
        val periodTitle =
            "${commissions.fechaIni?.replace(".", "/")} - ${
                commissions.fechaFin?.replace(".", "/")
            }"
        val totalString = NumberFormatter.format(total)

        view.showTotal(periodTitle, totalString)
    }

    /**
     * Each figure is checked on its first operand only, and the other operands are then forced
     * with !!. Real and total figures include dSum, and outside the annual view they also add
     * vacation income and retention. For example, with total high-percent 100, total 50, dSum 20,
     * vacation 10 and retention 5, the monthly result is 185 and the annual result is 170. Only
     * totalRealCalculation is returned.
     */
    fun calculateAndShowTotal(
        month: String,
        commissions: Commissions,
    ): Double {
        // True for the annual view, where vacation amounts are left out of the real and total
        // sums.
        val updatedMonth = month == "13"
        var realTotal = 0.0
        var monthlyEquivalent = 0.0
        var totalRealCalculation = 0.0

        realTotal =
            if (commissions.impComisionRealAltoPo == null) {
                0.0
            } else if (updatedMonth) {
                commissions.impComisionRealAltoPo!! + commissions.impComisionReal!! +
                    commissions.dSum!!
            } else {
                commissions.impComisionRealAltoPo!! + commissions.impComisionReal!! +
                    commissions.importeIngresoVacac!! + commissions.importeRetencionVacac!! +
                    commissions.dSum!!
            }

        totalRealCalculation =
            if (commissions.impComisionTotalAltoPo == null) {
                0.0
            } else if (updatedMonth) {
                commissions.impComisionTotalAltoPo!! + commissions.impComisionTotal!! +
                    commissions.dSum!!
            } else {
                commissions.impComisionTotalAltoPo!! + commissions.impComisionTotal!! +
                    commissions.importeIngresoVacac!! + commissions.importeRetencionVacac!! +
                    commissions.dSum!!
            }

        // The equivalent figure never includes dSum or vacation amounts in either mode.
        monthlyEquivalent =
            if (commissions.impComisionEquivAltoPo != null) {
                commissions.impComisionEquivAltoPo!! + commissions.impComisionEquiv!!
            } else {
                0.0
            }

        // Adds dSum and vacation income but not retention. Only importeIngresoRealAltoPorc is
        // checked, so all six operands must be set when it is non-null.
        val totalIncome =
            if (commissions.importeIngresoRealAltoPorc != null) {
                commissions.importeIngresoRealAltoPorc!! +
                    commissions.importeIngresoEquivalenteAltoPorc!! +
                    commissions.importeIngresoRealResto!! +
                    commissions.importeIngresoEquivalenteResto!! +
                    commissions.dSum!! +
                    commissions.importeIngresoVacac!!
            } else {
                0.0
            }

        view.showCommissionSummary(
            NumberFormatter.format(realTotal),
            NumberFormatter.format(monthlyEquivalent),
            NumberFormatter.format(totalRealCalculation),
            NumberFormatter.format(totalIncome),
        )
        return totalRealCalculation
    }

    /**
     * Uses the same real and total sums as the monthly path of calculateAndShowTotal but without
     * vacation amounts. Income includes dSum and excludes vacation. It is called only for a single
     * month.
     */
    fun showComisionTotals(commissions: Commissions) {
        val timeTotal =
            if (commissions.impComisionRealAltoPo != null) {
                commissions.impComisionRealAltoPo!! +
                    commissions.impComisionReal!! +
                    commissions.dSum!!
            } else {
                0.0
            }

        val realEquivalent =
            if (commissions.impComisionEquivAltoPo != null) {
                commissions.impComisionEquivAltoPo!! + commissions.impComisionEquiv!!
            } else {
                0.0
            }
        val realTotal =
            if (commissions.impComisionTotalAltoPo != null) {
                commissions.impComisionTotalAltoPo!! +
                    commissions.impComisionTotal!! +
                    commissions.dSum!!
            } else {
                0.0
            }
        val totalIncome =
            if (commissions.importeIngresoRealAltoPorc != null) {
                commissions.importeIngresoRealAltoPorc!! +
                    commissions.importeIngresoEquivalenteAltoPorc!! +
                    commissions.importeIngresoRealResto!! +
                    commissions.importeIngresoEquivalenteResto!! +
                    commissions.dSum!!
            } else {
                0.0
            }

        view.showCommissionDetail(
            NumberFormatter.format(timeTotal),
            NumberFormatter.format(realEquivalent),
            NumberFormatter.format(realTotal),
            NumberFormatter.format(totalIncome),
        )
    }

    /**
     * Each sum adds the very-high-percentage amounts. The total includes both real and equivalent
     * very-high amounts, for example 80+40+10+5 = 135. The fourth figure is the income sum already
     * computed by showCommissions.
     */
    fun showAmountsWithIncome(
        commissions: Commissions,
        totalCommissions: Double,
    ) {
        val overalTotal =
            if (commissions.impComisionRealAltoPo != null) {
                commissions.impComisionRealAltoPo!! +
                    commissions.impComisionReal!! +
                    commissions.impComisionRealMuyAltoPo!!
            } else {
                0.0
            }
        val totalRealEquivalent =
            if (commissions.impComisionEquivAltoPo != null) {
                commissions.impComisionEquivAltoPo!! +
                    commissions.impComisionEquiv!! +
                    commissions.impComisionEquivMuyAltoPo!!
            } else {
                0.0
            }
        val totalRealCommission =
            if (commissions.impComisionTotalAltoPo != null) {
                commissions.impComisionTotalAltoPo!! +
                    commissions.impComisionTotal!! + commissions.impComisionRealMuyAltoPo!! +
                    commissions.impComisionEquivMuyAltoPo!!
            } else {
                0.0
            }

        view.showFixedDetail(
            NumberFormatter.format(overalTotal),
            NumberFormatter.format(totalRealEquivalent),
            NumberFormatter.format(totalRealCommission),
            NumberFormatter.format(totalCommissions),
        )
    }

    fun showCommissionsByMonth(
        month: String,
        commissions: Commissions,
        year: String,
    ) {
        // The annual table is used for "13"; any other month sends the payroll table for that
        // month.
        val commissionsList =
            if (month == "13") {
                commissions.tablaComisionesAnuales
            } else {
                commissions.tablaNominaMes
            }
        view.showVariableCommissions(commissionsList, month, year)
    }

    fun showIncomeAmounts(commissions: Commissions) {
        // The very-high total is real plus equivalent, and the credited total is real credited
        // plus equivalent credited. Each is checked on its first operand.
        val timeAndRealIncomes =
            if (commissions.impComisionRealMuyAltoPo != null) {
                commissions.impComisionRealMuyAltoPo!! +
                    commissions.impComisionEquivMuyAltoPo!!
            } else {
                0.0
            }
        val abomentRealAndEquivalentIncomes =
            if (commissions.impComisionAbonRealMuyAltoPorc != null) {
                commissions.impComisionAbonRealMuyAltoPorc!! +
                    commissions.impComisionAbonEquivalenteMuyAltoPorc!!
            } else {
                0.0
            }
        val realIncomes = NumberFormatter.format(commissions.impComisionRealMuyAltoPo)
        val equivalentIncomes = NumberFormatter.format(commissions.impComisionEquivMuyAltoPo)
        val totalIncome = NumberFormatter.format(timeAndRealIncomes)
        val abonatedIncome = NumberFormatter.format(abomentRealAndEquivalentIncomes)
        // As with the other percentages, a missing value or a null formatting result is shown as
        // an empty string.
        val percentageIncome =
            commissions.porcentajeComisionMuyAltoPo?.let {
                NumberFormatter.formatOrNull(it)
            } ?: ""

        view.showCommissionNote(
            realIncomes,
            equivalentIncomes,
            totalIncome,
            abonatedIncome,
            percentageIncome,
        )
    }
}
