package app.ui2

/**
 * An ISO offset date-time from the server as local display text, e.g. "5. 3. 2026 18:30"; text
 * that does not parse is shown as it is, and null as an empty text.
 */
fun formatDateTime(value: String?): String {
    if (value == null) return ""
    return runCatching { parseIso(value).format(displayFormatter) }.getOrDefault(value)
}
