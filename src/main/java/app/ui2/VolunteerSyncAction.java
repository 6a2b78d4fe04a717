/*
 * Two-argument callback that forwards stored values to one of six screen functions selected by
 * kind: showBundleScreen for 0, PhotoUploadScreen for 1, renderIntegrationDetail for 2,
 * PaidMessageDialog for 3, seatPlan for 4, and showApplicationDetail for 5 or any other value.
 * Four of the five constructors set the kind themselves, while the generic one takes it from its
 * last argument. The Object fields change meaning per kind, so each cast in invoke depends on the
 * constructor that built the instance.
 */
package app.ui2;

import app.moderation.internal.VolunteerScreensKt;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.IntegrationDetailDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import cz.valrator.kontrola.data.PublicRideSeatPlanDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;
import cz.valrator.kontrola.data.VolunteerOrganizationDto;

import java.util.List;
import java.util.Set;

public final class VolunteerSyncAction implements M5.e {
    public final int kind;
    /**
     * A callback in every kind except 1, where it holds a String.
     */
    public final Object action;
    public final Object first;
    public final Object second;
    /**
     * An EventViewModel in kind 0, a PublicRideSeatPlanDto in kind 4, and an M131Application in
     * the other kinds.
     */
    public final Object primary;
    public final Object third;
    public final Object fourth;
    public final M5.c_2 onDone;
    /**
     * Kinds 2 to 5 pass flags with bit 0 set, so 6 becomes 7 and 7 stays 7. Kind 0 passes it
     * unchanged as a plain argument, and kind 1 passes it as the last argument.
     */
    public final int flags;

    /**
     * Kind 5 constructor. function12 and function13 go to third and fourth, which kind 5 casts
     * back to M5.c_2.
     */
    public VolunteerSyncAction(M131Application application, VolunteerOrganizationDto volunteerOrganizationDto, VolunteerOpportunityDto volunteerOpportunityDto, M5.a_2 actionCallback, M5.c_2 function1, M5.c_2 function12, M5.c_2 function13, int i9) {
        this.kind = 5;
        this.primary = application;
        this.first = volunteerOrganizationDto;
        this.second = volunteerOpportunityDto;
        this.action = actionCallback;
        this.onDone = function1;
        this.third = function12;
        this.fourth = function13;
        this.flags = i9;
    }

    /**
     * The Number second argument is only unboxed, and the first is passed on cast to v0.n_2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                AiSettingsScreens.showBundleScreen((EventViewModel) this.primary, (String) this.first, (String) this.second, this.flags, (M5.a_2) this.action, this.onDone, (M5.c_2) this.third, (M5.a_2) this.fourth, (v0.n_2) obj, v0.b_2.D(1));
                return unit;
            case 1:
                ((Number) obj2).intValue();
                FareComposables.PhotoUploadScreen((M131Application) this.primary, (String) this.first, (String) this.second, (String) this.action, (String) this.fourth, (PublicGalleryConsistDto) this.third, this.onDone, (v0.n_2) obj, v0.b_2.D(1), this.flags);
                return unit;
            case 2:
                ((Number) obj2).intValue();
                FareComposables.renderIntegrationDetail((M131Application) this.primary, (OrganizationEntity) this.first, (IntegrationDetailDto) this.second, (List) this.fourth, (androidx.compose.ui.Modifier) this.third, (M5.a_2) this.action, this.onDone, (v0.n_2) obj, v0.b_2.D(this.flags | 1));
                return unit;
            case 3:
                ((Number) obj2).intValue();
                AdPreviewKt.PaidMessageDialog((M131Application) this.primary, (String) this.first, (String) this.second, (String) this.fourth, (DraftRegistry) this.third, (M5.a_2) this.action, this.onDone, (v0.n_2) obj, v0.b_2.D(this.flags | 1));
                return unit;
            case 4:
                ((Number) obj2).intValue();
                // The argument order first, primary, second, fourth, third follows the kind-4
                // constructor's parameter order.
                PrintExportActions.seatPlan((String) this.first, (PublicRideSeatPlanDto) this.primary, (Set) this.second, (List) this.fourth, (Set) this.third, (M5.a_2) this.action, this.onDone, (v0.n_2) obj, v0.b_2.D(this.flags | 1));
                return unit;
            default:
                ((Number) obj2).intValue();
                VolunteerScreensKt.showApplicationDetail((M131Application) this.primary, (VolunteerOrganizationDto) this.first, (VolunteerOpportunityDto) this.second, (M5.a_2) this.action, this.onDone, (M5.c_2) this.third, (M5.c_2) this.fourth, (v0.n_2) obj, v0.b_2.D(this.flags | 1));
                return unit;
        }
    }

    /**
     * Generic constructor. obj3 goes to fourth and obj4 to third, so kind 2 reads a List from
     * fourth and a Modifier from third, and kind 3 reads a String and a DraftRegistry from them.
     */
    public VolunteerSyncAction(M131Application application, Object obj, Object obj2, Object obj3, Object obj4, M5.a_2 actionCallback, M5.c_2 function1, int i9, int i10) {
        this.kind = i10;
        this.primary = application;
        this.first = obj;
        this.second = obj2;
        this.action = actionCallback;
        this.fourth = obj3;
        this.third = obj4;
        this.onDone = function1;
        this.flags = i9;
    }

    /**
     * Kind 1 constructor. str3 is kept in action and str4 in fourth, the gallery consist goes to
     * third, and flags comes from the last int.
     */
    public VolunteerSyncAction(M131Application application, String str, String str2, String str3, String str4, PublicGalleryConsistDto publicGalleryConsistDto, M5.c_2 function1, int i9, int i10) {
        this.kind = 1;
        this.primary = application;
        this.first = str;
        this.second = str2;
        this.action = str3;
        this.fourth = str4;
        this.third = publicGalleryConsistDto;
        this.onDone = function1;
        this.flags = i10;
    }

    /**
     * Kind 4 constructor. Here primary holds the seat plan rather than an application, and the two
     * Sets go to second and third.
     */
    public VolunteerSyncAction(String str, PublicRideSeatPlanDto publicRideSeatPlanDto, Set set, List list, Set set2, M5.a_2 actionCallback, M5.c_2 function1, int i9) {
        this.kind = 4;
        this.first = str;
        this.primary = publicRideSeatPlanDto;
        this.second = set;
        this.fourth = list;
        this.third = set2;
        this.action = actionCallback;
        this.onDone = function1;
        this.flags = i9;
    }

    /**
     * Kind 0 constructor. flags carries the int that showBundleScreen receives directly.
     */
    public VolunteerSyncAction(EventViewModel eventViewModel, String str, String str2, int i9, M5.a_2 actionCallback, M5.c_2 function1, M5.c_2 function12, M5.a_2 actionCallback2, int i10) {
        this.kind = 0;
        this.primary = eventViewModel;
        this.first = str;
        this.second = str2;
        this.flags = i9;
        this.action = actionCallback;
        this.onDone = function1;
        this.third = function12;
        this.fourth = actionCallback2;
    }
}
