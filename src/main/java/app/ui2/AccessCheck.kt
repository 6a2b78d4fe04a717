package app.ui2

import android.content.Intent

/**
 * Reads the deep link an intent carries into an [AppDeepLinkDestination], and says whether a
 * destination needs a signed-in user before it is applied.
 */
object AccessCheck {

    /**
     * The destination in [intent]'s data URI, or null when the intent carries no link or the link
     * names no section (a plain launcher start). The section is the `section` query parameter or
     * else the link's first path segment; the other fields are the query parameters of the same
     * names in snake case.
     */
    @JvmStatic
    fun fromIntent(intent: Intent?): AppDeepLinkDestination? {
        val uri = intent?.data ?: return null
        val section = uri.getQueryParameter("section") ?: uri.pathSegments.firstOrNull() ?: return null
        fun param(name: String): String? = uri.getQueryParameter(name)?.takeIf { it.isNotBlank() }
        return AppDeepLinkDestination(
            section = section,
            offerToken = param("offer_token"),
            conversationId = param("conversation_id"),
            eventId = param("event_id"),
            contentAction = param("content_action"),
            contentToken = param("content_token"),
            authAction = param("auth_action"),
            authToken = param("auth_token"),
            authUid = param("auth_uid"),
            organizationSlug = param("organization_slug"),
            organizationId = param("organization_id"),
            publicSurface = param("public_surface"),
            galleryEventId = param("gallery_event_id"),
            galleryOrganizationId = param("gallery_organization_id"),
            galleryVehicleId = param("gallery_vehicle_id"),
            loginRequired = param("login_required") == "1" || param("login_required") == "true",
            eventView = param("event_view"),
            eventDraftPage = param("event_draft_page")?.toIntOrNull(),
            routeView = param("route_view"),
            segmentOfferToken = param("segment_offer_token"),
            targetId = param("target_id"),
            targetType = param("target_type"),
        )
    }

    /** A destination marked as needing login is held back until the user has signed in. */
    @JvmStatic
    fun requiresLogin(destination: AppDeepLinkDestination): Boolean = destination.loginRequired

    /** Restricted destinations are not opened as the start section before sign-in. */
    @JvmStatic
    fun isRestricted(destination: AppDeepLinkDestination): Boolean = destination.loginRequired
}
