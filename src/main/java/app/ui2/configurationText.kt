package app.ui2

/** The text under [key] of the [section] map of a site configuration; "" when missing or not text. */
internal fun configurationText(section: String, key: String, configuration: Map<String, Any?>): String =
    configuration[section].toStringKeyMap()[key] as? String ?: ""
