/*
 * Calls the stored suspending delegate with the ApiClient's stateHolder.
 */
package app.ui2

class ForwardingAction(private val delegate: suspend (CreationStateHolder) -> Unit, private val context: ApiClient) {
    suspend operator fun invoke() {
        delegate(context.stateHolder)
    }
}
