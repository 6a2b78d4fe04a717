/*
 * Restarts one of three title-and-subtitle composables with the captured strings: caseIndex 0
 * targets AdPreviewKt.TitleSubtitleSection, 1 targets PreviewMapper.titleSubtitleRow, and any
 * other value targets TicketScreens.labeledRow. The int second argument is unboxed and ignored.
 * The flags passed on are derived from the stored changedFlags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.RuntimeHelpers;

public final class ParamsRenderer implements Function2 {

    public final int caseIndex;

    public final int changedFlags;

    public final String subtitle;

    public final String title;

    /**
     * The parameters are changedFlags, caseIndex, title and subtitle, an order that differs from
     * the field order, so callers must pass them in this sequence.
     */
    public ParamsRenderer(int i, int i2, String str, String str2) {
        this.caseIndex = i2;
        this.title = str;
        this.subtitle = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORs in the lowest bit before updateChangedFlags, which in Compose's restart
                // convention marks a forced recomposition; stored flags of 6 enter as 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AdPreviewKt.TitleSubtitleSection(this.title, this.subtitle, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreviewMapper.titleSubtitleRow(this.title, this.subtitle, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TicketScreens.labeledRow(this.title, this.subtitle, (Composer) obj, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
