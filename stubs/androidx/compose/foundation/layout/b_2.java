// Stands for androidx.compose.foundation.layout.BoxScopeInstance (R8-minified name): a.a(alignment) is Modifier.align(alignment) in a Box.
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public androidx.compose.ui.Modifier a(androidx.compose.ui.Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment);
    }
}
