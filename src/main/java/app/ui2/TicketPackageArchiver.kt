/*
 * Wraps a package-archive call as a suspend function object: invoking it archives packageDto under
 * the id currently held in packageIdState, which must not be null.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductPackageDto
import v0.MutableState

private class TicketPackageArchiver(
    private val application: M131Application,
    private val packageDto: TicketProductPackageDto,
    private val packageIdState: MutableState<String?>,
) : suspend () -> okhttp3.ResponseBody {
    override suspend fun invoke() = archive()

    suspend fun archive() =
        application.repository.ticketPackageArchive(requireNotNull(packageIdState.value), packageDto.id)
}
