// Stands for an R8 outline class (= A.e.s: the Updater.set(compositeKeyHash, SetCompositeKeyHash) body) and string concatenations (= A.e.f, A.e.j).
package outline;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Outlines {
    private Outlines() {}

    public static void applyKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        A.e.s(value, composer, applied, block);
    }

    public static void setKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        A.e.s(value, composer, applied, block);
    }

    /** prefix + first + middle + second, the two values given first. */
    public static String concatNumbers(Object first, Object second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String concatStrings(Object a, Object b, Object c) {
        return A.e.j(a, b, c);
    }
}
