/*
 * Holds one composable call to run later: a kind selector picks which screen function to call, and
 * three untyped slots (data, action, handler) carry its arguments. When the Compose runtime
 * invokes it with a composer and a changed value, invoke casts the slots to the types that kind's
 * callee expects, computes that callee's flags from a fixed per-case constant, and calls it. The
 * slots have no fixed meaning: for most kinds data, action and handler are the first, second and
 * third arguments, but several kinds take action and handler the other way round. Whoever builds
 * an instance must store objects of exactly the types the chosen kind casts to.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.AIAdministrationDto;
import cz.valrator.kontrola.data.AIBudgetDto;
import cz.valrator.kontrola.data.CreationFormFieldDto;
import cz.valrator.kontrola.data.CreationFormGroupDto;
import cz.valrator.kontrola.data.FleetVehicleDto;
import cz.valrator.kontrola.data.GrappSettingsDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicGalleryPhotoDto;
import cz.valrator.kontrola.data.ScanMode;
import cz.valrator.kontrola.data.ScanOutcome;
import cz.valrator.kontrola.data.SeoOverviewDto;
import cz.valrator.kontrola.data.SystemIntegrationPlatformDto;
import cz.valrator.kontrola.data.SystemMailboxMessageDto;
import cz.valrator.kontrola.data.SystemTrashListDto;
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto;
import cz.valrator.kontrola.data.VolunteerApplicationDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;
import cz.valrator.kontrola.data.VolunteerPositionDto;
import cz.valrator.kontrola.data.VolunteerProfileDto;

import app.moderation.internal.VolunteerScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Lambda2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.Composer;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher3 implements Lambda2 {
    /**
     * Selects the case in invoke: each value from 0 to 27 maps to one callee, and every other
     * value, negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * First argument for every kind; its type changes with kind, for example AIAdministrationDto
     * for 0, a Long for 8, a Gson JsonObject for 10 and 12, and a String for 16 and 18.
     */
    public final Object data;
    /**
     * Second argument for most kinds, but passed third for kinds 5, 14, 19 and 23; besides
     * callbacks it can hold a view model, a form state, a Modifier, a String, a List, a ScanMode
     * or an OrganizationEntity depending on kind.
     */
    public final Object action;
    /**
     * Third argument for most kinds, second for 5, 14, 19 and 23; usually a callback (Function1,
     * Function3, Function4 or Lambda2), but a String for 16, a Modifier for 21 and a
     * FleetVehicleDto for 24.
     */
    public final Object handler;

    /**
     * Takes the two ints first, variant then kind, and the slots in field order; swapping the two
     * ints would select a different case.
     */
    public ActionDispatcher3(int variant, int kind, Object data, Object action, Object handler) {
        this.kind = kind;
        this.data = data;
        this.action = action;
        this.handler = handler;
    }

    @Override // Lambda2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Object result;
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Each case casts the slots to its callee's parameter types, so a slot whose object
        // doesn't match throws ClassCastException; kind and slot contents must therefore be chosen
        // together.
        switch (kind) {
            case 0: {
                // The constant handed to updateChangedFlags differs by case (1, 7, 49 or 385) and
                // does not depend on the changed value received above.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AiSettingsScreens.showAdministration((AIAdministrationDto) this.data, (Function0) this.action, (Function3) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AiSettingsScreens.showBudgetCard((AIBudgetDto) this.data, (Function0) this.action, (Lambda2) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here action carries the EventViewModel rather than a callback, and handler the
                // Function1.
                AiSettingsScreens.PreviewScreen((CreationState) this.data, (EventViewModel) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kinds 3 and 4 both read the form state from action and the EventViewModel from
                // handler; only the data type differs, a single field or a whole group.
                AiSettingsScreens.renderField((CreationFormFieldDto) this.data, (CreationEventFormState) this.action, (EventViewModel) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.renderFormGroup((CreationFormGroupDto) this.data, (CreationEventFormState) this.action, (EventViewModel) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                // Unlike kind 6, which takes the same CreationRouteState, this call reads the
                // EventViewModel from handler and passes the Function0 from action as the third
                // argument.
                AiSettingsScreens.StationPreviewSection((CreationRouteState) this.data, (EventViewModel) this.handler, (Function0) this.action, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AiSettingsScreens.RouteReviewScreen((CreationRouteState) this.data, (EventViewModel) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MembershipScreens.accountScreen((M131Application) this.data, (Function0) this.action, (Function0) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // action is cast to a raw List, so its element types are not checked here.
                OplAdminUi.showAssignee((Long) this.data, (List) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AdPreviewKt.MessageListScaffold((List) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // Kinds 10 and 12 both take a JsonObject as data and differ only in the third
                // argument: a Function1 here, a Lambda2 for 12.
                AdPreviewKt.EmailSettingsForm((com.google.gson.JsonObject) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AdPreviewKt.PlatformIntegrationCard((SystemIntegrationPlatformDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AdPreviewKt.SettingsScreen((com.google.gson.JsonObject) this.data, (Function0) this.action, (Lambda2) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 13: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                AdPreviewKt.showGrappSettings((GrappSettingsDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 14: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                // The argument order is swapped here too: handler holds the Function1 and action the
                // Function0.
                AdPreviewKt.TrashListItem((SystemTrashListDto) this.data, (Function1) this.handler, (Function0) this.action, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 15: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // action holds a Modifier here, not a callback.
                PrintExportActions.showWorkshopTemplate((TicketWorkshopTemplateDto) this.data, (androidx.compose.ui.Modifier) this.action, (Function3) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 16: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                // All three slots must be Strings for this kind, and it is the only case using the
                // constant 7.
                BookingScreenUtils.showLabeledCard((String) this.data, (String) this.action, (String) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 17: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RideScreens.RideDayPicker((List) this.data, (String) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 18: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 18 needs action to be an ArrayList specifically; any other List
                // implementation fails this cast, while kind 17 accepts any List.
                RideScreens.CompanyList((String) this.data, (ArrayList) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 19: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // handler supplies the String second argument and action the Function0 third, the
                // reverse of the usual slot order.
                GalleryComposablesKt.showPhotoCaption((PublicGalleryPhotoDto) this.data, (String) this.handler, (Function0) this.action, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 20: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // handler must be a four-argument function for this kind.
                ReservationManagementScreen.showActionDialog((PendingReservationAction) this.data, (Function0) this.action, (Function4) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 21: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // No slot is a callback here: action is the ScanMode and handler a Modifier.
                PreviewMapper.showScanResult((ScanOutcome) this.data, (ScanMode) this.action, (androidx.compose.ui.Modifier) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 22: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                PreviewMapper.showSeoOverview((SeoOverviewDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 23: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Handler and action are swapped here: the Function3 comes from handler and the
                // Lambda2 from action.
                PreviewMapper.showMailboxMessage((SystemMailboxMessageDto) this.data, (Function3) this.handler, (Lambda2) this.action, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 24: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // All three slots are data objects here: the application, the organization and the
                // vehicle.
                SeatLayoutScreens.VehicleLayoutEditor((M131Application) this.data, (OrganizationEntity) this.action, (FleetVehicleDto) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 25: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                VolunteerScreensKt.showPositionCard((VolunteerPositionDto) this.data, (Function0) this.action, (Lambda2) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 26: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                VolunteerScreensKt.showOpportunityDetail((VolunteerOpportunityDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            case 27: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                VolunteerScreensKt.showOrganizationProfile((VolunteerProfileDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
            // Catches kind 28 and every value outside 0 to 27, so an out-of-range kind renders the
            // volunteer application actions rather than failing.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                VolunteerScreensKt.showApplicationActions((VolunteerApplicationDto) this.data, (Function0) this.action, (Function1) this.handler, composer, flags);
                result = Unit.INSTANCE;
                break;
            }
        }
        // Always Unit.INSTANCE, since every case assigns it.
        return result;
    }

    /**
     * Alternative constructor taking data, then handler, then action, with kind last; action is
     * typed kotlin.Function, so kinds whose action slot is cast to a non-function type, such as 16
     * (String) or 21 (ScanMode), need an object that also passes that cast.
     */
    public ActionDispatcher3(Object data, Object handler, kotlin.Function action, int variant, int kind) {
        this.kind = kind;
        this.data = data;
        this.handler = handler;
        this.action = action;
    }
}
