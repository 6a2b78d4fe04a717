/*
 * Turns one action on a gallery video into a single onAction call, where the variant fixed at
 * construction decides what is passed.
 */
package app.ui2;

import cz.valrator.kontrola.data.GalleryModerationVideoDto;

public final class GalleryVideoAction implements M5.a_2 {
    public final int variant;
    public final M5.c_2 onAction;
    public final GalleryModerationVideoDto video;

    public GalleryVideoAction(M5.c_2 onAction, GalleryModerationVideoDto video, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.video = video;
    }

    @Override
    public final Object a() {
        // Variant 0 passes the video itself. Variant 1 passes a PendingMediaAction of kind "video"
        // with status "approved", and any other value, not only 2, passes one with status
        // "rejected". Both actions carry the video's id and caption.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(this.video);
                return y5.p_2.a;
            case 1:
                String id = this.video.getId();
                this.onAction.invoke(new PendingMediaAction("video", id, "approved", this.video.getCaption()));
                return y5.p_2.a;
            default:
                String id2 = this.video.getId();
                this.onAction.invoke(new PendingMediaAction("video", id2, "rejected", this.video.getCaption()));
                return y5.p_2.a;
        }
    }
}
