/*
 * Sealed set of form events, so a when over it can be exhaustive: six payload-free singletons,
 * plus classes carrying a name or index with date, amount or removed amount strings.
 */
package app.domain.request

sealed class FormAction {
    object Empty : FormAction()
    object Cleared : FormAction()
    object Initial : FormAction()
    object Idle : FormAction()
    object Done : FormAction()
    object Reset : FormAction()

    class NameAmount(val name: String, val amount: String) : FormAction()

    class NameDateAmount(val name: String, val date: String, val amount: String) : FormAction()
    class IndexDateAmount(val index: Int, val date: String, val amount: String) : FormAction()

    /**
     * Carries both the current amount and the amount removed for one index.
     */
    class IndexAmountRemoved(val index: Int, val amount: String,val amountRemoved:String) : FormAction()

    class NameRemoved(val name: String, val amountRemoved:String) : FormAction()

    class IndexRemoved(val index: Int, val amountRemoved:String) : FormAction()
    class IndexAmount(val index: Int, val amount: String) : FormAction()
}
