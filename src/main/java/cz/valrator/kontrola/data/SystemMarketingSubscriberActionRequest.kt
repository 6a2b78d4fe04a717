/*
 * Wraps the single action string sent in a subscriber action request.
 */
package cz.valrator.kontrola.data

data class SystemMarketingSubscriberActionRequest(
    val action: String,
)
