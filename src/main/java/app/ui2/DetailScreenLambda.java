/*
 * Holds the arguments for one of nine detail or section composables in eight untyped slots. When
 * invoked, it casts those slots back to the parameter types of the composable picked by kind. Each
 * dedicated constructor fixes kind at a value from 0 to 6 and decides which slot receives which
 * argument. The general constructor takes kind from its caller and is the only way to get kind 7
 * or higher, which selects the mailbox conversation and unmatched detail views. Because the slots
 * are Object, a constructor's slot layout and the matching casts in invoke must change together,
 * or a ClassCastException appears only at render time.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetConsistDto;
import cz.valrator.kontrola.data.OperationalDocumentsDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.PublicReservationDto;
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto;
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class DetailScreenLambda implements M5.e {

    /**
     * Chooses the branch in invoke. Any value other than 0 to 7 takes the unmatched-detail branch.
     */
    public final int kind;

    /**
     * Always cast to the leading parameter of the chosen composable. It holds the application for
     * kinds 0, 1, 5 and 6, an ArrayList for 2, text for 3, a reservation for 4, and a mailbox
     * detail DTO for 7 and above.
     */
    public final Object subject;

    public final boolean enabled;

    /**
     * This slot and the four after it have no fixed meaning, and each constructor fills them
     * differently. For example, kind 3 stores its second change callback in third and its third in
     * action, while kind 2 stores its second string in action.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object action;

    public final Object callback;

    /**
     * extra is declared y5.c_2, but invoke casts it to M5.a_2 for kind 7 and to M5.e for kinds
     * above 7. The object passed must therefore also implement the type required by the chosen
     * kind.
     */
    public DetailScreenLambda(Object subject, M5.e content, boolean enabled, M5.a_2 action, M5.c_2 callback, y5.c_2 extra, M5.f_2 footer, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.first = content;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
        this.second = extra;
        this.third = footer;
    }

    /**
     * Kind 5 keeps the modifier in callback, and invoke casts callback back to androidx.compose.ui.Modifier.
     */
    public DetailScreenLambda(M131Application application, boolean enabled, M5.a_2 action, String text, String secondText, String thirdText, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 5;
        this.subject = application;
        this.enabled = enabled;
        this.action = action;
        this.first = text;
        this.second = secondText;
        this.third = thirdText;
        this.callback = modifier;
    }

    /**
     * The first string goes to subject, and the three callbacks are spread over callback, third
     * and action. invoke reads them back in that order as the first, second and third change
     * callbacks.
     */
    public DetailScreenLambda(String text, String secondText, String thirdText, boolean enabled, M5.c_2 onChange, M5.c_2 secondOnChange, M5.c_2 thirdOnChange, int flags) {
        this.kind = 3;
        this.subject = text;
        this.first = secondText;
        this.second = thirdText;
        this.enabled = enabled;
        this.callback = onChange;
        this.third = secondOnChange;
        this.action = thirdOnChange;
    }

    /**
     * secondAction and thirdAction land in second and third, and invoke passes them after callback
     * in the same order.
     */
    public DetailScreenLambda(PublicReservationDto reservation, boolean enabled, String text, M5.a_2 action, M5.c_2 callback, M5.a_2 secondAction, M5.a_2 thirdAction, int flags) {
        this.kind = 4;
        this.subject = reservation;
        this.enabled = enabled;
        this.first = text;
        this.action = action;
        this.callback = callback;
        this.second = secondAction;
        this.third = thirdAction;
    }

    /**
     * The catalog event goes in first, the profile in second and the map in third. invoke places
     * enabled between the event and the profile.
     */
    public DetailScreenLambda(M131Application application, PublicCatalogEventDto catalogEvent, boolean enabled, PublicProfileDto profile, M5.c_2 callback, M5.a_2 action, Map map, int flags) {
        this.kind = 6;
        this.subject = application;
        this.first = catalogEvent;
        this.enabled = enabled;
        this.second = profile;
        this.callback = callback;
        this.action = action;
        this.third = map;
    }

    public DetailScreenLambda(M131Application application, OrganizationEntity organization, FleetConsistDto fleetConsist, List list, boolean enabled, M5.c_2 callback, M5.a_2 action, int flags) {
        this.kind = 0;
        this.subject = application;
        this.first = organization;
        this.second = fleetConsist;
        this.third = list;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Needs an ArrayList rather than any List, because invoke casts subject to ArrayList.
     */
    public DetailScreenLambda(ArrayList list, OrganizationEntity organization, OperationalDocumentsDto operationalDocuments, boolean enabled, String text, String secondText, M5.c_2 callback, int flags) {
        this.kind = 2;
        this.subject = list;
        this.first = organization;
        this.second = operationalDocuments;
        this.enabled = enabled;
        this.third = text;
        this.action = secondText;
        this.callback = callback;
    }

    /**
     * flags comes first here. primaryAction goes to action and secondaryAction to callback, and
     * invoke passes them in that order ahead of the application and the three strings.
     */
    public DetailScreenLambda(int flags, M5.a_2 primaryAction, M5.a_2 secondaryAction, M131Application application, String text, String secondText, String thirdText, boolean enabled) {
        this.kind = 1;
        this.subject = application;
        this.enabled = enabled;
        this.first = text;
        this.second = secondText;
        this.third = thirdText;
        this.action = primaryAction;
        this.callback = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to v0.n_2 and checks that obj2 is a non-null Integer before
        // reading any slot, so a bad call fails before the composable runs.
        switch (this.kind) {
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                FleetScreens.FleetConsistSection((M131Application) this.subject, (OrganizationEntity) this.first, (FleetConsistDto) this.second, (List) this.third, this.enabled, (M5.c_2) this.callback, (M5.a_2) this.action, composer, v0.b_2.D(1));
                break;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // This is the only branch that passes v0.b_2.D(1) first and enabled last, after
                // the composer.
                ScreenThemeUtils.SiteEditorSheet(v0.b_2.D(1), (M5.a_2) this.action, (M5.a_2) this.callback, (M131Application) this.subject, (String) this.first, (String) this.second, (String) this.third, composer, this.enabled);
                break;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                DocumentScreens.OperationalDocumentsSection((ArrayList) this.subject, (OrganizationEntity) this.first, (OperationalDocumentsDto) this.second, this.enabled, (String) this.third, (String) this.action, (M5.c_2) this.callback, composer, v0.b_2.D(1));
                break;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                InputFields.TextFieldsGroup((String) this.subject, (String) this.first, (String) this.second, this.enabled, (M5.c_2) this.callback, (M5.c_2) this.third, (M5.c_2) this.action, composer, v0.b_2.D(1));
                break;
            }
            case 4: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                BookingScreenUtils.ReservationCard((PublicReservationDto) this.subject, this.enabled, (String) this.first, (M5.a_2) this.action, (M5.c_2) this.callback, (M5.a_2) this.second, (M5.a_2) this.third, composer, v0.b_2.D(1));
                break;
            }
            case 5: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                GalleryComposablesKt.showGalleryScreen((M131Application) this.subject, this.enabled, (M5.a_2) this.action, (String) this.first, (String) this.second, (String) this.third, (androidx.compose.ui.Modifier) this.callback, composer, v0.b_2.D(1));
                break;
            }
            case 6: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                PreviewMapper.CatalogEventPreview((M131Application) this.subject, (PublicCatalogEventDto) this.first, this.enabled, (PublicProfileDto) this.second, (M5.c_2) this.callback, (M5.a_2) this.action, (Map) this.third, composer, v0.b_2.D(1));
                break;
            }
            case 7: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // The two mailbox branches pass v0.b_2.D(3073), where kinds 0 to 6 pass
                // v0.b_2.D(1).
                PreviewMapper.ConversationDetail((SystemMailboxConversationDetailDto) this.subject, (M5.e) this.first, this.enabled, (M5.a_2) this.action, (M5.c_2) this.callback, (M5.a_2) this.second, (M5.f_2) this.third, composer, v0.b_2.D(3073));
                break;
            }
            // Reached for every kind outside 0 to 7, including negative values.
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                PreviewMapper.UnmatchedDetail((SystemMailboxUnmatchedDetailDto) this.subject, (M5.e) this.first, this.enabled, (M5.a_2) this.action, (M5.c_2) this.callback, (M5.e) this.second, (M5.f_2) this.third, composer, v0.b_2.D(3073));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
