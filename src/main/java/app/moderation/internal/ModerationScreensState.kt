package app.moderation.internal

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerModerationDto

/** The state helpers of the volunteer moderation screens. */
object ModerationScreens {
    /**
     * ActionRunner's other modes: an opportunity's moderation, written from that call: the opportunity
     * and its organisation ([app.ui2.ApplicationDetailPanel]); the two callbacks taking a value are
     * handed on and not called.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun OpportunityModerationScreen(
        application: cz.valrator.kontrola.M131Application, organization: cz.valrator.kontrola.data.VolunteerOrganizationDto, opportunity: cz.valrator.kontrola.data.VolunteerOpportunityDto,
        onBack: () -> Any?, onHide: (Any?) -> Any?, onBan: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.ui2.composeIn(composer) { app.ui2.ApplicationDetailPanel(organization, opportunity, onBack) }

    /** A moderated message's card (ModerationItemRenderer): its text and the hide/restore button handing it to [onToggle]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ModerationMessage(
        message: cz.valrator.kontrola.data.VolunteerModerationMessageDto, hidden: Boolean,
        onToggle: (cz.valrator.kontrola.data.VolunteerModerationMessageDto) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.ui2.composeIn(composer) { ModerationMessageCard(message, hidden, onToggle) }

    /**
     * Copies a loaded moderation into the four states of the chat settings: the moderation
     * itself, the lock flag, the lock reason and the muted user ids.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindChatState(
        moderationState: MutableState<*>,
        lockedState: MutableState<*>,
        lockedReasonState: MutableState<*>,
        mutedUserIdsState: MutableState<*>,
        moderation: VolunteerModerationDto,
    ) {
        (moderationState as MutableState<Any?>).value = moderation
        (lockedState as MutableState<Any?>).value = moderation.chat.isLocked
        (lockedReasonState as MutableState<Any?>).value = moderation.chat.lockedReason
        (mutedUserIdsState as MutableState<Any?>).value = moderation.chat.mutedUserIds.toSet()
    }

    /** [bindChatState] under the name the save job uses. */
    fun applyModeration(
        moderationState: MutableState<*>,
        lockedState: MutableState<*>,
        lockedReasonState: MutableState<*>,
        mutedUserIdsState: MutableState<*>,
        moderation: VolunteerModerationDto,
    ) = bindChatState(moderationState, lockedState, lockedReasonState, mutedUserIdsState, moderation)

    fun messageOrDefault(error: Exception, fallback: String): String = errorMessage(error, fallback)

    fun errorMessage(error: Exception, fallback: String): String =
        app.moderation.internal.errorMessage(error, fallback)

    fun setSaving(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
