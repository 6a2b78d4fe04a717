/*
 * Sends the current preview's revision, fingerprint and ride to the server for preparation, then
 * stores the returned preview and the request built from it.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationIssuancePrepareRequest

internal suspend fun TicketIssuanceStore.prepare(canPrepare: Boolean) {
        val preview = requireNotNull(readOnlyState.value.preview)
        // Fails before any remote call if access is denied or either prepare flag is false.
        require(!readOnlyState.value.denied && canPrepare && preview.canPrepare) { "Zkontrolujte a potvrďte termín, cenu a počet." }
        val serverPreview = remote.prepare(CreationIssuancePrepareRequest(preview.revision, preview.fingerprint, requireNotNull(preview.rideId), true))
        state.value = state.value.copy(
            busy = false, preview = serverPreview,
            request = serverPreview.toCreateRequest(),
            generationEntry = state.value.generationEntry + 1, dirty = false
        )
    }
