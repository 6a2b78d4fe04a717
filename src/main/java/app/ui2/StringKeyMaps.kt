package app.ui2

/** A map's entries under their keys' text; anything that is not a map gives an empty map. */
@JvmName("toStringKeyMapOf")
fun Any?.toStringKeyMap(): Map<String, Any?> =
    (this as? Map<*, *>)?.entries?.associate { (key, value) -> key.toString() to value } ?: emptyMap()

/** The same as [toStringKeyMap] on the value. */
fun toStringKeyMap(value: Any?): Map<String, Any?> = value.toStringKeyMap()
