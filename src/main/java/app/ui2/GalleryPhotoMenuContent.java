/*
 * Holds a gallery photo, five boolean state flags and five M5.a_2 callbacks, and on invoke renders
 * GalleryComposablesKt.showPhotoMenu with them and the v0.n_2 argument.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryPhotoDto;

public final class GalleryPhotoMenuContent implements M5.e {
    public final PublicGalleryPhotoDto photo;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isSelected;
    public final M5.a_2 onShare;
    public final M5.a_2 onDelete;
    public final M5.a_2 onOpen;
    public final boolean isLoading;
    public final boolean isVisible;
    public final M5.a_2 onReport;
    public final M5.a_2 onLike;

    /**
     * Parameters arrive callbacks first with the photo and flags after them, while invoke passes
     * photo, flags and callbacks interleaved in showPhotoMenu's own order, so reordering either
     * side must keep the two in step; the leading int is not stored.
     */
    public GalleryPhotoMenuContent(int i, M5.a_2 onShare, M5.a_2 onDelete, M5.a_2 onOpen, M5.a_2 onReport, M5.a_2 onLike, PublicGalleryPhotoDto photo, boolean isFirst, boolean isLast, boolean isSelected, boolean isLoading, boolean isVisible) {
        this.photo = photo;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isSelected = isSelected;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.onReport = onReport;
        this.onLike = onLike;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        v0.n_2 composer = (v0.n_2) composerArg;
        ((Integer) changed).getClass();
        // The last argument is always v0.b_2.D(24577), independent of changed.
        GalleryComposablesKt.showPhotoMenu(this.photo, this.isFirst, this.isLast, this.isSelected, this.onShare, this.onDelete, this.onOpen, this.isLoading, this.isVisible, this.onReport, this.onLike, composer, v0.b_2.D(24577));
        return y5.p_2.a;
    }
}
