/*
 * Runs the store's submitRouteForm(false, false) call inside its runWithLoading wrapper.
 */
package app.ui2

internal class ActionCollector : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(res: CreationStore2) {
        res.runWithLoading { res.submitRouteForm(false, false) }
    }
}
