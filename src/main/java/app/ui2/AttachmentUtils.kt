package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Shared colours of the report and bank profile cards, and the check whether a card is the one a
 * notification opened.
 */
object AttachmentUtils {
    /** Read by code that only needs this object initialised. */
    @JvmField
    val marker: Int = 0

    /** Text colour of missing or failed items. */
    val alert: Color = Color(0xFFB3261E)

    /** Text colour of items in order (the theme's own colour). */
    val normal: Color = Color.Unspecified

    /** The colour of the "opened from a notification" note, as a packed colour value. */
    @JvmField
    val highlightColor: Long = Color(0xFF1565C0).value.toLong()

    /** The colour of secondary card lines, as a packed colour value. */
    @JvmField
    val mutedColor: Long = Color(0xFF5F6368).value.toLong()

    /** The colour of warnings, as a packed colour value. */
    @JvmField
    val warningColor: Long = Color(0xFFB26A00).value.toLong()

    /**
     * True when the notification target ([targetType], [targetId]) points at an item of [type]
     * whose id is one of [ids].
     */
    @JvmStatic
    fun isHighlighted(targetType: String?, targetId: String?, type: String, ids: Array<String>): Boolean =
        targetType == type && targetId != null && targetId in ids
}
