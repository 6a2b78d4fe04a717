/*
 * Click action for a public gallery photo. invoke first sets one state to null, then builds a
 * target from the photo and its list through GalleryComposablesKt.buildPhotoItem and writes it
 * into a second state. Both index values run the same steps.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.PublicGalleryPhotoDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PublicGalleryPhotoLambda implements Function0 {
    public final int index;
    public final MutableState clearedState;
    public final MutableState targetState;
    public final PublicGalleryPhotoDto photo;
    public final List photos;

    public PublicGalleryPhotoLambda(PublicGalleryPhotoDto publicGalleryPhotoDto, List list, MutableState mutableState, MutableState mutableState2, int i) {
        this.index = i;
        this.clearedState = mutableState;
        this.targetState = mutableState2;
        this.photo = publicGalleryPhotoDto;
        this.photos = list;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Clearing comes first, and the target is written only after buildPhotoItem
                // returns. If that call throws, the first state is already null while the target
                // keeps its previous value.
                this.clearedState.setValue(null);
                PublicGalleryOwnerTarget buildPhotoItem = GalleryComposablesKt.buildPhotoItem(this.photo, this.photos);
                this.targetState.setValue(buildPhotoItem);
                return Unit.INSTANCE;
            default:
                this.clearedState.setValue(null);
                PublicGalleryOwnerTarget buildPhotoItem2 = GalleryComposablesKt.buildPhotoItem(this.photo, this.photos);
                this.targetState.setValue(buildPhotoItem2);
                return Unit.INSTANCE;
        }
    }
}
