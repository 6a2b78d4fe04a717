/*
 * Two-argument body that emits one text through s0.H3_2.b for a volunteer opportunity; kind
 * chooses the text. The choices are the title, a sentence built by A.e.v around the title, or one
 * of two fixed headings. Each branch casts its arguments to Composer and Number, and calls
 * composer.T() instead of emitting when the low bits of changed and composer.C() allow. Every
 * branch returns Unit.INSTANCE.
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerOpportunityDto;

import M5.Function2;
import v0.Composer;
import kotlin.Unit;

public final class OpportunityHeader implements Function2 {
    public final int kind;
    public final VolunteerOpportunityDto opportunity;

    public OpportunityHeader(VolunteerOpportunityDto opportunity, int kind) {
        this.kind = kind;

        this.opportunity = opportunity;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            // Kinds 0, 1 and 2 call getTitle(), so they need a non-null opportunity. Kinds 0 and 2
            // produce identical output.
            case 0:{
                Composer composer = (Composer) composerArg;
                // The skip path needs both conditions. With changed = 6, 6 & 3 = 2, so the choice
                // falls to composer.C(). With changed = 7, 7 & 3 = 3, so the title is always
                // emitted.
                if (!((((Number) changed).intValue() & 3) == 2 && composer.C())) {
                    s0.H3_2.b(this.opportunity.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 1:{
                Composer composer = (Composer) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && composer.C())) {
                    String text = A.e.v("Nabídka „", this.opportunity.getTitle(), "“ zůstane 30 dní obnovitelná.");
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 2:{
                Composer composer = (Composer) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && composer.C())) {
                    s0.H3_2.b(this.opportunity.getTitle(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            default:{
                Composer composer = (Composer) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && composer.C())) {
                    // Only this default branch accepts a null opportunity and never reads the
                    // title. A null opportunity selects the first literal; any other value selects
                    // the second.
                    String text = this.opportunity == null ? "Nová nabídka" : "Upravit nabídku";
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
