/*
 * Builds a JSON "block" action for the selected seats on one ride segment and passes it to the
 * segment allocation screen's submit routine. When invoked, it reads the reason, the selected seat
 * keys and an optional expiry from Compose states captured at construction, and it places a single
 * plan inside a "plans" array. The submit call receives the same loading, status, message, result,
 * error and conflict states along with the listener. A malformed expiry stops the request before
 * it is submitted and writes a format message to the error state instead.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import cz.valrator.kontrola.data.SegmentAllocationContextDto;
import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentPathDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Iterator;

/**
 * All values are captured once at construction; only the state objects are read again at invoke
 * time, so later edits to reason, seats or expiry are picked up.
 */
public final class BlockSeatsRequest implements Function0 {
   public final MutableState reasonState;
   public final long rideId;
   public final SegmentPathDto path;
   public final SegmentAllocationContextDto allocationContext;
   public final MutableState selectedSeats;
   public final MutableState expiresAtState;
   public final SegmentAllocationRemote remote;
   public final String segmentId;
   public final CoroutineScope scope;
   public final MutableState conflictState;
   public final MutableState ridesState;
   public final String note;
   public final String contact;
   public final MutableState statusState;
   public final MutableState messageState;
   public final MutableState loadingState;
   public final MutableState resultState;
   public final MutableState errorState;
   public final Function2 listener;

   public BlockSeatsRequest(MutableState reasonState, long rideId, SegmentPathDto path, SegmentAllocationContextDto allocationContext, MutableState selectedSeats, MutableState expiresAtState, SegmentAllocationRemote remote, String segmentId, CoroutineScope scope, MutableState conflictState, MutableState ridesState, String note, String contact, MutableState statusState, MutableState messageState, MutableState loadingState, MutableState resultState, MutableState errorState, Function2 listener) {
      this.reasonState = reasonState;
      this.rideId = rideId;
      this.path = path;
      this.allocationContext = allocationContext;
      this.selectedSeats = selectedSeats;
      this.expiresAtState = expiresAtState;
      this.remote = remote;
      this.segmentId = segmentId;
      this.scope = scope;
      this.conflictState = conflictState;
      this.ridesState = ridesState;
      this.note = note;
      this.contact = contact;
      this.statusState = statusState;
      this.messageState = messageState;
      this.loadingState = loadingState;
      this.resultState = resultState;
      this.errorState = errorState;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      State expiresAt = this.expiresAtState;
      SegmentAllocationRemote remote = this.remote;
      String segmentId = this.segmentId;
      CoroutineScope scope = this.scope;
      MutableState conflict = this.conflictState;
      MutableState rides = this.ridesState;
      String note = this.note;
      String contact = this.contact;
      MutableState status = this.statusState;
      MutableState message = this.messageState;
      MutableState loading = this.loadingState;
      MutableState result = this.resultState;
      MutableState error = this.errorState;
      Function2 listener = this.listener;
      // newActionRequest supplies the base object for the "block" action; the reason and the plans
      // are then added to it.
      JsonObject request = SegmentAllocationScreen.newActionRequest("block");
      // The reason state is cast to String; Gson stores a null value as a JSON null instead of
      // omitting the field.
      request.addProperty("reason", (String)this.reasonState.getValue());
      // Exactly one plan is sent, covering this ride between the path's from-visit and to-visit.
      JsonArray plans = new JsonArray();
      JsonObject plan = new JsonObject();
      plan.addProperty("ride_id", this.rideId);
      plan.addProperty("from_visit_id", this.path.getFromVisitId());
      plan.addProperty("to_visit_id", this.path.getToVisitId());
      // The acceptance epoch comes from the context's current availability and travels with the
      // plan.
      plan.addProperty("acceptance_epoch", this.allocationContext.getAvailability().getAcceptanceEpoch());
      JsonArray seatKeys = new JsonArray();

      String seatKey;
      // Each selected key is copied in the collection's iteration order; an empty selection still
      // yields an empty seat_keys array, not a missing field.
      for(Iterator iterator = ((Iterable)this.selectedSeats.getValue()).iterator(); iterator.hasNext(); seatKeys.add(seatKey)) {
         seatKey = (String)iterator.next();
      }

      plan.add("seat_keys", seatKeys);
      plans.add(plan);
      request.add("plans", plans);

      // Parsing happens before submitting inside the same try, so a bad expiry skips the submit
      // entirely.
      try {
         // An expiry is only sent when one was entered; it is interpreted in Prague local time.
         if (!kotlin.text.StringsKt.isBlank((String)expiresAt.getValue())) {
            // The offset is taken for that instant in the zone, so the same wall-clock time gets
            // +01:00 in winter and +02:00 in summer; input without the T separator throws a
            // DateTimeParseException, which is a DateTimeException.
            request.addProperty("expires_at", LocalDateTime.parse((String)expiresAt.getValue()).atZone(ZoneId.of("Europe/Prague")).toOffsetDateTime().toString());
         }

         SegmentAllocationScreen.submitRequest(remote, segmentId, scope, conflict, rides, note, contact, this.rideId, status, message, loading, result, this.selectedSeats, error, listener, request);
      } catch (DateTimeException e) {
         // The message names the expected YYYY-MM-DDTHH:MM form; no other state is changed on this
         // path.
         error.setValue("Lh\u016ftu zadejte jako datum a \u010das YYYY-MM-DDTHH:MM.");
      }

      // Unit is returned whether or not the request was submitted.
      return Unit.INSTANCE;
   }
}
