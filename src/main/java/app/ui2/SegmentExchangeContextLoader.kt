package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentExchangeFailure
import cz.valrator.kontrola.data.SegmentExchangeRemote

/**
 * Loads the segment exchange context of the booking and shows it: the context, the target ride id
 * it resolved to, and the error cleared. A new context voids what was picked and quoted for the
 * previous one, so the states between are reset (text to empty, anything else to null).
 */
internal suspend fun exchange(
    remote: SegmentExchangeRemote,
    organizationId: String,
    eventId: String,
    bookingId: String,
    contextState: MutableState<*>,
    targetRideState: MutableState<*>,
    thirdState: MutableState<*>,
    fourthState: MutableState<*>,
    fifthState: MutableState<*>,
    sixthState: MutableState<*>,
    seventhState: MutableState<*>,
    eighthState: MutableState<*>,
    ninthState: MutableState<*>,
    tenthState: MutableState<*>,
    errorState: MutableState<*>,
    targetRideId: Long? = null,
) {
    val context = remote.context(organizationId, eventId, bookingId, targetRideId)
    contextState.set(context)
    targetRideState.set(context.targetRideId.toString())
    listOf(thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState)
        .forEach { it.set(if (it.value is String) "" else null) }
    errorState.set(null)
}

/**
 * Shows the failure's message in the error state and hands code, message and exception to the
 * callback; the code is empty for failures that are not a classified exchange failure.
 */
internal fun reportError(onFailure: (String, String, Exception) -> Any?, errorState: MutableState<*>, exception: Exception) {
    val message = errorMessage(exception)
    errorState.set(message)
    onFailure((exception as? SegmentExchangeFailure)?.code.orEmpty(), message, exception)
}
