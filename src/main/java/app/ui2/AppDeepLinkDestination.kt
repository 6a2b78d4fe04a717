/*
 * Holds the parts of a parsed deep link as one immutable value: a required section, plus optional
 * fields for offers, conversations, events, content, authentication, organizations, gallery items,
 * views and targets.
 */
package app.ui2

/**
 * Every field except section defaults to null, or to false for loginRequired, so a destination
 * sets only the parts its link carries.
 */
data class AppDeepLinkDestination(
    val section: String,
    val offerToken: String? = null,
    val conversationId: String? = null,
    val eventId: String? = null,
    val contentAction: String? = null,
    val contentToken: String? = null,
    val authAction: String? = null,
    val authToken: String? = null,
    val authUid: String? = null,
    val organizationSlug: String? = null,
    val organizationId: String? = null,
    val publicSurface: String? = null,
    val galleryEventId: String? = null,
    val galleryOrganizationId: String? = null,
    val galleryVehicleId: String? = null,
    val loginRequired: Boolean = false,
    val eventView: String? = null,
    val eventDraftPage: Int? = null,
    val routeView: String? = null,
    val segmentOfferToken: String? = null,
    val targetId: String? = null,
    val targetType: String? = null,
)
