/*
 * Describes a download: whether to append, the starting byte offset, and the expected total size
 * if known.
 */
package app.ui2

data class UpdateDownloadPlan(
    val append: Boolean,
    val startOffset: Long,
    val expectedTotalBytes: Long?,
)
