/*
 * Keeps a multimap in one MutableScatterMap. A key holds a bare scope while it has one, and it is
 * promoted to a MutableScatterSet when a second, distinct scope arrives. The remove functions drop
 * a key once its set empties, so no key is left mapping to an empty set. A separate helper reads
 * an Attributes value with a fallback.
 */
package app.moderation.internal

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import attributes.AttributeKey
import attributes.Attributes
import java.io.Serializable

// A key maps either to a single scope or to a set of scopes.
fun addScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
    map.compute(key) { _, value ->
        when (value) {
            null -> scope
            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                (value as MutableScatterSet<Any>).add(scope)
                value
            }
            else -> if (value !== scope) {
                val set = MutableScatterSet<Any>()
                set.add(value)
                set.add(scope)
                set
            } else {
                value
            }
        }
    }
}

fun newScopeMap(): MutableScatterMap<Any, Any> {
    return MutableScatterMap()
}

fun Attributes.valueOrDefault(key: AttributeKey, defaultValue: Serializable): Any {
    var value = map[key]
    // Byte arrays are copied so the caller cannot change the stored bytes.
    if (value is ByteArray) {
        value = value.copyOf(value.size)
    }
    if (value == null) {
        return defaultValue
    }
    return value
}

fun removeScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
    val value = map[key] ?: return false
    if (value is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val set = value as MutableScatterSet<Any>
        val removed = set.remove(scope)
        if (removed && set.isEmpty()) {
            map.remove(key)
        }
        return removed
    }
    // A single value is matched by equals here, unlike the identity check in addScope.
    if (value == scope) {
        map.remove(key)
        return true
    }
    return false
}

fun removeScopeFromAll(map: MutableScatterMap<Any, Any>, scope: Any) {
    map.removeIf { _, value ->
        if (value is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as MutableScatterSet<Any>
            set.remove(scope)
            set.isEmpty()
        } else {
            value === scope
        }
    }
}
