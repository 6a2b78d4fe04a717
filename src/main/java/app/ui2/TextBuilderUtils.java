/*
 * Static helpers for appending values to StringBuilders, building a key/Boolean pair, and running
 * one fixed sequence of composer calls. The appending helpers mutate the builder they are given,
 * so the caller's builder keeps the appended text after the call.
 */
package app.ui2;

public abstract class TextBuilderUtils {
    /**
     * Example: a builder holding "n=" with 5 and ";" returns "n=5;" and keeps that text.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    public static String appendStringAndChar(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    /**
     * Example: 7 with "a", "b" and "c" gives a new builder holding "abc7", with the long appended
     * last.
     */
    public static StringBuilder buildLongSuffix(long value, String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).append(value);
    }

    /**
     * Only key and value go into the Pair; checked serves purely as a null guard, which is why
     * ProductRevisionSubmitter passes the same Boolean twice.
     */
    public static kotlin.Pair createNullableBooleanPair(String key, Boolean checked, Boolean value) {
        // Throws NullPointerException when the checked value is null.
        checked.getClass();
        return new kotlin.Pair(key, value);
    }

    public static void appendIntPairs(int first, int second, String firstSuffix, String secondSuffix, StringBuilder sb) {
        sb.append(first);
        sb.append(firstSuffix);
        sb.append(second);
        sb.append(secondSuffix);
    }

    /**
     * Any non-null argument raises ClassCastException; only null passes.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Calls composer.q(false), then composer.Z(key), then returns composer.h(value), always in
     * that order.
     */
    public static boolean changedAfterGroup(int key, String value, v0.n_2 composer) {
        composer.q(false);
        composer.Z(key);
        return composer.h(value);
    }
}
