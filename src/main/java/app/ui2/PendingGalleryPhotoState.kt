package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Hands a confirmed capture to the gallery upload form: the photo becomes the pending upload and
 * the caption and title start empty, as after a discarded or finished upload.
 */
fun setPendingGalleryPhoto(
    photoState: MutableState<Any?>,
    captionState: MutableState<Any?>,
    titleState: MutableState<Any?>,
    photo: PendingGalleryPhoto,
) {
    photoState.value = photo
    captionState.value = ""
    titleState.value = ""
}
