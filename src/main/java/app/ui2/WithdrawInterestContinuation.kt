/*
 * After the repository withdraws the item by id, the returned status is copied onto the matching
 * entry of the loaded requests, and the other entries keep their order. Success clears
 * messageState and sets successState, failure writes a message to infoState, and busyState is
 * reset in every case.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicRequestsDto

// Withdraws a public interest and replaces its entry in the loaded list.
internal suspend fun withdrawInterest(
    app: M131Application,
    item: PublicInterestSummaryDto,
    payload: MutableState<PublicRequestsDto>,
    messageState: MutableState<String?>,
    successState: MutableState<String?>,
    infoState: MutableState<String?>,
    busyState: MutableState<Boolean>
) {
    try {
        val withdrawn = app.getRepository().withdrawPublicInterest(item.id)
        val current = payload.value
        val interests = current.interests
        val replaced = ArrayList<PublicInterestSummaryDto>()
        for (entry in interests) {
            var value: PublicInterestSummaryDto = entry
            // Entries are matched on the id the server returned, not on item.id.
            if (entry.id == withdrawn.id) {
                // canWithdraw is set to false whatever the server sent.
                value = entry.copy(status = withdrawn.status, statusLabel = withdrawn.statusLabel, canWithdraw = false)
            }
            replaced.add(value)
        }
        // The rebuilt list goes in as copy's first argument and the other payload fields are kept,
        // so the new state value is what observers see.
        payload.value = current.copy(replaced)
        messageState.value = null
        successState.value = "Poptávka byla stažena."
    } catch (exception: Exception) {
        infoState.value = BookingScreenUtils.extractErrorMessage(exception, "Poptávku se nepodařilo stáhnout.", null)
    } finally {
        BookingScreenUtils.writeFlag(busyState, false)
    }
}
