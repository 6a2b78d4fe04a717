// Stands for an R8-outlined helper class (minified U.E_2): Kotlin data-class hashCode steps, string-template
// concatenation, the Compose group ends after a Column/Row, and the firebase-encoders field property maps.
package U

import androidx.compose.runtime.Composer
import java.util.Collections

object E_2 {
    /** Ends three groups in turn: true ends a node, false a replace group. */
    @JvmStatic
    fun A(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /** One hashCode step: (hash of [value] + [acc]) * [multiplier]. */
    @JvmStatic
    fun a(value: Int, acc: Int, multiplier: Int): Int = (Integer.hashCode(value) + acc) * multiplier

    /** One hashCode step: (hash of [value] + [acc]) * [multiplier]; null hashes to 0. */
    @JvmStatic
    fun c(acc: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + acc) * multiplier

    /** One hashCode step: (hash of [value] + [acc]) * [multiplier]. */
    @JvmStatic
    fun e(value: Boolean, acc: Int, multiplier: Int): Int = (java.lang.Boolean.hashCode(value) + acc) * multiplier

    /** "$prefix$value$suffix". */
    @JvmStatic
    fun k(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** Finishes a started template: [builder] + [value] + [suffix]. */
    @JvmStatic
    fun o(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    /** Starts a template: [prefix] + [first] + [afterFirst] + [second] + [afterSecond]. */
    @JvmStatic
    fun p(prefix: String, first: Any?, second: Any?, afterSecond: String, afterFirst: String): StringBuilder =
        StringBuilder(prefix).append(first).append(afterFirst).append(second).append(afterSecond)

    /** A field property map holding [value] under the annotation type [type]. */
    @JvmStatic
    fun r(type: Class<*>, value: Any?): HashMap<Class<*>, Any?> = hashMapOf(type to value)

    /** [properties] nested one level deeper, under field number [tag]. */
    @JvmStatic
    fun h(properties: Map<*, *>, tag: Int): Any = Pair(tag, Collections.unmodifiableMap(HashMap(properties)))

    /** An unmodifiable copy of [properties], as the encoders keep them. */
    @JvmStatic
    fun z(properties: Map<*, *>): Map<*, *> = Collections.unmodifiableMap(HashMap(properties))

    /** The exception an encoder throws for a value it has no encoder for. */
    @JvmStatic
    fun i(value: Any?): RuntimeException =
        IllegalStateException("Couldn't find encoder for type " + value?.javaClass?.canonicalName)
}
