// Stands for androidx.compose.foundation.lazy.LazyListScope (n = item$default, o = items); Of hands a real
// scope on under this name.
package e0;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public interface f_2 extends LazyListScope {
    /** item(key, content) with the $default mask (bit 0: key omitted; the content type is always omitted). */
    @SuppressWarnings("unchecked")
    static void n(LazyListScope scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null,
                (Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit>) content);
    }

    /** items(count, key, contentType, itemContent); the app passes its composable lambda objects. */
    @SuppressWarnings("unchecked")
    default void o(int count, Object key, Object contentType, Object itemContent) {
        items(count, (Function1<? super Integer, ?>) key, (Function1<? super Integer, ?>) contentType,
                (Function4<? super LazyItemScope, ? super Integer, ? super Composer, ? super Integer, Unit>) itemContent);
    }

    /** A real LazyListScope under this name. */
    final class Of implements f_2 {
        private final LazyListScope scope;

        public Of(LazyListScope scope) {
            this.scope = scope;
        }

        public static f_2 of(LazyListScope scope) {
            return scope instanceof f_2 ? (f_2) scope : new Of(scope);
        }

        @Override
        public void item(Object key, Object contentType,
                Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit> content) {
            scope.item(key, contentType, content);
        }

        @Override
        public void items(int count, Function1<? super Integer, ?> key, Function1<? super Integer, ?> contentType,
                Function4<? super LazyItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) {
            scope.items(count, key, contentType, itemContent);
        }

        @Override
        public void stickyHeader(Object key, Object contentType,
                Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit> content) {
            scope.stickyHeader(key, contentType, content);
        }
    }
}
