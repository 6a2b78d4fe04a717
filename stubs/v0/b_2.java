// Stands for the androidx.compose.runtime statics that R8 merged into one class (Updater.set,
// updateChangedFlags, mutableStateOf, DisposableEffect, LaunchedEffect, rememberCoroutineScope,
// rememberUpdatedState, CompositionLocalProvider).
package v0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    /** Updater.set: applies the setter to the node when inserting or when the value changed. */
    public static void A(Function2 block, Object value, Composer composer) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int D(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> d0_2<T> w(T value) {
        return new d0_2<>(value);
    }

    /** DisposableEffect(key1, effect), arguments as the minified code passes them. */
    public static void g(Function1 effect, Object key1, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** LaunchedEffect(key1, block): the same name with a suspend block. */
    public static void g(Function2 block, Object key1, Composer composer) {
        EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    public static void c(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void i(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** createCompositionCoroutineScope: the caller remembers the scope itself (rememberCoroutineScope inlined). */
    public static CoroutineScope o(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberUpdatedState(value): a remembered state that holds the latest value. */
    public static <T> V_2<T> z(T value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new d0_2<>(value);
            composer.updateRememberedValue(remembered);
        }
        V_2<T> state = (V_2<T>) remembered;
        state.setValue(value);
        return state;
    }

    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content(content), composer, changed);
    }

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content(content), composer, changed);
    }

    /** The code's content lambda, given the composer under the code's types. */
    private static Function2<Composer, Integer, Unit> content(Function2 content) {
        return (composer, changed) -> {
            content.invoke(n_2.of(composer), changed);
            return Unit.INSTANCE;
        };
    }
}
