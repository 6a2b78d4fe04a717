// Stands for Coil 2's ImageSource(file, fileSystem, diskCacheKey, closeable) factory (coil.decode.ImageSources.create, R8-minified name).
package b3

import coil.decode.ImageSource
import java.io.Closeable
import okio.FileSystem
import okio.Path

fun m_2(file: Path, fileSystem: FileSystem, diskCacheKey: String?, closeable: Closeable?): ImageSource =
    ImageSource(file, fileSystem, diskCacheKey, closeable)
