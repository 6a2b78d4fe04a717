/*
 * Captures a gallery video, its playback object, five flags and five callbacks. When invoked as a
 * Compose content lambda, it passes them unchanged and in constructor order to
 * GalleryComposablesKt.showVideoDetail together with the current Composer.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryVideoDto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GalleryVideoAction2 implements Function2 {
    public final /* synthetic */ Function0 $onBack;
    public final /* synthetic */ Function0 $onClose;
    public final /* synthetic */ Function0 $onDownload;
    public final /* synthetic */ Function0 $onError;
    public final /* synthetic */ Function0 $onFullscreen;
    public final /* synthetic */ GalleryVideoPlayback $playback;
    public final /* synthetic */ boolean $showCaptions;
    public final /* synthetic */ boolean $showControls;
    public final /* synthetic */ PublicGalleryVideoDto $video;
    public final /* synthetic */ boolean $isFullscreen;
    public final /* synthetic */ boolean $isMuted;
    public final /* synthetic */ boolean $isPlaying;

    /**
     * Fields follow argument position: z to isPlaying, z2 to isMuted, z3 to isFullscreen, z4 to
     * showControls and z5 to showCaptions. Swapping two booleans at a call site still compiles but
     * shows the wrong state.
     */
    public GalleryVideoAction2(PublicGalleryVideoDto publicGalleryVideoDto, GalleryVideoPlayback galleryVideoPlayback, boolean z, boolean z2, boolean z3, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, boolean z4, boolean z5, Function0 actionCallback4, Function0 actionCallback5, int i) {
        this.$video = publicGalleryVideoDto;
        this.$playback = galleryVideoPlayback;
        this.$isPlaying = z;
        this.$isMuted = z2;
        this.$isFullscreen = z3;
        this.$onBack = actionCallback;
        this.$onFullscreen = actionCallback2;
        this.$onDownload = actionCallback3;
        this.$showControls = z4;
        this.$showCaptions = z5;
        this.$onError = actionCallback4;
        this.$onClose = actionCallback5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Computes the flags fresh from the fixed 196609 through updateChangedFlags on each call
        // rather than deriving them from obj2.
        GalleryComposablesKt.showVideoDetail(this.$video, this.$playback, this.$isPlaying, this.$isMuted, this.$isFullscreen, this.$onBack, this.$onFullscreen, this.$onDownload, this.$showControls, this.$showCaptions, this.$onError, this.$onClose, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
