/*
 * Runs a RouteSwitchAction for the given layout, media, revision and page inside the store's
 * loading wrapper.
 */
package app.ui2

internal class ActionCall(
    private val layoutId: String,
    private val mediaId: String,
    private val revision: String,
    private val pageIndex: Int
) : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(scope: CreationStore2) {
        scope.runWithLoading(RouteSwitchAction(layoutId, mediaId, revision, pageIndex, scope, null))
    }
}
