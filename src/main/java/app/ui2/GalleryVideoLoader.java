/*
 * Builds a video item from the stored gallery video and item list through
 * GalleryComposablesKt.buildVideoItem, then stores it in videoState when invoked.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryVideoDto;

import java.util.List;

import kotlin.Unit;
import functions.ActionCallback;
import runtime.MutableState;

public final class GalleryVideoLoader implements ActionCallback {
    public final int mode;
    public final PublicGalleryVideoDto videoDto;
    public final List items;
    public final MutableState videoState;

    public GalleryVideoLoader(PublicGalleryVideoDto videoDto, List items, MutableState videoState, int mode) {
        this.mode = mode;
        this.videoDto = videoDto;
        this.items = items;
        this.videoState = videoState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and the default branch do the same work, so the mode value does not change the
        // result; each invoke builds a new item and replaces the value held in videoState.
        switch (mode) {
            case 0:
                PublicGalleryOwnerTarget item = GalleryComposablesKt.buildVideoItem(this.videoDto, this.items);
                videoState.setValue(item);
                return Unit.INSTANCE;

            default:
                PublicGalleryOwnerTarget videoItem = GalleryComposablesKt.buildVideoItem(this.videoDto, this.items);
                videoState.setValue(videoItem);
                return Unit.INSTANCE;
        }
    }
}
