package app.util

import java.util.Collections

/**
 * Helpers the generated toString and encoder classes share: finishing a "Name(field=...)" text,
 * and the field property maps (annotation type to value) the encoders register when they load.
 */
object HashCombiner {
    private val registered = mutableListOf<Map<Class<*>, Any?>>()

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun buildWithSuffix(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The exception an encoder throws for a value it has no encoder for. */
    @JvmStatic
    fun error(value: Any?): RuntimeException =
        IllegalStateException("Couldn't find encoder for type " + value?.javaClass?.canonicalName)

    /** A property map holding [value] under [type]. */
    @JvmStatic
    fun entry(type: Class<*>, value: Any?): HashMap<Class<*>, Any?> = hashMapOf(type to value)

    /** [properties] nested one level deeper, under field number [tag]. */
    @JvmStatic
    fun chain(properties: Map<*, *>, tag: Int): Any = Pair(tag, Collections.unmodifiableMap(HashMap(properties)))

    /** Keeps an unmodifiable copy of [properties]. */
    @JvmStatic
    fun register(properties: Map<Class<*>, Any?>) {
        synchronized(registered) { registered += Collections.unmodifiableMap(HashMap(properties)) }
    }
}
