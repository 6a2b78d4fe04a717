package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerModerationMessageDto

/**
 * A moderated message's hide/restore (ModerationItemRenderer), written from its call: the message
 * the card hands back goes into the state that holds the message waiting for its confirmation, as
 * the report's resolve (w5.p_2) puts the report there.
 */
@Suppress("UNUSED_PARAMETER")
class ModerationMessageLambda(kind: Int, message: VolunteerModerationMessageDto, private val state: MutableState<*>) :
    (VolunteerModerationMessageDto) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(selected: VolunteerModerationMessageDto) {
        (state as MutableState<Any?>).value = selected
    }
}
