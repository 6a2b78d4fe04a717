/*
 * Renders a ticket option's label as a TextLabel composable body. The constructor stores the
 * option and a kind code, but kind 0, kind 1 and any other value run identical code: read the
 * label and draw it, or skip when the composer allows.
 */
package app.ui2;

import app.functions.Function2;
import kotlin.Unit;
import app.material.TextLabel;
import app.runtime.Composer;

import cz.valrator.kontrola.data.TicketProductOptionDto;

public final class TicketOptionLabel implements Function2 {
    public final int kind;
    public final TicketProductOptionDto option;

    public TicketOptionLabel(TicketProductOptionDto option, int kind) {
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit result;
        switch (this.kind) {
            case 0: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Drawing is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. Changed 2 with skipping true keeps the previous output,
                // while changed 0 draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    String label = this.option.getLabel();
                    // Only the label text is supplied. Every other positional argument is null, 0,
                    // 0L or false, and the final mask literal is passed through as given.
                    TextLabel.render(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    // skipToGroupEnd must run on the skip path so the composer moves past this
                    // group's content.
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                }

                return result;
            }
            case 1: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    String label = this.option.getLabel();
                    TextLabel.render(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                }

                return result;
            }
            default: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    String label = this.option.getLabel();
                    TextLabel.render(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    result = Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                }

                return result;
            }
        }
    }
}
