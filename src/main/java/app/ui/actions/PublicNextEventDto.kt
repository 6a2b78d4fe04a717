package app.ui.actions

/** One upcoming event of the public feed, keyed by [id] in the feed list. */
data class PublicNextEventDto(
    val id: String,
    val title: String,
    val startsAt: String = "",
    val place: String = "",
)
