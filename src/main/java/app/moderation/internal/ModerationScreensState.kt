package app.moderation.internal

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerModerationDto

/** The state helpers of the volunteer moderation screens. */
object ModerationScreens {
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
