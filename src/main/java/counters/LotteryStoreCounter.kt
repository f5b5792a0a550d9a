/*
 * Sums the store rows of a CalraLioModel into product and per-state book totals for display.
 */
package counters

import es.valrelor.portalonce.domain.model.CalraLioModel

/**
 * Totals of the lottery store control summed over every store: the books of each product, and the
 * global books by state (the same state names the store rows show).
 */
object LotteryStoreCounter {

    // totalBooks is kept as a string; a value that is not a whole number counts as 0.
    fun products(model: CalraLioModel): Int = model.storeControl.sumOf { it.totalBooks.toIntOrNull() ?: 0 }

    fun removed(model: CalraLioModel): Int = booksInState(model, "RETIRADO")

    fun confirmed(model: CalraLioModel): Int = booksInState(model, "CONFIRMADO")

    fun activated(model: CalraLioModel): Int = booksInState(model, "ACTIVADO")

    fun sold(model: CalraLioModel): Int = booksInState(model, "VENDIDO")

    /**
     * Matches the state string exactly, case included; a store with VENDIDO rows of 3 and 2 and an
     * ACTIVADO row of 1 adds 5 to sold and 1 to activated.
     */
    private fun booksInState(model: CalraLioModel, state: String): Int =
        model.storeControl.sumOf { store -> store.globalBooks.filter { it.state == state }.sumOf { it.numberBooks } }
}
