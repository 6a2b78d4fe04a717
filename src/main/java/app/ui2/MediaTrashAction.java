/*
 * Finishes a gallery media action: it clears the pending item, shows a result message and raises a
 * refresh counter by one. Kind 0 uses the edited message. Any other kind uses the moved-to-trash
 * message naming 30 days. Both branches choose photo or video wording from the target's OwnerKind.
 */
package app.ui2;

import kotlin.Unit;
import functions.ActionCallback;
import runtime.IntState;
import runtime.MutableState;

public final class MediaTrashAction implements ActionCallback {
    public final int kind;
    public final PublicGalleryOwnerTarget target;
    public final MutableState pendingState;
    public final MutableState messageState;
    public final IntState refreshCounter;

    public MediaTrashAction(PublicGalleryOwnerTarget publicGalleryOwnerTarget, MutableState pendingState, MutableState messageState, IntState refreshCounter, int i) {
        this.kind = i;
        this.target = publicGalleryOwnerTarget;
        this.pendingState = pendingState;
        this.messageState = messageState;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.pendingState.setValue(null);
                // Only OwnerKind.PHOTO gets the photo text; every other owner kind gets the video
                // text.
                this.messageState.setValue(this.target.getKind() == OwnerKind.PHOTO ? "Fotografie byla upravena." : "Video bylo upraveno.");
                IntState counter = this.refreshCounter;
                // The counter is raised through selectTab with its current value plus one, e.g. 4
                // becomes 5, rather than being set directly.
                GalleryComposablesKt.selectTab(counter, counter.getIntValue() + 1);
                break;
            }
            default: {
                this.pendingState.setValue(null);
                // Same steps as kind 0, differing only in the message text.
                this.messageState.setValue(this.target.getKind() == OwnerKind.PHOTO ? "Fotografie byla přesunuta do koše na 30 dnů." : "Video bylo přesunuto do koše na 30 dnů.");
                IntState counter = this.refreshCounter;
                GalleryComposablesKt.selectTab(counter, counter.getIntValue() + 1);
                break;
            }
        }
        return unit;
    }
}
