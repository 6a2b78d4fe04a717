package app.ui.actions

/** One news item of the public feed, keyed by [id] in the feed list. */
data class PublicNewsDto(
    val id: String,
    val title: String,
    val body: String = "",
)
