package app.ui2

/** Who a fundraising view is for: the public supporters, the organization's management, or the review queue. */
enum class Audience {
    PUBLIC,
    MANAGEMENT,
    REVIEW,
}
