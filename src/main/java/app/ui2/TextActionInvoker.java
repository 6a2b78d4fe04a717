/*
 * Holds a text and a flag. On invoke it passes them, with the received composer, to one of five
 * text composables chosen by variant.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

// Text composables sharing one class; the variant selects the target.
public final class TextActionInvoker implements Function2 {
    public final boolean flag;
    public final String text;
    public final int variant;

    /**
     * changed is accepted but not stored. Call sites pass variant second, the flag third and the
     * text last, which differs from the order of the assignments.
     */
    public TextActionInvoker(int changed, int variant, boolean flag, String text) {
        this.variant = variant;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Variants 0–3 pass D(49) as the first argument. The default, reached by any other variant
        // including negatives, passes D(1) instead.
        switch (this.variant) {
            case 0:
                AiSettingsScreens.SectionLabel(v0.b_2.D(49), this.text, composer, this.flag);
                return Unit.INSTANCE;
            case 1:
                FareComposables.showSectionTitle(v0.b_2.D(49), this.text, composer, this.flag);
                return Unit.INSTANCE;
            case 2:
                ConversationUi.ConversationCaption(v0.b_2.D(49), this.text, composer, this.flag);
                return Unit.INSTANCE;
            case 3:
                AdPreviewKt.showStatusMessage(v0.b_2.D(49), this.text, composer, this.flag);
                return Unit.INSTANCE;
            default:
                RecurringScheduleComponents.HighlightedText(v0.b_2.D(1), this.text, composer, this.flag);
                return Unit.INSTANCE;
        }
    }
}
