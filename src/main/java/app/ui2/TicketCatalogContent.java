/*
 * Redraws one ticket catalog row. invoke casts its first argument to a Composer and calls
 * PreviewMapper.TicketCatalogCard for variant 0, or PreviewMapper.TicketCatalogEntry for any other
 * variant, passing the stored catalog, flag and callbacks.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketProductCatalogDto;

import kotlin.Unit;
import functions.ActionCallback;
import functions.CoroutineFunction2;
import functions.Function1;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TicketCatalogContent implements CoroutineFunction2 {
    public final int variant;
    public final TicketProductCatalogDto catalog;
    public final boolean flag;
    public final ActionCallback onConfirm;
    public final Function1 content;

    public TicketCatalogContent(TicketProductCatalogDto catalog, boolean flag, ActionCallback onConfirm, Function1 content, int changed, int variant) {
        this.variant = variant;
        this.catalog = catalog;
        this.flag = flag;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                // 1 | 384 equals 385, so both branches pass the same fixed value through
                // updateChangedFlags, whatever flags the caller had or p2 holds.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | 384);
                ActionCallback confirm = onConfirm;
                Function1 contentCallback = content;
                PreviewMapper.TicketCatalogCard(catalog, flag, confirm, contentCallback, composer, changed);
                return Unit.INSTANCE;
            }

            // Any variant other than 0, for example 1 or -1, ends up here and draws the entry form
            // instead of the card.
            default: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | 384);
                ActionCallback confirm = onConfirm;
                Function1 contentCallback = content;
                PreviewMapper.TicketCatalogEntry(catalog, flag, confirm, contentCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
