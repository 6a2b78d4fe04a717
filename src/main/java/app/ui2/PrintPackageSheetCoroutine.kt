/*
 * Suspending block that prints a package sheet through the repository, using the sheet id held in
 * sheetIdState and this package's id.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductPackageDto

class PrintPackageSheetCoroutine(
    private val application: M131Application,
    private val packageDto: TicketProductPackageDto,
    private val sheetIdState: MutableState<String?>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = application.repository
        // The state is read when the coroutine runs, and a null sheet id throws
        // IllegalArgumentException.
        val value = requireNotNull(sheetIdState.value)
        return repository.ticketPackagePrintSheet(
            value,
            packageDto.id,
        )
    }
}
