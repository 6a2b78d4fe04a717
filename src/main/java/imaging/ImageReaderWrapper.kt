package imaging

import android.media.ImageReader

/** The image reader that createImageReader (app.moderation.internal) opens, handed on as it is. */
class ImageReaderWrapper(val reader: ImageReader)
