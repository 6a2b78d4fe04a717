/*
 * Restarts the route planning screen by calling RouteDetailContent.routePlanningScreen again with
 * the captured application, action callback, three strings and nested content, using the composer
 * supplied to invoke. Unlike the invokers that pass a single fixed mask, it keeps both the changed
 * value and the defaults value from construction.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.SlotComposer;

public final class RoutePlanningScreenInvoker implements Function2 {
    public final M131Application application;
    public final Function0 onAction;
    public final String title;
    public final String subtitle;
    public final String detail;
    /**
     * Nested content with the same composer-and-int shape as this class, forwarded as it is.
     */
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public RoutePlanningScreenInvoker(M131Application m131Application, Function0 onAction, String str, String str2, String str3, Function2 function2, int i, int i2) {
        this.application = m131Application;
        this.onAction = onAction;
        this.title = str;
        this.subtitle = str2;
        this.detail = str3;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed but ignored; the stored changed value is used instead.
        obj2 = ((Number) obj2).intValue();
        SlotComposer composer = (SlotComposer) obj;
        // The low bit is forced on in the changed mask before RecomposeScopeImplKt.updateChangedFlags, and defaults is
        // passed through unchanged so omitted parameters stay omitted.
        RouteDetailContent.routePlanningScreen(this.application, this.onAction, this.title, this.subtitle, this.detail, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
