/*
 * Recomposition slot that forwards stored inputs to one of two composables, chosen by $r8$classId.
 * Variant 0, built by the FundraisingCampaignDto constructor, calls
 * FundraisingScreensKt.renderCampaignHeader. Variant 1 calls TicketScreens.templateSection. Fields
 * f$3, f$4, f$5, f$8 and f$9 are typed Object because they hold different kinds of values in each
 * variant, and invoke casts them back. In both variants the flags are the constant
 * Updater.updateChangedFlags(1), and the Integer argument is only null-checked.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.TicketWorkshopDto;
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto;
import runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.Modifier;

public final class TicketWorkshopContent4 implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final functions.ActionCallback f$0;
    public final functions.ActionCallback f$1;
    public final functions.ActionCallback f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final boolean f$6;
    public final String f$7;
    public final Object f$8;
    public final Object f$9;

    /**
     * Variant 1 mapping: f$3 holds the ComposableFunction3, f$4 the Modifier, f$5 the template,
     * f$9 the workshop and f$8 the CoroutineFunction2. The default branch of invoke casts the
     * fields according to this mapping. The trailing int is not stored.
     */
    public TicketWorkshopContent4(functions.ComposableFunction3 composableFunction3, Modifier modifier, TicketWorkshopTemplateDto ticketWorkshopTemplateDto, TicketWorkshopDto ticketWorkshopDto, boolean z, String str, functions.CoroutineFunction2 coroutineFunction2, functions.ActionCallback actionCallback, functions.ActionCallback actionCallback2, functions.ActionCallback actionCallback3, int i) {
        this.$r8$classId = 1;
        this.f$3 = composableFunction3;
        this.f$4 = modifier;
        this.f$5 = ticketWorkshopTemplateDto;
        this.f$9 = ticketWorkshopDto;
        this.f$6 = z;
        this.f$7 = str;
        this.f$8 = coroutineFunction2;
        this.f$0 = actionCallback;
        this.f$1 = actionCallback2;
        this.f$2 = actionCallback3;
    }

    /**
     * Variant 0 mapping: f$3 holds the campaign, and f$4 and f$5 hold the fourth and fifth action
     * callbacks. The first Function1 goes into f$9 and the second into f$8, and invoke passes f$9
     * before f$8, so the original order is kept.
     */
    public TicketWorkshopContent4(FundraisingCampaignDto fundraisingCampaignDto, String str, boolean z, functions.ActionCallback actionCallback, functions.ActionCallback actionCallback2, functions.ActionCallback actionCallback3, functions.ActionCallback actionCallback4, functions.ActionCallback actionCallback5, functions.Function1 function1, functions.Function1 function12, int i) {
        this.$r8$classId = 0;
        this.f$3 = fundraisingCampaignDto;
        this.f$7 = str;
        this.f$6 = z;
        this.f$0 = actionCallback;
        this.f$1 = actionCallback2;
        this.f$2 = actionCallback3;
        this.f$4 = actionCallback4;
        this.f$5 = actionCallback5;
        this.f$9 = function1;
        this.f$8 = function12;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // Each cast matches only the constructor that set this class id. A field filled
                // under the other mapping would raise ClassCastException here.
                FundraisingScreensKt.renderCampaignHeader((FundraisingCampaignDto) this.f$3, this.f$7, this.f$6, this.f$0, this.f$1, this.f$2, (functions.ActionCallback) this.f$4, (functions.ActionCallback) this.f$5, (functions.Function1) this.f$9, (functions.Function1) this.f$8, (Composer) obj, Updater.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The workshop is read from f$9 and the CoroutineFunction2 from f$8, following the
                // variant 1 constructor rather than the field numbering.
                TicketScreens.templateSection((functions.ComposableFunction3) this.f$3, (Modifier) this.f$4, (TicketWorkshopTemplateDto) this.f$5, (TicketWorkshopDto) this.f$9, this.f$6, this.f$7, (functions.CoroutineFunction2) this.f$8, this.f$0, this.f$1, this.f$2, (Composer) obj, Updater.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
