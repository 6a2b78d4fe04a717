package app.moderation.internal

/** A server date-time as local display text (see app.ui2.formatDateTime), called as a function. */
fun formatDateTime(value: String?): String = app.ui2.formatDateTime(value)

/** The same, called on the text. */
@JvmName("formatDateTimeOf")
fun String.formatDateTime(): String = app.ui2.formatDateTime(this)
