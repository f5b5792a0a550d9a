/*
 * Turns express-order API responses into domain models: instant and consumable product catalogues,
 * order validation with the current order, and order history. Each top-level mapper converts its
 * error through toErrorModel and passes every list element to a per-item mapper further down, so a
 * change to an item mapper reaches every response that embeds it. Missing strings become "",
 * missing quantities 0 and missing lists empty lists, while error, orderInfo and the flags pass on
 * as they come.
 */
package app.mapper

import app.domain.request.ExpressOrderInfo
import es.valrelor.portalonce.data.api.model.expressorder.ConsumableProductDataResponse
import es.valrelor.portalonce.data.api.model.expressorder.ConsumableProductResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderHistoryResponse
import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderValidateResponse
import es.valrelor.portalonce.data.api.model.expressorder.InstantProductDataResponse
import es.valrelor.portalonce.data.api.model.expressorder.InstantProductResponse
import es.valrelor.portalonce.data.api.model.expressorder.ItemDetailHistoryResponse
import es.valrelor.portalonce.data.api.model.expressorder.ItemListHistoryResponse
import es.valrelor.portalonce.data.api.model.expressorder.ListConsumableOrderResponse
import es.valrelor.portalonce.data.api.model.expressorder.ListInstantOrderResponse
import es.valrelor.portalonce.data.api.model.expressorder.OrderInfoExpressResponse
import es.valrelor.portalonce.domain.model.ExpressOrderHistoryModel
import es.valrelor.portalonce.domain.model.OrderHistoryModel
import es.valrelor.portalonce.domain.model.ProductConsumableExpressModel
import es.valrelor.portalonce.domain.model.ProductConsumableListModel
import es.valrelor.portalonce.domain.model.ProductHistoryModel
import es.valrelor.portalonce.domain.model.ProductInstantExpressModel
import es.valrelor.portalonce.domain.model.ProductInstantListModel
import es.valrelor.portalonce.domain.model.ValidateExpressOrderModel

/**
 * Null or "" gives "0" and any other text is returned unchanged, so " " stays " "; only the
 * instant catalogue counts use it.
 */
private fun String?.zeroIfEmpty(): String = if (isNullOrEmpty()) "0" else this!!

/**
 * Used by toValidateExpressOrderModel; isPending takes currentOrder as is, a null error stays
 * null, and order lines go through the from-order item mappers, not the catalogue ones.
 */
fun OrderInfoExpressResponse.toOrderInfoModel(): ExpressOrderInfo {
    return ExpressOrderInfo(
        uniqueCode = codUnico ?: "",
        minAmount = importMin ?: "",
        maxAmount = importMax ?: "",
        date = dateOrder ?: "",
        time = timeOrder ?: "",
        isPending = currentOrder,
        error = error?.toErrorModel(),
        instants = instantList?.map { it.toProductInstantFromOrder() }?.toList() ?: mutableListOf(),
        consumables = consumableList?.map { it.toProductConsumableFromOrder() }?.toList() ?: mutableListOf()
    )
}

/**
 * Unlike the list, error and dataHistory are dereferenced directly, so only a null listHistory is
 * turned into an empty list.
 */
fun ExpressOrderHistoryResponse.toExpressOrderHistoryModel(): ExpressOrderHistoryModel {
    return ExpressOrderHistoryModel(
        error = error.toErrorModel(),
        listHistory = dataHistory.listHistory?.map { it.toOrderHistoryModel() }?.toMutableList() ?: mutableListOf()
    )
}

fun ItemListHistoryResponse.toOrderHistoryModel(): OrderHistoryModel {
    return OrderHistoryModel(
        uniqueCode = uniqueCode ?: "",
        dateOrder = dateOrder ?: "",
        idOrder = idOrder ?: "",
        status = status ?: "",
        totalOrder = totalOrder ?: "",
        products = detailItems?.map { it.toProductHistoryModel() }?.toList() ?: mutableListOf()
    )
}

/**
 * Catalogue entry for a consumable; a null quantity becomes 0, while a present one is converted
 * with toInt.
 */
