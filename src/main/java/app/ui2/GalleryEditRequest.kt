package app.ui2

import androidx.compose.runtime.saveable.Saver

/** A gallery photo opened for editing: the values the edit dialog starts from and saves. */
data class GalleryEditRequest(
    val organizationId: String,
    val photoId: String,
    val title: String,
    val caption: String,
    val source: String,
    val published: Boolean,
) {
    companion object {
        /** Keeps an open edit dialog across configuration changes. */
        val saver: Saver<GalleryEditRequest?, Any> = Saver(
            save = { request ->
                request?.let {
                    arrayListOf(it.organizationId, it.photoId, it.title, it.caption, it.source, it.published.toString())
                }
            },
            restore = { saved ->
                val values = saved as List<*>
                GalleryEditRequest(
                    values[0] as String, values[1] as String, values[2] as String,
                    values[3] as String, values[4] as String, (values[5] as String).toBoolean(),
                )
            },
        )
    }
}
