package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import v0.V_2

// Names that OrganizationItemContent (the rows of an organisation's campaigns and invitations)
// calls and that exist nowhere else, written from its calls.

/** One of a campaign row's actions: hands the campaign to its callback ([index] tells the five actions apart). */
class CampaignCallbackAction(
    private val callback: (Any?) -> Unit,
    private val campaign: FundraisingCampaignDto,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = callback(campaign)
}

/**
 * An invitation's card content: its recipient, expiry and link; 'Zrušit pozvánku' deletes it as the
 * governance settings do (GovernanceActionTask with the message, loading, dashboard and error states).
 */
@Suppress("UNUSED_PARAMETER")
fun scanScreenLambda(
    invitation: GovernanceInvitationDto,
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    context: Context,
    message: MutableState<*>,
    loading: MutableState<*>,
    dashboard: MutableState<*>,
    error: MutableState<*>,
    draft: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "Pozvánka" + invitation.recipientEmail.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty(),
        Modifier.padding(12.dp),
    )
    Text("Platí do ${invitation.expiresAt}", style = MaterialTheme.typography.bodySmall)
    Text(invitation.url, style = MaterialTheme.typography.bodySmall)
    OutlinedButton(
        onClick = {
            GovernanceActionTask(scope, application, organization, invitation, V_2.of<Any?>(message), V_2.of<Any?>(loading),
                V_2.of<Any?>(dashboard), V_2.of<Any?>(error)).a()
        },
        enabled = loading.value != true,
        content = ComposableButtonContent.revokeInvitationText,
    )
}
