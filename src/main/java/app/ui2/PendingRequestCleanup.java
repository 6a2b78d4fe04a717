/*
 * Cleans up after a queued booking request. When run, it removes one request id from a shared map
 * of pending bookings, clears the error state and publishes a fixed status message.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingRequestCleanup implements Function0 {
    public final Map $pendingBookings;
    public final long $requestId;
    public final MutableState $bookingError;
    public final MutableState $bookingStatus;

    public PendingRequestCleanup(Map pendingBookings, long requestId, MutableState bookingError, MutableState bookingStatus) {
        this.$pendingBookings = pendingBookings;
        this.$requestId = requestId;
        this.$bookingError = bookingError;
        this.$bookingStatus = bookingStatus;
    }

    @Override
    public final Object invoke() {
        // The long is boxed to a Long so that the lookup matches map keys stored as Long. If the
        // id is not in the map, remove does nothing and both states are still updated.
        Long requestKey = this.$requestId;
        // The map is changed in place, so every holder of the same map sees the removal.
        this.$pendingBookings.remove(requestKey);
        this.$bookingError.setValue(null);
        this.$bookingStatus.setValue("Cel\u00fd po\u017eadavek byl za\u0159azen do fronty. Konkr\u00e9tn\u00ed nab\u00eddku cest, ceny a sedadel potvrd\u00edte samostatn\u011b.");
        return Unit.INSTANCE;
    }
}
