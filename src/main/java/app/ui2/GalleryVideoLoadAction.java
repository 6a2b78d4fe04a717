/*
 * Callback that finishes loading a gallery video item. It clears loadingState to null, then stores
 * GalleryComposablesKt.buildVideoItem(dto, videos) in resultState. The id comes from the
 * constructor, but both switch branches run the same steps, so every id behaves alike.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryVideoDto;
import v0.MutableState;

import java.util.List;

public final class GalleryVideoLoadAction implements M5.a_2 {
    public final int id;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final List videos;
    public final PublicGalleryVideoDto dto;

    public GalleryVideoLoadAction(PublicGalleryVideoDto publicGalleryVideoDto, List list, MutableState mutableState, MutableState mutableState2, int i) {
        this.id = i;
        this.dto = publicGalleryVideoDto;
        this.videos = list;
        this.loadingState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                // Cleared before the item is built, so loadingState is already null while
                // buildVideoItem runs.
                this.loadingState.setValue(null);
                PublicGalleryOwnerTarget c = GalleryComposablesKt.buildVideoItem(this.dto, this.videos);
                this.resultState.setValue(c);
                return y5.Unit.a;
            default:
                this.loadingState.setValue(null);
                PublicGalleryOwnerTarget c2 = GalleryComposablesKt.buildVideoItem(this.dto, this.videos);
                this.resultState.setValue(c2);
                return y5.Unit.a;
        }
    }
}
