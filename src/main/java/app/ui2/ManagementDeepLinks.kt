package app.ui2

/**
 * A management link's destination, read from the link's parameters (the receiver, snake case as
 * AccessCheck reads them): [section] of the organisation [organizationId], opened at [targetType]
 * [targetId]; management needs a signed-in user. Guess: the meaning of the three optional arguments.
 */
fun Map<String, String>.resolveManagementDeepLink(
    section: String,
    organizationId: String?,
    targetType: String?,
    targetId: String?,
): AppDeepLinkDestination = AppDeepLinkDestination(
    section = section,
    conversationId = this["conversation_id"],
    eventId = this["event_id"],
    organizationSlug = this["organization_slug"],
    organizationId = organizationId ?: this["organization_id"],
    loginRequired = true,
    eventView = this["event_view"],
    routeView = this["route_view"],
    targetId = targetId ?: this["target_id"],
    targetType = targetType ?: this["target_type"],
)
