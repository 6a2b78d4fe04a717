/*
 * Restarts one of three composables for a recomposition scope. variant selects
 * AiSettingsScreens.MessageText, PrintExportActions.IndentedLabeled or
 * PrintExportActions.ReservationTotals, and the captured content, enabled, changed and defaults
 * are replayed as that call's arguments.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.ReservationTotalsDto;
import kotlin.Unit;

/** Recomposition callback that calls one of three composables, chosen by {@code variant}. */
public final class DialogDispatcher implements Functions.CoroutineFunction2 {

    /**
     * 0 and 1 pick the first two branches, and any other value falls to ReservationTotals. content
     * must have the matching type (String, Modifier or ReservationTotalsDto), or the cast throws
     * ClassCastException.
     */
    public final int variant;

    public final Object content;

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public DialogDispatcher(Object content, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                // Each branch ORs bit 0 into the stored changed before updateChangedFlags, so a
                // stored changed of 4 goes in as 5.
                AiSettingsScreens.MessageText((String) this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                PrintExportActions.IndentedLabeled((androidx.compose.ui.Modifier) this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                PrintExportActions.ReservationTotals((ReservationTotalsDto) this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
