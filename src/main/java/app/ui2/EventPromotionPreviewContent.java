/*
 * Compose lambda that redraws the event promotion preview for the captured DTO and string. The
 * changed flags come from RuntimeUtils.updateChangedFlags(1). The constructor's third int is not
 * stored, and the Composer is the only argument read.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventPromotionPreviewDto;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.RuntimeUtils;

public final class EventPromotionPreviewContent implements Function2 {
    public final int classId;
    public final EventPromotionPreviewDto organization;
    public final String saveScope;

    public EventPromotionPreviewContent(EventPromotionPreviewDto eventPromotionPreviewDto, String str, int i, int i2) {
        this.classId = i2;
        this.organization = eventPromotionPreviewDto;
        this.saveScope = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same PromotionPreview call, so classId only picks which identical
        // branch runs.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                EventPromotionScreens.PromotionPreview(this.organization, this.saveScope, composer, RuntimeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                EventPromotionScreens.PromotionPreview(this.organization, this.saveScope, composer2, RuntimeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
