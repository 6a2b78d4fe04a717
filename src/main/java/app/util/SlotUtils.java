package app.util;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outlined composer steps of the screens' remember blocks: close the current group, open the next
 * one under the key, then read or compare its slot.
 */
public final class SlotUtils {
    private SlotUtils() {}

    /** The choices ScreenContent3's kind 7 lists as chips (chosen by code); none are named anywhere, so none are listed. */
    public static final java.util.List<app.ui2.SlotChoice> items = java.util.Collections.emptyList();

    private static void endAndStart(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
    }

    /** Whether the value differs from the one remembered in the newly opened group. */
    public static boolean endAndStartChanged(Composer composer, boolean isNode, int key, Object value) {
        endAndStart(composer, isNode, key);
        return composer.changed(value);
    }

    /** Whether the instance differs from the one remembered in the newly opened group. */
    public static boolean endAndStartChangedInstance(Composer composer, boolean isNode, int key, Object value) {
        endAndStart(composer, isNode, key);
        return composer.changedInstance(value);
    }

    /** The value remembered in the newly opened group. */
    public static Object endAndStartRemembered(int key, Composer composer, boolean isNode) {
        endAndStart(composer, isNode, key);
        return composer.rememberedValue();
    }

    /** The string and composite-key helpers under the name these callers use. */
    public static final class StringHelpers {
        private StringHelpers() {}

        public static String concatIntString(int value, String suffix) {
            return app.ui2.StringHelpers.concatIntString(value, suffix);
        }

        public static void concatIntString(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
            app.ui2.StringHelpers.updateCompositeKeyHash(value, composer, applied, block);
        }

        public static void configureWithIndex(int value, Composer composer, int applied, Function2<?, ?, Unit> block) {
            app.ui2.StringHelpers.updateCompositeKeyHash(value, composer, applied, block);
        }

        public static String concatTwo(Object a, Object b) {
            return app.ui2.StringHelpers.concatTwo(a, b);
        }

        public static String concatThree(Object a, Object b, Object c) {
            return app.ui2.StringHelpers.concatThree(a, b, c);
        }

        public static String buildConcatThree(Object a, Object b, Object c) {
            return app.ui2.StringHelpers.buildConcatThree(a, b, c);
        }
    }
}
