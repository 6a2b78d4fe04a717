/*
 * Runs an ActionBlock built on the given host through that host's runWithLoading.
 */
package app.ui2

internal class CoroutineRunner {
    suspend operator fun invoke(host: ActionHost) {
        host.runWithLoading(ActionBlock(host))
    }
}
