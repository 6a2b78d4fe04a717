// Stands for androidx.compose.foundation.layout composable facades merged by R8: d = Spacer,
// b = FlowRow (the app's FlowRow also took an item alignment, which 1.7.6 lacks).
package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class c_2 {
    private c_2() {}

    public static void d(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow,
     * maxLines, content); the changed and default masks are moved to 1.7.6's parameter order (maxItemsInEachRow,
     * maxLines, overflow), the overflow left at its default.
     */
    @SuppressWarnings("unchecked")
    public static void b(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Object itemVerticalAlignment, int maxItemsInEachRow, int maxLines,
            Object content, Composer composer,
            int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement,
                verticalArrangement != null ? verticalArrangement : Arrangement.INSTANCE.getTop(),
                (defaults & 16) != 0 ? Integer.MAX_VALUE : maxItemsInEachRow,
                (defaults & 32) != 0 ? Integer.MAX_VALUE : maxLines,
                FlowRowOverflow.Companion.getClip(),
                (Function3<? super FlowRowScope, ? super Composer, ? super Integer, Unit>) content, composer,
                (changed & ~0x7FC00) | ((changed >>> 3) & 0xFC00),
                (defaults & 7) | ((defaults & 48) >>> 1) | 32);
    }
}
