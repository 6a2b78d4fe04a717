/*
 * Runs the owner's submitApply as one suspending step.
 */
package app.ui2

internal class EventFlowCoroutine(
    private val flow: CreationViewModel,
) {
    suspend fun run() {
        flow.submitApply()
    }
}
