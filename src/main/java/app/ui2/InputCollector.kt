/*
 * Suspends the caller until the host's collectInput call returns.
 */
package app.ui2

internal suspend fun InputCollector(input: ActionHost) {
    input.collectInput()
}
