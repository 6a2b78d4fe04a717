package app.ui2

/** The video picked from the gallery, under the name the picker callback uses. */
typealias GallerySelectedVideo = SelectedGalleryVideo
