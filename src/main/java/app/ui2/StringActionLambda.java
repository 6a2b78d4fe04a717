/*
 * Passes a title and a composable content block to one of five section composables, chosen by the
 * variant, when invoked with a Composer and an Integer. Variants 0 to 3 pick the event, OPL admin,
 * recurring schedule and regular line editor headers. Any other value picks the system error
 * screen's titled section.
 */
package app.ui2;

import v0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class StringActionLambda implements M5.CoroutineFunction2 {
    public final int variant;
    public final String title;
    public final D0.ComposableLambda content;

    public StringActionLambda(String str, D0.ComposableLambda composableLambda, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.content = composableLambda;
    }

    @Override // M5.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is only unboxed, so it must be a non-null Integer. Every branch passes the
                // constant 55 to updateChangedFlags instead of the incoming value.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(55);
                // All five targets take the title, then the content, followed by the composer and
                // the flags.
                EventComposables.SectionHeader(this.title, this.content, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(55);
                OplAdminUi.showLabel(this.title, this.content, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(55);
                RecurringScheduleComponents.SectionTitle(this.title, this.content, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(55);
                RegularLineEditor.sectionCard(this.title, this.content, composer4, changed4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(55);
                SystemErrorScreen.sectionWithTitle(this.title, this.content, composer5, changed5);
                return Unit.INSTANCE;
        }
    }
}
