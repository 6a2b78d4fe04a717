package app.ui2

/** Where a public gallery video plays; GalleryVideoPlayback names only the native dialog. */
enum class PlaybackTarget {
    NATIVE_DIALOG,
}
