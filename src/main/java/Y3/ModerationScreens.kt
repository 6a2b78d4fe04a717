package Y3

import androidx.compose.runtime.Composable
import app.ui2.ItemActionCard
import app.ui2.handOn
import cz.valrator.kontrola.data.VolunteerModerationMessageDto

/** The volunteer moderation's screens that DtoActionLambda calls, under the name it imports. */
object ModerationScreens {
    /** A message under moderation: its author, text and time; 'Skrýt' or 'Zobrazit' hands it to [onToggle]. */
    @JvmStatic
    @Composable
    fun ModerationMessage(message: VolunteerModerationMessageDto, enabled: Boolean, onToggle: Any) =
        ItemActionCard(listOf(message.authorName, message.body, message.createdAt), if (message.hidden) "Zobrazit" else "Skrýt", enabled) { onToggle.handOn(message) }
}
