/*
 * Adapts one captured string to one of eleven composable calls, chosen by classId, so a single
 * Function2 class can stand in for many small content lambdas. invoke takes the Composer as its
 * first argument and ignores the second. It forwards the text to the chosen target together with a
 * changed-flags value from RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    // Selects which composable is invoked with the text.
    public final int classId;
    public final String $text;

    /**
     * Only the string and the second int are kept, and i2 becomes classId. For example, new
     * ComposeDispatcher(s, 0, 4) later calls FleetScreens.sectionTitle with s.
     */
    public ComposeDispatcher(String str, int i, int i2) {
        this.classId = i2;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                AiSettingsScreens.headerBadge(RecomposeScopeImplKt.updateChangedFlags(1), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                AiSettingsScreens.showSectionHeader(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 2:
                FareComposables.SmallText(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 3:
                ManagedEventComposables.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 4:
                FleetScreens.sectionTitle(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 5:
                FareComposables.showCaptionText(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 6:
                AdPreviewKt.showLabel(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 7:
                RouteDetailContent.sectionHeader(RecomposeScopeImplKt.updateChangedFlags(7), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 8:
                PreviewMapper.showTextLine(RecomposeScopeImplKt.updateChangedFlags(1), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            case 9:
                PreviewMapper.showSubtitleText(RecomposeScopeImplKt.updateChangedFlags(1), this.$text, (Composer) obj);
                return Unit.INSTANCE;
            // Reached for classId 10 and for any value outside 0 to 9, negatives included, so an
            // unexpected id still passes the text to SystemErrorScreen.errorText rather than
            // failing.
            default:
                SystemErrorScreen.errorText(RecomposeScopeImplKt.updateChangedFlags(1), this.$text, (Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
