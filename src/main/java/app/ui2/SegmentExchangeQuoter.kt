/*
 * Prices a segment exchange. quote() turns each passenger category and quantity into a fare line.
 * A line pairs a priced route cell, chosen from the catalog, with a fixed return offer when the
 * trip is a return. The lines are wrapped in a journey payload together with the ride, the catalog
 * identifiers and the stops. The payload is sent through remote.quote, and the answer is published
 * into the quote and fare state holders. The loading flag brackets the whole call, and ordinary
 * failures go to reportError instead of propagating.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SegmentExchangeQuoteDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import kotlin.coroutines.cancellation.CancellationException

internal class SegmentExchangeQuoter(
    private val quantities: LinkedHashMap<String, Int>,
    private val remote: SegmentExchangeRemote,
    private val sessionToken: String,
    private val label: String,
    private val clientId: String,
    private val loading: MutableState<Boolean>,
    private val dto: SegmentExchangeContextDto,
    private val fromVisitId: MutableState<String?>,
    private val toVisitId: MutableState<String?>,
    private val seatCategoryMap: MutableState<String>,
    private val isReturn: Boolean,
    private val returnCategoryMap: MutableState<String>,
    private val rideId: MutableState<Long>,
    private val quoteResult: MutableState<SegmentExchangeQuoteDto?>,
    private val fareLinesResult: MutableState<JsonObject?>,
    private val payloadResult: MutableState<String>,
    private val errorHandler: (Any?, Any?, Any?) -> Unit,
    private val error: MutableState<String?>,
) {
    suspend fun quote() {
        loading.value = true
            try {
                val lines = JsonArray()
                // LinkedHashMap iterates in insertion order, so fare_lines follow the order in
                // which categories were added. Every entry yields a line, including quantity 0. An
                // empty map still sends an empty fare_lines array.
                quantities.forEach { (categoryId, quantity) ->
                    val cells = dto.catalog.prices.filter { cell ->
                        cell.categoryId == categoryId &&
                            cell.fromId == fromVisitId.value &&
                            cell.toId == toVisitId.value &&
                            cell.saleStatus in setOf("manual", "computed")
                    }
                    // The seat choice map is JSON text keyed by category id. A category missing
                    // from it gives null here.
                    val selectedSeat = parseJsonObject(seatCategoryMap.value).get(categoryId)?.asString
                    // This prefers the cell whose seat category was chosen and falls back to the
                    // first matching cell. With cells for seats "A" and "B" and a map of
                    // {"adult":"B"}, adult gets B, and a category absent from the map gets A.
                    val cell = cells.firstOrNull { it.seatCategoryId == selectedSeat } ?: cells.firstOrNull()
                    ?: error("Pro cestujícího chybí nabízená cesta a třída.")
                    val line = JsonObject().apply {
                        addProperty("category_id", categoryId)
                        addProperty("quantity", quantity)
                        addProperty("seat_category_id", cell.seatCategoryId)
                        addProperty("product", if (isReturn) "return" else "single")
                        if (isReturn) {
                            // Only priced return products whose outbound cell is the cell just
                            // chosen qualify.
                            val candidates = dto.catalog.returnProducts.filter {
                                it.priceCzk != null && it.outboundCellKey == cell.key
                            }
                            val selectedCandidate =
                                candidates.firstOrNull {
                                    // The chosen return offer comes from returnCategoryMap by
                                    // category. Without a match, the first candidate is used.
                                    it.key == parseJsonObject(returnCategoryMap.value).get(categoryId)?.asString
                                }
                                    ?: candidates.firstOrNull()
                            // With no candidate, this throws IllegalStateException, which is
                            // reported like the missing-cell case.
                            checkNotNull(selectedCandidate) { "Chybí odpovídající pevný návrat." }
                            addProperty("return_offer_key", selectedCandidate.key)
                            // first() throws NoSuchElementException when returnRideIds is empty,
                            // and that is also caught below.
                            addProperty("return_ride_id", selectedCandidate.returnRideIds.first())
                        }
                    }
                    lines.add(line)
                }
                // The journey payload ties the lines to the current ride, catalog configuration,
                // route fingerprint, channel and chosen stops.
                val fare = JsonObject().apply {
                    addProperty("schema", "M131SegmentJourneyV1")
                    addProperty("ride_id", rideId.value)
                    addProperty("configuration_version", dto.catalog.configurationVersion)
                    addProperty("route_fingerprint", dto.catalog.routeFingerprint)
                    addProperty("channel", dto.catalog.channel)
                    addProperty("from_visit_id", fromVisitId.value)
                    addProperty("to_visit_id", toVisitId.value)
                    add("fare_lines", lines)
                }
                val request = createOperation("quote")
                // a quote request carries no operation id
                request.remove("operation_id")
                request.addProperty("target_ride_id", rideId.value)
                request.add("fare_payload", fare)
                val q = remote.quote(
                    sessionToken,
                    label,
                    clientId,
                    request,
                )
                // Results are written only after a successful call. On failure the previous quote
                // and fare stay in place.
                quoteResult.value = q
                fareLinesResult.value = fare
                payloadResult.value = "{}"
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (c: Exception) {
                reportError(errorHandler, error, c)
            } finally {
                // Loading is reset on every exit path, including cancellation and reported errors.
                loading.value = false
            }
    }
}
