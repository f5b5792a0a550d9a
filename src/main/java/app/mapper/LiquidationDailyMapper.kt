/*
 * Turns a daily liquidation report into sectioned lists of form actions and extracts the report's
 * PDF. Each private builder reads only the first element of the response data. It returns an empty
 * list when its section is absent, or when that section's product list is empty. Otherwise it
 * returns a marker action followed by that section's rows. toDaily calls every builder and stores
 * each result in its own model field. The model's field order differs from the order the builders
 * are declared in.
 */
package app.mapper

import app.domain.request.FormAction
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationDailyReportResponse
import es.valrelor.portalonce.data.api.model.liquidationreport.LiquidationReportPDFResponse
import es.valrelor.portalonce.domain.model.LiquidationDailyModel
import es.valrelor.portalonce.domain.model.LiquidationDailyPDFModel

/**
 * Returns nothing when there is no data element or no general block. Otherwise it returns Done,
 * then one header row with the liquidation date and amount.
 */
private fun buildSummaryItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.datGeneral?.let { g ->
        actions += FormAction.Done
        actions += FormAction.IndexDateAmount(R.string.liquidation_products_summary_header, g.fxLiq, g.impLiq)
    }
    return actions
}

/**
 * takeIf turns an empty list into null, so no Idle marker appears without rows. Two lottery
 * entries give Idle followed by two NameAmount rows, three actions in total.
 */
private fun buildLotteryItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.prodLoteria?.takeIf { it.isNotEmpty() }?.let { list ->
        actions += FormAction.Idle
        list.forEach { actions += FormAction.NameAmount(it.descrip, it.importe) }
    }
    return actions
}

/**
 * Active products use the Empty marker, and each row also carries its date.
 */
private fun buildActiveProductItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.prodActivos?.takeIf { it.isNotEmpty() }?.let { list ->
        actions += FormAction.Empty
        list.forEach { actions += FormAction.NameDateAmount(it.descrip, it.fecha, it.importe) }
    }
    return actions
}

/**
 * When a card payment value is present, it yields Cleared followed by a single amount row under
 * the card-payment label.
 */
private fun buildCardPaymentItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.pagoTarjeta?.let {
        actions += FormAction.Cleared
        actions += FormAction.IndexAmount(R.string.liquidation_card_pay, it)
    }
    return actions
}

/**
 * Complementary products follow the same Idle-plus-rows shape as the lottery section.
 */
private fun buildComplementaryItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.prodComplementarios?.takeIf { it.isNotEmpty() }?.let { list ->
        actions += FormAction.Idle
        list.forEach { actions += FormAction.NameAmount(it.descrip, it.importe) }
    }
    return actions
}

/**
 * Coupon products follow the same Empty-plus-dated-rows shape as active products.
 */
private fun buildCouponItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.prodCupon?.takeIf { it.isNotEmpty() }?.let { list ->
        actions += FormAction.Empty
        list.forEach { actions += FormAction.NameDateAmount(it.descrip, it.fecha, it.importe) }
    }
    return actions
}

/**
 * The seller balance supplies both the row's literal and its amount, after an Initial marker.
 */
private fun buildBalanceItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.saldoVendr?.let {
        actions += FormAction.Initial
        actions += FormAction.NameRemoved(it.literal, it.importe)
    }
    return actions
}

/**
 * The account deposit uses the same Initial marker as the balance, with a fixed label instead of a
 * literal.
 */
private fun buildDepositItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.impIngrCta?.let {
        actions += FormAction.Initial
        actions += FormAction.IndexRemoved(R.string.liquidation_deposit, it)
    }
    return actions
}

/**
 * Prize payments reuse the Cleared marker and amount row shape of card payments.
 */
private fun buildPrizePaymentItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.pagoPremios?.let {
        actions += FormAction.Cleared
        actions += FormAction.IndexAmount(R.string.liquidation_prizes_pay, it)
    }
    return actions
}

/**
 * The withdrawal section starts with a Reset marker and has a single row.
 */
private fun buildWithdrawalItems(response: LiquidationDailyReportResponse): List<FormAction> {
    val actions = mutableListOf<FormAction>()
    response.data.firstOrNull()?.impTwypRetirada?.let {
        actions += FormAction.Reset
        actions += FormAction.IndexAmountRemoved(
            R.string.virtualOffice_liquidation_report_header_list_amount,
            it,
            response.data.firstOrNull()?.impTwypRetirada ?: ""
        )
    }
    return actions
}

/**
 * The response's lottery section fills productsInstant, and the seller balance fills
 * productsCredit.
 */
fun LiquidationDailyReportResponse.toDaily() = LiquidationDailyModel(
    generalData = buildSummaryItems(this),
    productsCoupon = buildCouponItems(this),
    productsActives = buildActiveProductItems(this),
    productsInstant = buildLotteryItems(this),
    productsComplementary = buildComplementaryItems(this),
    productsPrizes = buildPrizePaymentItems(this),
    productsCards = buildCardPaymentItems(this),
    productsTwyp = buildWithdrawalItems(this),
    productsCredit = buildBalanceItems(this),
    productsDeposit = buildDepositItems(this)
)

/**
 * Requires at least one data element, because indexing an empty list throws. Only the first
 * element's PDF is used.
 */
fun LiquidationReportPDFResponse.toDailyPDF() = LiquidationDailyPDFModel(
    data[0].pdfLiquidacionDiaria,
    error?.let { it.toErrorModel() }
)
