/*
 * Resets the scanner through BusyFlagController.resetScanner with the five state holders given at
 * construction.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/** Function reference to resetScanner, bound to the scanner's state holders. */
internal class ResetScannerAction(
    private val kind: Int,
    private val scanning: MutableState<*>,
    private val scanned: MutableState<*>,
    private val pending: MutableState<*>,
    private val torch: MutableState<*>,
    private val error: MutableState<*>,
) : Function0<Unit> {
    override fun invoke() {
        // Both branches make the same call with the same five states, so kind does not change the
        // outcome; every value other than 0 takes the else branch.
        when (kind) {
            0 -> BusyFlagController.resetScanner(
                scanning,
                scanned,
                pending,
                torch,
                error,
            )
            else -> BusyFlagController.resetScanner(
                scanning,
                scanned,
                pending,
                torch,
                error,
            )
        }
    }
}
