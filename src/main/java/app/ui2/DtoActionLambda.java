/*
 * Turns one stored item, a boolean and a handler into a call of a screen composable; the variant
 * chosen at construction decides which one. invoke receives a Composer and an Integer, and passes
 * the item, flag, handler, composer and recomputed flags to the chosen composable. Item and
 * handler are held as Object and cast inside each branch. A variant paired with values of the
 * wrong types therefore fails with ClassCastException only when invoke runs, not when the object
 * is built. Every branch returns Unit.INSTANCE.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreationFleetReviewDto;
import cz.valrator.kontrola.data.CreationFundraisingReviewDto;
import cz.valrator.kontrola.data.CreationRegularReviewDto;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.FleetVehicleDto;
import cz.valrator.kontrola.data.MarketingCampaignDto;
import cz.valrator.kontrola.data.MarketingSubscriberDto;
import cz.valrator.kontrola.data.MemberNotificationEntity;
import cz.valrator.kontrola.data.OplRequestDto;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.RideNoticeDto;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;
import cz.valrator.kontrola.data.VolunteerModerationMessageDto;

import java.util.List;

import Y3.ModerationScreens;
import v0.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DtoActionLambda implements M5.CoroutineFunction2 {
    /**
     * Branch selector for invoke. Values 0 to 15 pick specific composables, and any other value,
     * negatives included, falls to the moderation message branch.
     */
    public final int variant;
    /**
     * The cast depends on the branch: a review DTO, campaign, subscriber, vehicle, consist,
     * notification entity, OPL request, List, print document, catalog event, calendar entry,
     * Integer, notice, Modifier or moderation message.
     */
    public final Object item;
    public final boolean flag;
    /**
     * The callback type depends on the variant. Variants 0 to 2 take an EventViewModel, 3 and 15 a
     * CoroutineFunction2, and 9 a Function4. ActionCallback is used for 7, 10, 11, 12 and 14, and
     * Function1 for 4 to 6, 8, 13 and the default.
     */
    public final Object handler;

    /**
     * The variant comes from the last argument, i2.
     */
    public DtoActionLambda(Object obj, boolean z, Object obj2, int i, int i2) {
        this.variant = i2;
        this.item = obj;
        this.flag = z;
        this.handler = obj2;
    }

    @Override // M5.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is unboxed, so a null or non-Integer value throws here. Its value is then
                // discarded; the flags passed on come from the constant given to
                // updateChangedFlags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Most branches pass 1 here, while branch 10 passes 385 and branches 13 and 15
                // pass 7. Copying a branch means copying its constant as well.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Branches 0 to 2 hand an EventViewModel to the fleet, fundraising and regular
                // review screens; only the DTO type differs between them.
                AiSettingsScreens.FleetReviewScreen((CreationFleetReviewDto) this.item, this.flag, (EventViewModel) this.handler, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.fundraisingReviewContent((CreationFundraisingReviewDto) this.item, this.flag, (EventViewModel) this.handler, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.showReviewItem((CreationRegularReviewDto) this.item, this.flag, (EventViewModel) this.handler, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z = this.flag;
                M5.CoroutineFunction2 coroutineFunction2 = (M5.CoroutineFunction2) this.handler;
                // Campaign branch: the handler is cast to a CoroutineFunction2, and the flag is
                // passed unchanged as the banner's second argument.
                FareComposables.showCampaignBanner((MarketingCampaignDto) this.item, z, coroutineFunction2, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z2 = this.flag;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.handler;
                FareComposables.SubscriberCard((MarketingSubscriberDto) this.item, z2, function1, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z3 = this.flag;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.handler;
                FleetScreens.fleetVehicleCard((FleetVehicleDto) this.item, z3, (kotlin.jvm.functions.Function1) function12, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z4 = this.flag;
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.handler;
                FleetScreens.consistSummaryCard((FleetConsistDto) this.item, z4, (kotlin.jvm.functions.Function1) function13, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z5 = this.flag;
                M5.ActionCallback actionCallback = (M5.ActionCallback) this.handler;
                // This branch takes a MemberNotificationEntity rather than a DTO, with an
                // ActionCallback handler.
                NotificationScreens.memberNotificationItem((MemberNotificationEntity) this.item, z5, actionCallback, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(1);
                AdPreviewKt.OplRequestSection((OplRequestDto) this.item, this.flag, (kotlin.jvm.functions.Function1) this.handler, composer9, changed9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z6 = this.flag;
                kotlin.jvm.functions.Function4 lazyItemContent = (kotlin.jvm.functions.Function4) this.handler;
                // The item is passed whole as a List. The raw cast checks only that the item is a
                // List, not the types of its elements.
                AdPreviewKt.MailScreen((List) this.item, z6, lazyItemContent, composer10, changed10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(385);
                PrintExportActions.printDocumentItem((StudioPrintDocumentDto) this.item, this.flag, (M5.ActionCallback) this.handler, composer11, changed11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(1);
                BookingScreenUtils.renderEventOccurrences((PublicCatalogEventDto) this.item, this.flag, (M5.ActionCallback) this.handler, composer12, changed12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(1);
                // CatalogCalendarEntry is used without an import, so it resolves within app.ui2.
                CatalogCalendarScreens.RideItem((CatalogCalendarEntry) this.item, this.flag, (M5.ActionCallback) this.handler, composer13, changed13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(7);
                boolean z7 = this.flag;
                kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) this.handler;
                // The item is an Integer; a null item passes the cast and reaches
                // optionalNumberField unchanged.
                RegularLineEditor.optionalNumberField((Integer) this.item, z7, (kotlin.jvm.functions.Function1) function14, composer14, changed14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(1);
                RideNoticeScreens.NoticeItem((RideNoticeDto) this.item, this.flag, (M5.ActionCallback) this.handler, composer15, changed15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(7);
                boolean z8 = this.flag;
                M5.CoroutineFunction2 coroutineFunction22 = (M5.CoroutineFunction2) this.handler;
                // Here the item is a Modifier rather than a DTO, passed as the first argument of
                // modifierSection.
                PreviewMapper.modifierSection((androidx.compose.ui.Modifier) this.item, z8, coroutineFunction22, composer16, changed16);
                return Unit.INSTANCE;
            default:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed17 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean z9 = this.flag;
                kotlin.jvm.functions.Function1 function15 = (kotlin.jvm.functions.Function1) this.handler;
                ModerationScreens.ModerationMessage((VolunteerModerationMessageDto) this.item, z9, function15, composer17, changed17);
                return Unit.INSTANCE;
        }
    }
}
