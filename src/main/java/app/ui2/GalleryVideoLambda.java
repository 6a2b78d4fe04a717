/*
 * Holds every argument of one EventDetailScreenKt.showVideoTile call and repeats that call when
 * invoked with a composer, so the video tile can be drawn again from the stored values alone.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryVideoDto;

public final class GalleryVideoLambda implements M5.e {
        public final PublicGalleryVideoDto video;
        public final boolean isSelected;
        public final M5.a_2 onPlay;
        public final boolean showControls;
        public final boolean autoPlay;
        public final M5.a_2 onClose;
        public final M5.a_2 onRemove;
        public final M5.a_2 onShare;
        public final boolean isLoading;
        public final boolean isVisible;
        public final M5.a_2 onRetry;
        public final M5.a_2 onEdit;
        /**
         * Flags from the original call site; invoke sets their low bit and passes them through
         * v0.b_2.D, so 4 becomes 5.
         */
        public final int changedFlags;
        /**
         * Passed to showVideoTile unchanged, unlike changedFlags, which gets its low bit set and
         * goes through v0.b_2.D.
         */
        public final int defaultFlags;

        public GalleryVideoLambda(PublicGalleryVideoDto video, boolean isSelected, M5.a_2 onPlay, boolean showControls,
                        boolean autoPlay, M5.a_2 onClose, M5.a_2 onRemove, M5.a_2 onShare, boolean isLoading,
                        boolean isVisible, M5.a_2 onRetry, M5.a_2 onEdit, int changedFlags, int defaultFlags) {
                this.video = video;
                this.isSelected = isSelected;
                this.onPlay = onPlay;
                this.showControls = showControls;
                this.autoPlay = autoPlay;
                this.onClose = onClose;
                this.onRemove = onRemove;
                this.onShare = onShare;
                this.isLoading = isLoading;
                this.isVisible = isVisible;
                this.onRetry = onRetry;
                this.onEdit = onEdit;
                this.changedFlags = changedFlags;
                this.defaultFlags = defaultFlags;
        }

        @Override
        public final Object invoke(Object composerArg, Object flags) {
                v0.n_2 composer = (v0.n_2) composerArg;
                // The argument order must match showVideoTile's parameters exactly; several
                // arguments are booleans or M5.a_2 callbacks of the same type, so a swap would
                // still compile.
                EventDetailScreenKt.showVideoTile(video, isSelected, onPlay, showControls, autoPlay, onClose, onRemove, onShare, isLoading, isVisible, onRetry, onEdit, composer, v0.b_2.D(changedFlags | 1), defaultFlags);
                return y5.p_2.a;
        }
}
