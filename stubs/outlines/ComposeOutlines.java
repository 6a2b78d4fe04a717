// Stands for an R8 outline class (= A.e.s: the Updater.set(compositeKeyHash, SetCompositeKeyHash) body) and Compose call sequences (= s3.c_2.B, s3.c_2.k, s3.c_2.p).
package outlines;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ComposeOutlines {
    private ComposeOutlines() {}

    public static void applyCompositeKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        A.e.s(value, composer, applied, block);
    }

    public static void updateCompositeKeyHash(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
        A.e.s(value, composer, applied, block);
    }

    /** Ends the open group, starts a replace group with key and tells whether value changed. */
    public static boolean endAndChanged(Composer composer, boolean isNode, int key, Object value) {
        return s3.c_2.B(composer, isNode, key, value);
    }

    /** Sets the node modifier, starts a replace group with key and returns the remembered value. */
    public static Object setModifierAndRemember(Composer composer, Object modifier, Function2<?, ?, Unit> setModifier,
            Composer composer2, int key) {
        return s3.c_2.k(composer, modifier, setModifier, composer2, key);
    }

    public static List<?> pairList(Object first, Object second) {
        return s3.c_2.p(first, second);
    }
}
