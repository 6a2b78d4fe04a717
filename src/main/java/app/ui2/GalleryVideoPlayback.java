/*
 * A value holder for a gallery video URL whose playback target is always NATIVE_DIALOG, so
 * equality depends only on the URL.
 */
package app.ui2;

public final class GalleryVideoPlayback {
    public final String serverVideoUrl;

    public GalleryVideoPlayback(String str) {
        PlaybackTarget playbackTarget = PlaybackTarget.NATIVE_DIALOG;
        this.serverVideoUrl = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryVideoPlayback)) {
            return false;
        }
        GalleryVideoPlayback galleryVideoPlayback = (GalleryVideoPlayback) obj;
        // NATIVE_DIALOG is the same for every instance, so the URL string decides equality.
        return this.serverVideoUrl.equals(galleryVideoPlayback.serverVideoUrl);
    }

    public final int hashCode() {
        // The fixed target still contributes to the hash, but equal URLs always produce equal
        // hashes because the constant does not vary.
        return PlaybackTarget.NATIVE_DIALOG.hashCode() + (this.serverVideoUrl.hashCode() * 31);
    }

    public final String toString() {
        return "PublicGalleryVideoPlayback(serverVideoUrl=" + this.serverVideoUrl + ", target=" + PlaybackTarget.NATIVE_DIALOG + ")";
    }
}
