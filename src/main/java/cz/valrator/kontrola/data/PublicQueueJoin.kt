/*
 * Bundles a public queue-join request: contact fields, place count and consent, plus quantities,
 * fare payload and boarding key, which default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicQueueJoin(
    @b_2("request_token")
    val requestToken: String,
    val surname: String,
    val email: String,
    val phone: String,
    val note: String,
    val places: Int,
    @b_2("privacy_consent")
    val privacyConsent: Boolean,
    val quantities: Map<String, Int>? = null,
    @b_2("fare_payload")
    val farePayload: FarePreviewRequest? = null,
    @b_2("boarding_key")
    val boardingKey: String? = null,
)
