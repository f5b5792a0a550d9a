/*
 * Turns a CalraLio response tree into domain models, from the top response through each
 * store-control entry down to its global and individual book entries. Each level maps its children
 * with the next function, so the result nests the same way the response does. Null lists become
 * empty lists and null strings become empty strings, so these model fields never hold null.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.calralio.ControlAlmacenResponse
import es.valrelor.portalonce.data.api.model.calralio.LibrosGlobalResponse
import es.valrelor.portalonce.data.api.model.calralio.LibrosIndividualResponse
import es.valrelor.portalonce.data.api.model.calralio.CalraLioResponse
import es.valrelor.portalonce.domain.model.GlobalBooksModel
import es.valrelor.portalonce.domain.model.IndividualBooksModel
import es.valrelor.portalonce.domain.model.CalraLioModel
import es.valrelor.portalonce.domain.model.StoreControlModel

fun CalraLioResponse.toCalraLioModel(): CalraLioModel {
    val listStoreControl = mutableListOf<StoreControlModel>()
    // A null controlAlmacen leaves the list empty instead of failing, and the entries keep their
    // source order.
    controlAlmacen?.forEach {
        listStoreControl.add(it.toStoreControlModel())
    }
    return CalraLioModel(
        sellerCod = codVendedor ?: "",
        storeControl = listStoreControl
    )
}

fun ControlAlmacenResponse.toStoreControlModel(): StoreControlModel {
    val listGlobalBooksModel = mutableListOf<GlobalBooksModel>()
    // Global and individual book lists are filled independently, so either may be empty while the
    // other has entries.
    librosGlobal?.forEach {
        listGlobalBooksModel.add(it.toGlobalBooksModel())
    }

    val listIndividualBooksModel = mutableListOf<IndividualBooksModel>()
    librosIndividual?.forEach {
        listIndividualBooksModel.add(it.toIndividualBooksModel())
    }
    return StoreControlModel(
        description = descripcion ?: "",
        productCode = codProducto ?: "",
        totalBooks = totalLibros ?: "",
        globalBooks = listGlobalBooksModel,
        individualBooks = listIndividualBooksModel
    )
}

/**
 * A missing book count becomes 0, so an absent count and a real count of zero look the same in the
 * model.
 */
fun LibrosGlobalResponse.toGlobalBooksModel(): GlobalBooksModel =
    GlobalBooksModel(
        numberBooks = numLibros ?: 0,
        state = estado ?: ""
    )

fun LibrosIndividualResponse.toIndividualBooksModel(): IndividualBooksModel =
    IndividualBooksModel(
        numberPlay = numJuego ?: "",
        numberProduction = numProduccion ?: "",
        numberBook = numLibro ?: "",
        stateBook = situacionLibro ?: "",
        changeDate = fechaCambio ?: ""
    )
