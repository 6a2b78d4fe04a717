/*
 * Passes a fare preview request for a ride to the API's public preview endpoint.
 */
package cz.valrator.kontrola.data

class FareRepository(private val api: M131Api) {
    suspend fun preview(rideId: Long, request: FarePreviewRequest): FareQuoteDto =
        api.publicFarePreview(rideId, request)
}
