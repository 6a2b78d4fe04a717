package app.ui2

/**
 * A link into one of the app's sections (from a notification), read by
 * MainScreenContent2.openSectionLink. Which ids a link carries depends on [kind].
 */
data class SectionLink(
    val kind: Kind,
    val organizationId: String? = null,
    val organizationName: String? = null,
    val eventId: String? = null,
    val eventDate: String? = null,
    val itemId: String? = null,
    val itemTitle: String? = null,
) {
    /** The section a link opens. The order is the one openSectionLink's branches follow. */
    enum class Kind {
        EVENT,
        RESERVATION,
        DISPATCH,
        FUNDRAISING,
        PLATFORM_ADMIN,
        VOLUNTEER,
        NOTICE,
        PUBLIC,
    }
}
