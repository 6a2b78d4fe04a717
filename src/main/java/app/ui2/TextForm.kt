package app.ui2

/**
 * A form of a title and a body text (written from its caller, FilterUpdater, whose change
 * handlers copy it with a new title or body).
 */
data class TextForm(
    val title: String = "",
    val body: String = "",
)
