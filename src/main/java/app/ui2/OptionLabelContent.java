/*
 * Composable content that draws one site-editor option's label as plain text. Both variant
 * branches do exactly the same thing, so the variant only tells instances apart and never changes
 * what is drawn.
 */
package app.ui2;

import app.core.Unit;
import app.functions.Function2;
import app.material.TextKt;
import app.runtime.Composer;
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto;

public final class OptionLabelContent implements Function2 {
    public final int variant;

    public final OrganizationSiteEditorOptionDto option;

    public OptionLabelContent(OrganizationSiteEditorOptionDto option, int variant) {
        this.variant = variant;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // By the Compose changed-flags convention, low bits equal to 2 with a skipping
                // composer keep the previous output. For example, flags 6 give 6 & 3 = 2 and skip,
                // while flags 1 give 1 and draw. obj2 must be a Number, or the cast throws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the label and composer carry data; every other argument is a zero, null
                    // or false default.
                    TextKt.Text(this.option.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text(this.option.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
