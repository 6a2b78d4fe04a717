/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer,
 * which is the shape Compose uses to restart a composable in a new recomposition scope. The
 * variant picks the target composable and also how the four stored slots are cast back to its
 * parameter types. Variants 0 through 25 each have their own branch, and every other value reaches
 * the inventory row branch. The five constructors differ only in argument order and declared types
 * and fill the same four slots, while the fifth constructor fixes the variant to 19. Every branch
 * returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.CreationFormFieldDto;
import cz.valrator.kontrola.data.CustomerRiskAlertDto;
import cz.valrator.kontrola.data.EventReadOnlyInfoDto;
import cz.valrator.kontrola.data.FleetOverviewDto;
import cz.valrator.kontrola.data.GalleryModerationPhotoDto;
import cz.valrator.kontrola.data.GalleryModeratorUserDto;
import cz.valrator.kontrola.data.InterestEntity;
import cz.valrator.kontrola.data.ManagedEventFilterDto;
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto;
import cz.valrator.kontrola.data.ManagedRailNetworkDto;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.MetaLeadAdDto;
import cz.valrator.kontrola.data.OplAdminDetailDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;
import cz.valrator.kontrola.data.TicketInventoryItemDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ActionInvoker implements Function2 {
    // Selects which composable is re-invoked on recomposition.
    public final int variant;
    /**
     * Holds the second argument for most branches, and its cast type depends on the variant.
     * Pairing a value with the wrong variant therefore only fails at invoke, with a
     * ClassCastException when the value is not null.
     */
    public final Object target;
    /**
     * The only primitive slot. Every branch passes it through unchanged, in whatever position the
     * target composable expects it.
     */
    public final boolean enabled;
    /**
     * The first data argument of the replayed call, except in variant 19, where the boolean comes
     * first and this slot follows as a String.
     */
    public final Object subject;
    /**
     * Each branch casts this to a callback, a content slot or a view model. For example, variant 1
     * reads it as EventViewModel and variant 21 reads it as Modifier2.
     */
    public final Object handler;

    /**
     * The changed argument is not stored. Invoke derives its flags from per-branch constants
     * instead.
     */
    public ActionInvoker(Object subject, Object target, Object handler, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.target = target;
        this.handler = handler;
        this.enabled = enabled;
    }

    /**
     * Overload for call sites that hold a ParamHolder as the handler. It fills the slots exactly
     * like the first constructor, so only Java overload resolution tells them apart.
     */
    public ActionInvoker(Object subject, Object target, boolean enabled, ParamHolder handler, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.target = target;
        this.enabled = enabled;
        this.handler = handler;
    }

    /**
     * Takes target as a Function1. This matches branches such as 6 and the default, where target
     * is the second callback and is passed after the handler.
     */
    public ActionInvoker(Object subject, boolean enabled, Function1 handler, Function1 target, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.enabled = enabled;
        this.handler = handler;
        this.target = target;
    }

    /**
     * Overload for call sites that hold a ParamHolder as the target. It stores the slots the same
     * way as the other constructors.
     */
    public ActionInvoker(Object subject, boolean enabled, ParamHolder target, Object handler, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.enabled = enabled;
        this.target = target;
        this.handler = handler;
    }

    /**
     * Used only for the input form: the variant is forced to 19, so these argument types cannot be
     * paired with another branch.
     */
    public ActionInvoker(boolean enabled, String subject, Function0 target, ComposableFunction3 handler, int changed) {
        this.variant = 19;
        this.enabled = enabled;
        this.subject = subject;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        // Argument order differs by target. Variant 5 passes subject, target, enabled, handler to
        // filterBar, but variant 6 passes subject, enabled, handler, target to EventInfoContent,
        // so target and handler swap places.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The constant differs between branches, for instance 1 here and 385 in variant 4.
                // When moving branches, keep each constant with its own call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.showMissingFields((BrakeVehicleDraft) this.subject, (FleetOverviewDto) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.renderFormField((CreationFormFieldDto) this.subject, (CreationEventFormState) this.target, (EventViewModel) this.handler, this.enabled, composer, changed);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The target is cast to a raw List and handed on as the element list for
                // RenderElement.
                AiSettingsScreens.RenderElement((ElementModel) this.subject, (List) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                // The enabled flag goes fourth here, after the two callbacks, unlike most branches
                // where it directly follows the subject.
                AiSettingsScreens.renderTextCard((String) this.subject, (Function0) this.target, (Function2) this.handler, this.enabled, composer, changed);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                // The subject is followed by enabled, then the Function0 target, then the
                // Function2 handler.
                AiSettingsScreens.replyToInterestDialog((InterestEntity) this.subject, this.enabled, (Function0) this.target, (Function2) this.handler, composer, changed);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                EventListScreens.filterBar((ManagedEventFilterDto) this.subject, (String) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FareComposables.EventInfoContent((EventReadOnlyInfoDto) this.subject, this.enabled, (Function1) this.handler, (Function1) this.target, composer, changed);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FareComposables.WizardStepContent((ServiceDraft) this.subject, this.enabled, (Function0) this.target, (ComposableSlot) this.handler, composer, changed);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FareComposables.RouteFareContent((CategoryDraft) this.subject, this.enabled, (Function0) this.target, (ComposableSlot) this.handler, composer, changed);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FareComposables.RetryBar((MovementDecision) this.subject, this.enabled, (Function0) this.target, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FundraisingScreensKt.renderReviewSection((ReviewAction) this.subject, this.enabled, (Function0) this.target, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FundraisingScreensKt.renderPaymentActions((ManagedFundraisingPaymentDto) this.subject, this.enabled, (Function0) this.target, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GalleryModerationUiKt.showPhotoItem((GalleryModerationPhotoDto) this.subject, this.enabled, (Function0) this.target, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                GalleryModerationUiKt.showModeratorUser((GalleryModeratorUserDto) this.subject, (String) this.target, this.enabled, (Function0) this.handler, composer, changed);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                // The subject is cast to ArrayList rather than List, and this is the only branch
                // that uses the constant 3073.
                NotificationScreens.organizationSection((ArrayList) this.subject, (OrganizationEntity) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The target is the Function2 and the handler is the Function0. This is the
                // reverse of variant 20, where the target is the Function0 and the handler is the
                // Function2.
                AdPreviewKt.MetaLeadAdEditor((MetaLeadAdDto) this.subject, this.enabled, (Function2) this.target, (Function0) this.handler, composer, changed);
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                OplAdminUi.showDetailFields((OplAdminDetailDto) this.subject, this.enabled, (Function0) this.target, (Callback5) this.handler, composer, changed);
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PrintExportActions.StudioDocumentRow((StudioPrintDocumentDto) this.subject, (String) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BookingScreenUtils.ActionsContent((ActionList) this.subject, this.enabled, (Function0) this.target, (Function0) this.handler, composer, changed);
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                // The boolean is passed first and the subject second, matching the dedicated
                // constructor's parameter order.
                BookingScreenUtils.showInputForm(this.enabled, (String) this.subject, (Function0) this.target, (ComposableFunction3) this.handler, composer, changed);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                BookingScreenUtils.ProfileHeader((PublicProfileDto) this.subject, this.enabled, (Function0) this.target, (Function2) this.handler, composer, changed);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The handler slot carries a Modifier2 instead of a callback.
                RideScreens.CalendarDay((CatalogCalendarDay) this.subject, this.enabled, (Function0) this.target, (Modifier2) this.handler, composer, changed);
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReservationManagementScreen.showRiskAlertCard((CustomerRiskAlertDto) this.subject, this.enabled, (Function0) this.target, (Function0) this.handler, composer, changed);
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReservationManagementScreen.showManagedReservation((ManagedReservationDto) this.subject, this.enabled, (Function0) this.target, (Function1) this.handler, composer, changed);
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                ReservationManagementScreen.showRiskAlertDialog((CustomerRiskAlertDto) this.subject, this.enabled, (Function0) this.target, (ComposableFunction3) this.handler, composer, changed);
                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The subject is the list of networks and the target is the currently selected
                // ManagedRailNetworkDto.
                BusyFlagController.RailNetworkSelector((List) this.subject, (ManagedRailNetworkDto) this.target, this.enabled, (Function1) this.handler, composer, changed);
                return unit;
            }
            default: {
                // Reached by any variant that is not listed, including negative values. The
                // handler is passed before the target here, just as in variant 6.
                Composer composer = (Composer) composerObj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TicketWorkshopComponents.InventoryItemRow((TicketInventoryItemDto) this.subject, this.enabled, (Function1) this.handler, (Function1) this.target, composer, changed);
                return unit;
            }
        }
    }
}