fun ConsumableProductDataResponse.toProductConsumable(): ProductConsumableExpressModel.ProductConsumable {
    return ProductConsumableExpressModel.ProductConsumable(
        productCode = productCode ?: "",
        product = product ?: "",
        quantity = quantity?.toInt() ?: 0
    )
}

/**
 * Builds the same ProductConsumable as toProductConsumable, but from a consumable line of an
 * existing order.
 */
fun ListConsumableOrderResponse.toProductConsumableFromOrder(): ProductConsumableExpressModel.ProductConsumable {
    return ProductConsumableExpressModel.ProductConsumable(
        productCode = productCode ?: "",
        product = product ?: "",
        quantity = quantity?.toInt() ?: 0
    )
}

/**
 * The consumable catalogue is read from the listInstantProduct field of dataConsumableProduct; a
 * null list gives an empty product list.
 */
fun ConsumableProductResponse.toProductConsumableListModel(): ProductConsumableListModel {
    return ProductConsumableListModel(
        error = error.toErrorModel(),
        productList = dataConsumableProduct.listInstantProduct?.map { it.toProductConsumable() }?.toList() ?: mutableListOf()
    )
}

/**
 * quantity stays text here, defaulting to "", unlike the integer quantities of the catalogue
 * mappers.
 */
fun ItemDetailHistoryResponse.toProductHistoryModel(): ProductHistoryModel {
    return ProductHistoryModel(
        product = product ?: "",
        typeProduct = typeProduct ?: "",
        quantity = quantity ?: ""
    )
}

/**
 * The lock and sell flags are read as properties, while the max, pending and received counts pass
 * through zeroIfEmpty, so a missing count shows as "0".
 */
fun InstantProductDataResponse.toProductInstant(): ProductInstantExpressModel.ProductInstant {
    return ProductInstantExpressModel.ProductInstant(
        productCode = productCode ?: "",
        product = product ?: "",
        quantity = quantity?.toInt() ?: 0,
        import = import ?: "",
        isLocked = isLockedBoolean,
        isObligatorySell = isObligatorySellBoolean,
        isVoluntarySell = isVoluntarySellBoolean,
        isUnauthorized = isUnauthorized,
        maxQuantityOrder = maxQuantityOrder.zeroIfEmpty(),
        quantityPending = quantityPending.zeroIfEmpty(),
        quantityReceived = quantityReceived.zeroIfEmpty()
    )
}

/**
 * Same model as toProductInstant, but the flags come from function calls and a missing max,
 * pending or received count becomes "" instead of "0", so readers of these counts must handle
 * both.
 */
fun ListInstantOrderResponse.toProductInstantFromOrder(): ProductInstantExpressModel.ProductInstant {
    return ProductInstantExpressModel.ProductInstant(
        productCode = productCode ?: "",
        product = product ?: "",
        quantity = quantity?.toInt() ?: 0,
        import = import ?: "",
        isLocked = isLockedBoolean(),
        isObligatorySell = isObligatorySellBoolean(),
        isVoluntarySell = isVoluntarySellBoolean(),
        isUnauthorized = isUnauthorized(),
        maxQuantityOrder = maxQuantityOrder ?: "",
        quantityPending = quantityPending ?: "",
        quantityReceived = quantityReceived ?: ""
    )
}

fun InstantProductResponse.toProductInstantListModel(): ProductInstantListModel {
    return ProductInstantListModel(
        error = error.toErrorModel(),
        productList = dataInstantProduct.listInstantProduct?.map { it.toProductInstant() }?.toList() ?: mutableListOf()
    )
}

/**
 * A null orderInfo stays null, so the model may carry only the error; otherwise it holds the order
 * built by toOrderInfoModel.
 */
fun ExpressOrderValidateResponse.toValidateExpressOrderModel(): ValidateExpressOrderModel {
    return ValidateExpressOrderModel(
        error = error.toErrorModel(),
        orderInfo = dataOrder.orderInfo?.toOrderInfoModel()
    )
}
