// Stands for an R8 outline class (= A.e.s: the Updater.set(compositeKeyHash, SetCompositeKeyHash) body) under an invented name.
package shared;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositeHashSupport {
    private CompositeHashSupport() {}

    public static void apply(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        A.e.s(value, composer, applied, block);
    }
}
