/*
 * Defers a call to BusyFlagController.ContentRow until composition, keeping its title, subtitle,
 * flags and callback in fields.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final String field_title;
    public final boolean field_enabled;
    public final boolean field_visible;
    public final String field_subtitle;
    public final Function1 field_onClick;
    public final int field_$$default;

    /**
     * The parameters arrive in a different order from the fields: i is the default mask, followed
     * by the callback, title, subtitle, enabled and visible.
     */
    public ContentLambda3(int i, Function1 function1, String str, String str2, boolean z, boolean z2) {
        this.field_title = str;
        this.field_enabled = z;
        this.field_visible = z2;
        this.field_subtitle = str2;
        this.field_onClick = function1;
        this.field_$$default = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Bit 0 is forced on before conversion. For example, a stored value of 0 becomes 1 and 6
        // becomes 7, while values that already have bit 0 set pass through unchanged.
        int flags = v0.b_2.D(this.field_$$default | 1);
        String str = this.field_subtitle;
        Function1 function1 = this.field_onClick;
        BusyFlagController.ContentRow(flags, function1, this.field_title, str, $composer, this.field_enabled, this.field_visible);
        return Unit.INSTANCE;
    }
}
