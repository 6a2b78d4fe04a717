// Stands for R8's synthetic outline helpers (string building, data class hash steps, composer group ends); no library class of its own.
package U;

public final class E_2 {
    private E_2() {
    }

    /** Appends a and b to sb and returns the text. */
    public static String o(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** A builder holding prefix, first, secondSeparator, second, firstSeparator in that order. */
    public static StringBuilder p(String prefix, Object first, Object second, String firstSeparator, String secondSeparator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(secondSeparator);
        sb.append(second);
        sb.append(firstSeparator);
        return sb;
    }

    /** prefix + value + suffix. */
    public static String k(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One data class hash step for a Boolean field: (hash + field) * multiplier. */
    public static int e(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One data class hash step for an Int field. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One data class hash step for a Long field. */
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Closes three composer groups in order (true closes a node, false a replace group). */
    public static void A(v0.n_2 composer, boolean first, boolean second, boolean third) {
        composer.q(first);
        composer.q(second);
        composer.q(third);
    }

    /** A field property map (firebase-encoders) holding value under the annotation type. */
    public static java.util.HashMap<Class<?>, Object> r(Class<?> type, Object value) {
        java.util.HashMap<Class<?>, Object> map = new java.util.HashMap<>();
        map.put(type, value);
        return map;
    }

    /** The property map nested one level deeper, under field number tag. */
    public static Object h(java.util.Map<?, ?> properties, int tag) {
        return new kotlin.Pair<>(tag, java.util.Collections.unmodifiableMap(new java.util.HashMap<>(properties)));
    }

    /** An unmodifiable copy of the property map, as the encoders keep it. */
    public static java.util.Map<?, ?> z(java.util.Map<?, ?> properties) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<>(properties));
    }

    /** The exception an encoder throws for a value it has no encoder for. */
    public static RuntimeException i(Object value) {
        return new IllegalStateException("Couldn't find encoder for type " + (value == null ? null : value.getClass().getCanonicalName()));
    }
}
