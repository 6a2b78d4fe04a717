/*
 * Validates the seat choices held as JSON text in targetState for every availability entry of the
 * quote, turns each entry into a selection object, and submits a "prepare" operation through
 * submitSegmentExchange together with the states that call updates. busyState brackets the whole
 * run: true before the try, false in finally. Any Exception other than cancellation, including
 * failed seat validation and a missing fare payload, is passed to showSegmentExchangeError.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SegmentExchangeQuoteDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlin.coroutines.cancellation.CancellationException

internal class SegmentExchangeQuoteTask(
    private val quote: SegmentExchangeQuoteDto,
    private val busyState: MutableState<Boolean>,
    private val targetState: MutableState<String>,
    private val context: SegmentExchangeContextDto,
    private val rideState: MutableState<Long>,
    private val reasonState: MutableState<String>,
    private val payloadState: MutableState<JsonObject?>,
    private val remote: SegmentExchangeRemote,
    private val fromSegment: String,
    private val toSegment: String,
    private val remark: String,
    private val proof: SegmentMoneyProof,
    private val fareState: MutableState<JsonObject?>,
    private val ridePayloadState: MutableState<JsonObject?>,
    private val quoteState: MutableState<SegmentExchangeQuoteDto?>,
    private val lineState: MutableState<String?>,
    private val seatState: MutableState<String?>,
    private val priceState: MutableState<String>,
    private val extraState: MutableState<JsonObject>,
    private val errorState: MutableState<String?>,
    private val errorHandler: (MutableState<String?>, Throwable, String) -> Unit
) {
    suspend fun run() {
        // Set before the try so the finally block resets it on every path.
        busyState.value = true
        try {
            val selection = JsonObject()
            // targetState is parsed again for each entry; a key with no object yields an empty
            // object, which then fails the check below whenever a line requires a seat.
            quote.availability.forEach { (key, route) ->
                val seats = parseJsonObject(targetState.value).getAsJsonObject(key) ?: JsonObject()
                // Every line that needs seats must have one seat id (a JSON string) per passenger
                quote.quote.lines.filter { it.requiresSeat }.forEach { line ->
                    val values = seats.getAsJsonArray(line.selectionKey)
                    // For a line with quantity 2, ["A1","A2"] passes, while ["A1"], an array
                    // holding a number, or a missing array fails; the same seat-requiring lines
                    // are checked under every availability key.
                    if (values == null || values.size() != line.quantity ||
                        values.any { !(it.isJsonPrimitive && it.asJsonPrimitive.isString) }
                    ) {
                        // Caught below, so this message reaches the error display and nothing is
                        // submitted.
                        throw IllegalArgumentException(
                            "Vyberte každému sedícímu cestujícímu místo v obou směrech."
                        )
                    }
                }
                // Each entry records the chosen ride, the from and to visit ids, the acceptance
                // epoch and the validated seats, under the same key as in availability.
                selection.add(key, JsonObject().apply {
                    addProperty("ride_id", route.rideId)
                    addProperty("from_visit_id", route.path.fromVisitId)
                    addProperty("to_visit_id", route.path.toVisitId)
                    addProperty("acceptance_epoch", route.acceptanceEpoch)
                    add("seats", seats)
                })
            }
            // payloadState is handed over as pendingKeyMaterialState and is also read into
            // fare_payload below.
            submitSegmentExchange(
                remote = remote,
                fromSegment = fromSegment,
                toSegment = toSegment,
                remark = remark,
                proof = proof,
                fareState = fareState,
                rideIdState = rideState,
                ridePayloadState = ridePayloadState,
                quoteState = quoteState,
                pendingKeyMaterialState = payloadState,
                lineState = lineState,
                seatState = seatState,
                priceState = priceState,
                extraState = extraState,
                targetState = targetState,
                errorState = errorState,
                payload = createOperation("prepare").apply {
                    addProperty("target_ride_id", rideState.value)
                    addProperty("expected_version", context.source.version)
                    addProperty("reason", reasonState.value)
                    // requireNotNull throws IllegalArgumentException when no fare payload is held;
                    // the payload is built before submitSegmentExchange runs, so no request is
                    // made in that case.
                    add("fare_payload", requireNotNull(payloadState.value))
                    add("selection", selection)
                }
            )
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            // Every other Exception is routed to the shared error display.
            showSegmentExchangeError(errorHandler, errorState, error)
        } finally {
            // Clears the busy flag after success, error or cancellation alike.
            busyState.value = false
        }
    }
}
