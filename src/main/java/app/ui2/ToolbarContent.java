/*
 * Renders a promotion preview from the captured application, title, subtitle, hint and action.
 * Kind 0 calls StudioNotificationPresentation.PromotionPreviewScreen directly. Any other kind
 * builds a new kind 0 ToolbarContent with the same fields, wraps it with D0.o_2.d, and hands it as
 * content to s0.f3_2.a. In both branches, if the second argument's low two bits are 2 and
 * composer.C() is true, only composer.T() runs.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ToolbarContent implements M5.e {
    public final int kind;

    public final M131Application application;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final M5.a_2 onAction;

    public ToolbarContent(M131Application m131Application, String str, String str2, String str3, M5.a_2 onAction, int i) {
        this.kind = i;
        this.application = m131Application;
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    M5.a_2 action = this.onAction;
                    // The 0 passed last is the value for the screen's changed-flags argument,
                    // fixed here rather than derived from obj2.
                    StudioNotificationPresentation.PromotionPreviewScreen(this.application, this.title, this.subtitle, this.hint, action, composer, 0);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    // A fraction of 1.0F makes the surface take the full available width and
                    // height.
                    androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    String str = this.hint;
                    M5.a_2 action2 = this.onAction;
                    // Wraps the kind 0 content in a full-size surface.
                    s0.f3_2.a(fill, null, 0L, 0L, 0.0f, 0.0f, null, D0.o_2.d(1529216610, new ToolbarContent(this.application, this.title, this.subtitle, str, action2, 0), composer2), composer2, 12582918, 126);
                }
                return y5.p_2.a;
        }
    }
}
