/*
 * Reports a moderation decision for one gallery photo: mode 0 sends the callback an "approved"
 * PendingMediaAction and any other mode a "rejected" one, both of kind "photo" with the photo's id
 * and caption.
 */
package app.ui2;

import cz.valrator.kontrola.data.GalleryModerationPhotoDto;
import kotlin.Unit;

public final class PhotoModerationAction implements M5.a_2 {
    /**
     * Only 0 means approval; every other value rejects.
     */
    public final int mode;
    public final M5.c_2 callback;
    public final GalleryModerationPhotoDto photo;

    public PhotoModerationAction(M5.c_2 callback, GalleryModerationPhotoDto galleryModerationPhotoDto, int i) {
        this.mode = i;
        this.callback = callback;
        this.photo = galleryModerationPhotoDto;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(new PendingMediaAction("photo", this.photo.getId(), "approved", this.photo.getCaption()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new PendingMediaAction("photo", this.photo.getId(), "rejected", this.photo.getCaption()));
                return Unit.INSTANCE;
        }
    }
}
