/*
 * Bundles a message id, an optional attachment and a hidden flag into one value.
 */
package app.ui.actions2

import cz.valrator.kontrola.data.VolunteerModerationAttachmentDto

data class ModerationVisibilityTarget(
    val messageId: String,
    val attachment: VolunteerModerationAttachmentDto?,
    val hidden: Boolean,
)
