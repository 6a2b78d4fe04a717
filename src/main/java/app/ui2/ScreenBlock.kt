package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerApplicationDto

/** Editing helpers for list-valued screen states. */
object ScreenBlock {
    /** Replaces the item at [index] of the list held by [state] with [item]; the other items stay. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun replaceAt(index: Int, item: Any?, state: MutableState<*>) {
        val target = state as MutableState<List<Any?>>
        target.value = target.value.toMutableList().also { it[index] = item }
    }

    /**
     * One of the volunteer's own applications (VolunteerApplicationItem, as ProfileScreen hands it on through
     * VolunteerReservationContent 2): opportunity and position, status and organisation, an offer's end, the
     * qualification documents ([previousRank] opens one), "Potvrdit místo" ([application1]) and "Odhlásit"
     * ([rankRule]) as the application allows, "Zprávy" ([targetRank], the opportunity's conversation id);
     * [currentRankRule] (busy) disables them. [screen] is handed on and not read.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        application: VolunteerApplicationDto,
        screen: String,
        rankRule: (VolunteerApplicationDto) -> Unit,
        currentRankRule: Boolean,
        application1: (VolunteerApplicationDto) -> Unit,
        targetRank: (VolunteerApplicationDto) -> Unit,
        previousRank: (VolunteerApplicationDto) -> Unit,
    ): @Composable ColumnScope.() -> Unit = {
        // The list hands on ProfileScreen's callbacks, which take any value (a document, a conversation id).
        @Suppress("UNCHECKED_CAST") val openDocument = previousRank as (Any?) -> Unit
        @Suppress("UNCHECKED_CAST") val openConversation = targetRank as (Any?) -> Unit
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("${application.opportunity.title} – ${application.position.title}", fontWeight = FontWeight.SemiBold)
            Text(listOf(application.statusLabel, application.opportunity.organizationName).filter { it.isNotBlank() }.joinToString(" · "))
            application.offerExpiresAt?.let { Text("Nabídka platí do $it", style = MaterialTheme.typography.bodySmall) }
            application.qualificationAttachments.forEach { attachment ->
                // The AttachmentCallback hands it to the opener, AttachmentNameLabel draws its icon and name.
                TextButton(onClick = { app.ui.actions2.AttachmentCallback(M5.c_2 { openDocument(it) }, attachment, 0).a() }, enabled = !currentRankRule) {
                    app.ui.actions2.AttachmentNameLabel(attachment, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val actions = application.allowedActions.orEmpty()
                if ("accept_offer" in actions) Button(onClick = { application1(application) }, enabled = !currentRankRule) { Text("Potvrdit místo") }
                if ("cancel" in actions) OutlinedButton(onClick = { rankRule(application) }, enabled = !currentRankRule) { Text("Odhlásit") }
                application.opportunity.conversationId?.let { id -> TextButton(onClick = { openConversation(id) }, enabled = !currentRankRule) { Text("Zprávy") } }
            }
        }
    }
}
