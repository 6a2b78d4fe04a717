/*
 * Composable content for a gallery action button. It keeps one StudioEditorActions handler,
 * rebuilt only when the scope, context, application, galleryId, galleryName, galleryDto or
 * callback change. It passes that handler to s0.Q1.b along with content built from
 * ActionButtonContent3. The six MutableState fields go into the handler but are never checked, so
 * replacing one of them alone does not produce a new handler.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.PublicGalleryConsistDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PublicGalleryScreen implements Function2 {
    public final CoroutineScope scope;
    public final Context context;
    public final M131Application application;
    public final String galleryId;
    public final String galleryName;
    public final PublicGalleryConsistDto galleryDto;
    public final Function1 callback;
    public final boolean dismissible;
    public final MutableState searchQuery;
    public final MutableState selectedOrganization;
    public final MutableState selectedDate;
    public final MutableState selectedRideType;
    public final MutableState selectedCategory;
    public final MutableState selectedEvent;

    public PublicGalleryScreen(CoroutineScope coroutineScope, Context context, M131Application m131Application, String str, String str2, PublicGalleryConsistDto publicGalleryConsistDto, Function1 function1, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.scope = coroutineScope;
        this.context = context;
        this.application = m131Application;
        this.galleryId = str;
        this.galleryName = str2;
        this.galleryDto = publicGalleryConsistDto;
        this.callback = function1;
        this.dismissible = z;
        this.searchQuery = mutableState;
        this.selectedOrganization = mutableState2;
        this.selectedDate = mutableState3;
        this.selectedRideType = mutableState4;
        this.selectedCategory = mutableState5;
        this.selectedEvent = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // Only flags whose low two bits equal 2, together with composer.C() returning true, take
        // the composer.T() path. Any other flags rebuild the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            composer.Z(-1224400529);
            boolean zChanged = composer.j(this.scope) | composer.j(this.context);
            M131Application m131Application = this.application;
            // The non-short-circuit | makes every check run. dismissible is not among the checks,
            // so a change to dismissible alone reuses the cached handler.
            boolean zChanged2 = zChanged | composer.j(m131Application) | composer.h(this.galleryId) | composer.h(this.galleryName) | composer.h(this.galleryDto) | composer.h(this.callback);
            Object objRememberedValue = composer.N();
            // The value from composer.N() is replaced and handed to composer.k0 only when a check
            // reports true or the value equals v0.k_2.a. Otherwise the earlier StudioEditorActions
            // instance is kept.
            if (zChanged2 || objRememberedValue == v0.k_2.a) {
                StudioEditorActions studioEditorActions = new StudioEditorActions(this.scope, this.searchQuery, this.selectedOrganization, this.context, m131Application, this.galleryId, this.galleryName, this.galleryDto, this.callback, this.selectedDate, this.selectedRideType, this.selectedCategory, this.selectedEvent);
                composer.k0(studioEditorActions);
                objRememberedValue = studioEditorActions;
            }
            composer.q(false);
            // dismissible is read on every run. Its negation is the third argument, and the value
            // itself goes to ActionButtonContent3 along with the fixed 6.
            s0.Q1.b((Function0) objRememberedValue, null, !this.dismissible, null, null, null, null, null, D0.o_2.d(-1157911398, new ActionButtonContent3(this.dismissible, 6), composer), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
