// Stands for androidx.compose.runtime.saveable.RememberSaveableKt (R8-minified name; c = rememberSaveable(inputs,
// saver, init) with the key argument, always null, dropped by R8: the changed/default masks still count init at 3).
package Y3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class A0_2 {
    private A0_2() {
    }

    public static Object c(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int mask) {
        Saver<Object, ? extends Object> typedSaver = saver;
        Function0<Object> typedInit = init;
        return RememberSaveableKt.rememberSaveable(inputs, typedSaver, (String) null, typedInit, composer, changed, mask);
    }
}
