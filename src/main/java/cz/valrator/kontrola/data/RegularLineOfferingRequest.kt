package cz.valrator.kontrola.data

/**
 * A regular line's public offering as RegularLinesScreen's presentation form sends it (PATCH
 * …/regular-lines/{l}/, through RegularLineRepository.updatePresentation as its [fields]).
 */
data class RegularLineOfferingRequest(
    val title: String,
    val routeId: String,
    val summary: String,
    val description: String,
    val experienceProgram: String,
    val practicalInfo: String,
    val contactEmail: String,
    val contactPhone: String,
    val marketingSmsText: String,
    val publishFrom: String,
    val publishUntil: String?,
    val familyFriendly: Boolean,
    val refreshmentsAvailable: Boolean,
    val eveningRide: Boolean,
    val wheelchairAccessible: Boolean,
    val bicycleAllowed: Boolean,
    val strollerAllowed: Boolean,
    val dogAllowed: Boolean,
    val supportEnabled: Boolean,
    val showInArchive: Boolean,
) {
    /** The offering's fields under the names of RegularLineOfferingDto (the line's title and route with them). */
    fun fields(): Map<String, Any?> = mapOf(
        "title" to title, "route_id" to routeId, "summary" to summary, "description" to description,
        "experience_program" to experienceProgram, "practical_info" to practicalInfo, "contact_email" to contactEmail,
        "contact_phone" to contactPhone, "marketing_sms_text" to marketingSmsText, "publish_from" to publishFrom,
        "publish_until" to publishUntil, "family_friendly" to familyFriendly, "refreshments_available" to refreshmentsAvailable,
        "evening_ride" to eveningRide, "wheelchair_accessible" to wheelchairAccessible, "bicycle_allowed" to bicycleAllowed,
        "stroller_allowed" to strollerAllowed, "dog_allowed" to dogAllowed, "support_enabled" to supportEnabled,
        "show_in_archive" to showInArchive,
    )
}
