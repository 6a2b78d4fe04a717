/*
 * Holds the arguments for one of five screens and replays them when invoke is called with a
 * composer. Each constructor sets kind, from 0 to 4, and stores its values in the same shared
 * Object fields. subject, item, action, handler, detail and extra therefore mean different things
 * per kind, and invoke casts them back to the types that constructor took. number is a flag input
 * for kinds 0 to 2, a plain screen argument beside a constant flag for kind 3, and the last
 * argument beside a D(1) flag for kind 4.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CapacityQueueActionRequest;
import cz.valrator.kontrola.data.CapacityQueueEntry;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.EventWizardOptionsDto;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import cz.valrator.kontrola.data.PublicGalleryVehicleDto;
import cz.valrator.kontrola.data.StudioIdentityDto;

import java.util.List;
import java.util.Map;

public final class WorkflowTask implements M5.e {

    public final int kind;

    /**
     * Holds an M131Application for kinds 0 to 3 and a PublicGalleryVehicleDto for kind 4.
     */
    public final Object subject;

    public final int number;

    public final String title;

    public final String subtitle;

    public final String description;

    /**
     * Holds the entry for kind 0, the repository for kind 1, the note for kind 2, the draft for
     * kind 3 and the caption for kind 4.
     */
    public final Object item;

    /**
     * Holds a back or dismiss callback for kinds 0 to 3 and the consist for kind 4.
     */
    public final Object action;

    /**
     * Holds a change or result callback for kinds 0 to 3 and the location string for kind 4.
     */
    public final Object handler;

    /**
     * Holds the request for kind 0, the identity for kind 1, the options for kind 2, onSelect for
     * kind 3 and the author for kind 4.
     */
    public final Object detail;

    /**
     * Holds onDone for kind 0, the id for kind 1, the values map for kind 2, the modifier for kind
     * 3 and the photo list for kind 4.
     */
    public final Object extra;

    /**
     * Sets kind to 3. Here number is kept as a screen argument, not as a flag.
     */
    public WorkflowTask(M131Application application, int number, String title, String subtitle, String description, ArchiveFilter draft, M5.a_2 onBack, M5.c_2 onChange, M5.c_2 onSelect, androidx.compose.ui.Modifier modifier, int mask) {
        this.kind = 3;
        this.subject = application;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.item = draft;
        this.action = onBack;
        this.handler = onChange;
        this.detail = onSelect;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 3 takes the default gallery branch, which matches the fourth
        // constructor's layout.
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // number is OR'd with 1 first; for example, 4 becomes 5.
                int changedInstance = v0.b_2.D(this.number | 1);
                AiSettingsScreens.RenderQueueActions((M131Application) this.subject, this.title, this.subtitle, (CapacityQueueEntry) this.item, this.description, (CapacityQueueActionRequest) this.detail, (M5.c_2) this.handler, (M5.a_2) this.action, (M5.a_2) this.extra, composer, changedInstance);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance2 = v0.b_2.D(this.number | 1);
                AiSettingsScreens.StudioScreen((M131Application) this.subject, (CreativeStudioRepository) this.item, (StudioIdentityDto) this.detail, this.title, this.subtitle, this.description, (Long) this.extra, (M5.c_2) this.handler, (M5.a_2) this.action, composer2, changedInstance2);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance3 = v0.b_2.D(this.number | 1);
                DispatcherScreens.showDispatcherDialog((M131Application) this.subject, this.title, this.subtitle, this.description, (String) this.item, (EventWizardOptionsDto) this.detail, (M5.a_2) this.action, (M5.c_2) this.handler, (Map) this.extra, composer3, changedInstance3);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // A constant flag, so number cannot change the flag for this screen.
                int changedInstance4 = v0.b_2.D(1572865);
                RideScreens.SearchScreen((M131Application) this.subject, this.number, this.title, this.subtitle, this.description, (ArchiveFilter) this.item, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function1) this.handler, (kotlin.jvm.functions.Function1) this.detail, (androidx.compose.ui.Modifier) this.extra, composer4, changedInstance4);
                return y5.p_2.a;
            default:
                v0.n_2 composer5 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance5 = v0.b_2.D(1);
                // title comes first and number last in this call, the same order as the kind 4
                // constructor.
                GalleryComposablesKt.showItemDetails(this.title, (PublicGalleryVehicleDto) this.subject, this.subtitle, this.description, (String) this.item, (String) this.detail, (String) this.handler, (PublicGalleryConsistDto) this.action, (List) this.extra, composer5, changedInstance5, this.number);
                return y5.p_2.a;
        }
    }

    /**
     * Sets kind to 0. The entry goes into item, the request into detail, onResult into handler,
     * and onDismiss and onDone into action and extra.
     */
    public WorkflowTask(M131Application application, String title, String subtitle, CapacityQueueEntry entry, String description, CapacityQueueActionRequest request, M5.c_2 onResult, M5.a_2 onDismiss, M5.a_2 onDone, int number) {
        this.kind = 0;
        this.subject = application;
        this.title = title;
        this.subtitle = subtitle;
        this.item = entry;
        this.description = description;
        this.detail = request;
        this.handler = onResult;
        this.action = onDismiss;
        this.extra = onDone;
        this.number = number;
    }

    public WorkflowTask(M131Application application, CreativeStudioRepository repository, StudioIdentityDto identity, String title, String subtitle, String description, Long id, M5.c_2 onChange, M5.a_2 onBack, int number) {
        this.kind = 1;
        this.subject = application;
        this.item = repository;
        this.detail = identity;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.extra = id;
        this.handler = onChange;
        this.action = onBack;
        this.number = number;
    }

    public WorkflowTask(M131Application application, String title, String subtitle, String description, String note, EventWizardOptionsDto options, M5.a_2 onBack, M5.c_2 onChange, Map values, int number) {
        this.kind = 2;
        this.subject = application;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.item = note;
        this.detail = options;
        this.action = onBack;
        this.handler = onChange;
        this.extra = values;
        this.number = number;
    }

    /**
     * Sets kind to 4. caption, author and location go into item, detail and handler, which invoke
     * casts back to String.
     */
    public WorkflowTask(String title, PublicGalleryVehicleDto vehicle, String subtitle, String description, String caption, String author, String location, PublicGalleryConsistDto consist, List photos, int mask, int number) {
        this.kind = 4;
        this.title = title;
        this.subject = vehicle;
        this.subtitle = subtitle;
        this.description = description;
        this.item = caption;
        this.detail = author;
        this.handler = location;
        this.action = consist;
        this.extra = photos;
        this.number = number;
    }
}
