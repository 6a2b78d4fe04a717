// Stands for androidx.compose.foundation.lazy.LazyDslKt (a = LazyColumn, b = LazyRow). The app's lists took
// (modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscrollEffect,
// content) with masks counting reverseLayout at 3 and overscrollEffect at 8; 1.7.6 has no overscrollEffect.
package Y3;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v7 {
    private v7() {}

    private static int changed(int changed) {
        // Drops the overscrollEffect slot at bits 25-27 and moves content's three bits from 28-30
        // down to 25-27, where LazyColumn and LazyRow expect them.
        return (changed & 0x1FFFFFF) | ((changed >>> 3) & 0xE000000);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function1<LazyListScope, Unit> content(Object content) {
        return scope -> {
            ((Function1) content).invoke(e0.f_2.Of.of(scope));
            return Unit.INSTANCE;
        };
    }

    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Object content, Composer composer, int changed,
            int defaults) {
        // overscrollEffect is ignored, and reverseLayout is always false, marked as defaulted by
        // bit 3.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content(content), composer, changed(changed), (defaults & 0xFF) | 8);
    }

    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Object content, Composer composer, int changed,
            int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content(content), composer, changed(changed), (defaults & 0xFF) | 8);
    }
}
