package app.ui2;

import androidx.compose.runtime.Composer;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outlined helpers shared by many screens: string concatenations, hash-code steps and the write of
 * a layout node's composite key hash.
 */
public final class StringHelpers {
    private StringHelpers() {}

    /** The legs of a form's "route_legs" JSON text (see RouteLegMaps.kt). */
    public static RouteLegMaps parseRouteMaps(String json) {
        return RouteLegMapsKt.parseRouteMaps(json);
    }

    /** The stop rows nested in the formset row key (see FormsetStops.kt). */
    public static java.util.List<java.util.Map<String, Object>> parseStops(String key, java.util.Map<?, ?> formData) {
        return FormsetStopsKt.formsetStopRows(key, formData);
    }

    /** Stores the composite key hash and applies it to the current node. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateCompositeKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(applied, (Function2) block);
    }

    public static void applyCompositeKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        updateCompositeKeyHash(value, composer, applied, block);
    }

    public static void configureWithIndex(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        updateCompositeKeyHash(value, composer, applied, block);
    }

    public static void setKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        updateCompositeKeyHash(value, composer, applied, block);
    }

    public static void concatIntString(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        updateCompositeKeyHash(value, composer, applied, block);
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static String appendSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static String appendBoolAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatTwo(Object a, Object b) {
        return "" + a + b;
    }

    public static String concatThree(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String buildConcatThree(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinThree(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinLabelValue(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinFour(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    public static String joinFive(Object a, Object b, Object c, Object d, Object e) {
        return "" + a + b + c + d + e;
    }

    /** prefix + first + middle + second. */
    public static String joinIntPair(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** One step of a hash code: (hash + the value's hash) times the multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /** A new random UUID as text; the argument is the name of the checked expression. */
    public static String randomUuid(String expression) {
        return UUID.randomUUID().toString();
    }
}
