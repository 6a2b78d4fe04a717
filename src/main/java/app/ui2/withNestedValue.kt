package app.ui2

/**
 * A copy of the configuration with [value] under [key] of its [section] map. The section is made
 * when missing; the other sections and keys are kept as they are.
 */
fun <T> withNestedValue(configuration: Map<String, Any?>, section: String, key: String, value: T): Map<String, Any?> =
    configuration + (section to (configuration[section].toStringKeyMap() + (key to value)))

/** The same as [withNestedValue] on the configuration. */
@JvmName("withNestedValueOf")
fun Map<String, Any?>.withNestedValue(section: String, key: String, value: Any?): Map<String, Any?> =
    withNestedValue<Any?>(this, section, key, value)
