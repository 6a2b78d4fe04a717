// Stands for R8's synthetic outline helpers for firebase-encoders field property maps (the same helpers as U.E_2: r, h, z, i); no library class of its own.
package hashing;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** A field property map holding value under the annotation type (U.E_2.r). */
    public static java.util.HashMap<Class<?>, Object> withAnnotation(Class<?> type, Object value) {
        return U.E_2.r(type, value);
    }

    /** The property map nested one level deeper, under field number tag (U.E_2.h). */
    public static Object withTag(java.util.Map<?, ?> properties, int tag) {
        return U.E_2.h(properties, tag);
    }

    /** An unmodifiable copy of the property map, as the encoders keep it (U.E_2.z). */
    public static java.util.Map<?, ?> register(java.util.Map<?, ?> properties) {
        return U.E_2.z(properties);
    }

    /** The exception an encoder throws for a value it has no encoder for (U.E_2.i). */
    public static RuntimeException unsupported(Object value) {
        return U.E_2.i(value);
    }
}
