/*
 * Holds download byte counts and derives a whole-number percentage from them; equality and hashing
 * compare both fields.
 */
package app.ui2

import app.moderation.internal.MathUtils

class DownloadProgress(
    val downloadedBytes: Long,
    val totalBytes: Long?
) {

    fun getPercentComplete(): Int? {
        // An unknown or non-positive total yields null, which avoids dividing by zero; otherwise
        // the count is clamped to 0..total and the result truncated, so 250 of 1000 gives 25 and
        // 1200 of 1000 gives 100.
        val longOrNull = totalBytes?.takeIf { it > 0 }
        if (longOrNull == null) {
            return null
        }
        return (MathUtils.clamp(downloadedBytes, 0L, longOrNull) * 100 / longOrNull).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadProgress) {
            return false
        }
        if (downloadedBytes != other.downloadedBytes) {
            return false
        }
        if (totalBytes != other.totalBytes) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var i = downloadedBytes.hashCode() * 31
        return i + (totalBytes?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "UpdateDownloadProgress(downloadedBytes=$downloadedBytes, totalBytes=$totalBytes)"
    }
}
