/*
 * Holds a drawable, whether it was cached and its data source. Equality is by value over all three
 * fields.
 */
package app.image.fetch

import android.graphics.drawable.Drawable
import coil.decode.DataSource

class DrawableImageResult(
    @JvmField val drawable: Drawable,
    @JvmField val isCached: Boolean,
    @JvmField val dataSource: DataSource
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is DrawableImageResult &&
                drawable == other.drawable &&
                isCached == other.isCached &&
                dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // This is the usual 31-multiplier combination of the same three fields, so instances that
        // are equal also have equal hashes.
        result = 31 * result + isCached.hashCode()
        return 31 * result + dataSource.hashCode()
    }
}
