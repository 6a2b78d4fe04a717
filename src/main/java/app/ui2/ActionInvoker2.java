/*
 * Adapts one stored content object to a two-argument invoke, so it can be passed wherever this
 * Function2 is expected. invoke casts its first argument to the composer type and forwards the
 * content, with that composer, to one of five wrapper composables picked by variant.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

// Composable content wrappers sharing one class; the variant selects the target.
public final class ActionInvoker2 implements Function2 {
    public final int variant;
    public final D0.i content;

    /**
     * changed is accepted but not stored; only content and variant survive construction.
     */
    public ActionInvoker2(D0.i content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Variants 0–3 each have a fixed target, and any other value, negatives included, falls
        // through to ContentFrame. Cases 2 and 3 cast content to Kotlin Function2 and Function3,
        // so a content object that is neither throws ClassCastException there.
        switch (this.variant) {
            case 0:
                AiSettingsScreens.showContainer(this.content, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
            case 1:
                FareComposables.FormContainer(this.content, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
            case 2:
                BrandingTheme.LightTheme((kotlin.jvm.functions.Function2) this.content, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
            case 3:
                BrandingTheme.BrandingBackground((kotlin.jvm.functions.Function3) this.content, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
            default:
                PrintExportActions.ContentFrame(this.content, composer, v0.b_2.D(7));
                return Unit.INSTANCE;
        }
    }
}
