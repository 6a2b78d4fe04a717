/*
 * Suspends on producer(context), then hands the produced value to action.
 */
package app.ui2

class ChainedSuspendCoroutine(
    private val action: (Any?) -> Unit,
    private val producer: suspend ((Any?) -> Any?),
    private val context: Any?,
) { 
        suspend operator fun invoke() {
            action(producer(context))
        }
}
