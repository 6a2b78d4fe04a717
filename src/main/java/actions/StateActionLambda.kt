package actions

/**
 * The confirm and submit clicks of the workshop dialogs (WorkshopComposable), written from their callers:
 * kind 5 hands the two states' values to the two-argument [callback]; kind 15 clears the error and hands
 * the trimmed text to the one-argument [callback]. [busy] is the dialog's third state, read by the button.
 */
class StateActionLambda(
    private val callback: Any,
    private val first: v0.V_2<*>,
    private val second: v0.V_2<*>,
    private val busy: v0.V_2<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 5) {
            (callback as (Any?, Any?) -> Any?)(first.value, second.value)
        } else {
            (second as v0.V_2<Any?>).value = null
            (callback as (Any?) -> Any?)((first.value as String).trim())
        }
    }
}
