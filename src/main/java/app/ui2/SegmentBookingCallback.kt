/*
 * Handles a finished segment booking. It casts the result to a booking status, removes the segment
 * from the pending map, and passes the captured state to BookingScreenUtils.handleBookingSuccess.
 * Because the class is a Function1 over Any?, it fits where a generic callback is expected, and it
 * always returns Unit.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import kotlinx.coroutines.CoroutineScope

class SegmentBookingCallback(
    private val pendingBookings: MutableMap<Long, Any?>,
    private val segmentId: Long,
    private val confirmedFlag: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    private val stateF: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val application: M131Application,
    private val stateH: MutableState<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(booking: Any?): Any? {
        // Any other argument type throws ClassCastException before the pending entry is removed.
        val confirmed = booking as SegmentBookingStatusDto
        // The pending entry is gone before the success handler runs. If the key is absent, remove
        // does nothing.
        pendingBookings.remove(segmentId)
        BookingScreenUtils.handleBookingSuccess(
            confirmedFlag,
            scope,
            context,
            stateB,
            stateC,
            stateD,
            stateE,
            stateF,
            stateG,
            application,
            stateH,
            confirmed,
        )
        return Unit
    }
}
