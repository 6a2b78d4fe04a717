// Stands for an R8 outline of Compose call sequences (= s3.c_2.k: set the node modifier, start a replace group, read the remembered value) under an invented name.
package helpers;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeModifierSupport {
    private NodeModifierSupport() {}

    /** Sets the node modifier, starts a replace group with key and returns the remembered value. */
    public static Object setAndRemember(Composer composer, Object modifier, Function2<?, ?, Unit> setModifier,
            Composer composer2, int key) {
        return s3.c_2.k(composer, modifier, setModifier, composer2, key);
    }
}
