/*
 * Three-argument callback that copies three strings into the name, query and date states, clears
 * the organization state and switches the section state to BookingTab.GALLERY.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GalleryStateUpdater implements Function3 {
    public final MutableState nameState;
    public final MutableState queryState;
    public final MutableState dateState;
    public final MutableState organizationState;
    public final MutableState sectionState;

    public GalleryStateUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.nameState = mutableState;
        this.queryState = mutableState2;
        this.dateState = mutableState3;
        this.organizationState = mutableState4;
        this.sectionState = mutableState5;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument must be a String or null. Any other type makes a cast throw before any
        // state is written, so no partial update can happen.
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        this.nameState.setValue(str);
        this.queryState.setValue(str2);
        this.dateState.setValue(str3);
        // The organization is cleared on every call, whatever the three inputs are.
        this.organizationState.setValue(null);
        this.sectionState.setValue(BookingTab.GALLERY);
        return Unit.INSTANCE;
    }
}
