package app.ui2

/** The settings entries by key, in the order they were added; the reset actions read it before they write their state. */
object SettingsRegistry {
    @JvmField
    val entries: LinkedHashMap<String, Any?> = LinkedHashMap()
}
