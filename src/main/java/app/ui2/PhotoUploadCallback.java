/*
 * Writes a fixed outcome into shared state. invoke clears the busy flag, sets the visibility state
 * to RequestVisibility.MINE, writes a Czech status message, and calls
 * GalleryComposablesKt.selectTab with the counter and its e() value plus one. Mode 0 writes the
 * photo message and any other mode writes the video message; the steps are otherwise identical.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoUploadCallback implements Function0 {
    public final MutableState isBusy;
    public final int mode;
    public final MutableState mediaType;
    public final MutableState message;
    public final v0.a0_2 counter;

    public PhotoUploadCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, v0.a0_2 intState, int i) {
        this.mode = i;
        this.isBusy = mutableState;
        this.mediaType = mutableState2;
        this.message = mutableState3;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.message;
                MutableState mutableState2 = this.mediaType;
                MutableState mutableState3 = this.isBusy;
                mutableState3.setValue(false);
                mutableState2.setValue(RequestVisibility.MINE);
                mutableState.setValue("Fotografie byla odeslána ke schválení.");
                v0.a0_2 intState = this.counter;
                // If e() returns 2, selectTab receives 3.
                GalleryComposablesKt.selectTab(intState, intState.e() + 1);
                return Unit.INSTANCE;
            default:
                MutableState mutableState4 = this.message;
                MutableState mutableState5 = this.mediaType;
                MutableState mutableState6 = this.isBusy;
                mutableState6.setValue(false);
                mutableState5.setValue(RequestVisibility.MINE);
                mutableState4.setValue("Video bylo uloženo a zpracovává se. Potom počká na schválení.");
                v0.a0_2 intState2 = this.counter;
                GalleryComposablesKt.selectTab(intState2, intState2.e() + 1);
                return Unit.INSTANCE;
        }
    }
}
