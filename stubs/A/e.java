// Stands for an R8 outline class: s = the Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
// body (updateRememberedValue + apply); i/j/k/v/n/f = outlined string concatenations.
package A;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e {
    private e() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(applied, (Function2) block);
    }

    public static String i(Object a, Object b) {
        return "" + a + b;
    }

    public static String j(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String v(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String k(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    public static String n(Object a, Object b, Object c, Object d, Object e) {
        return "" + a + b + c + d + e;
    }

    /** prefix + first + middle + second + suffix, the two values given first. */
    public static String f(Object first, Object second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
