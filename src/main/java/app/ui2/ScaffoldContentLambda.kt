/*
 * Lays out the padded, full-size vertical list that forms the body of a campaign's report screen.
 * Every captured dependency and state is handed on to CampaignListContent, which builds the rows.
 * The class keeps nothing beyond the references given to its constructor, and each invocation
 * creates a fresh CampaignListContent from those same references. The launcher is stored under the
 * ActivityLauncher type and cast to ManagedActivityResultLauncher only when rendering.
 */
package app.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReportListDto
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold body of a campaign's report list (CampaignReportContent kind 0); it only forwards its
 * states to the list CampaignListContent (option 1) in the roles that list reads: the
 * error and the message (its SettingsListContent 15), the busy flag and the new report's flag (16),
 * the reports, whether they are loaded, a document's public flag and target, and the opened report.
 */
class ScaffoldContentLambda(
    private val action: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val application: M131Application,
    private val campaign: FundraisingCampaignDto,
    private val dialogState: ActivityLauncher,
    private val query: String,
    private val stateT: MutableState<String?>,
    private val stateU: MutableState<String?>,
    private val stateV: MutableState<Boolean>,
    private val stateW: MutableState<Boolean>,
    private val stateX: MutableState<FundraisingReportListDto?>,
    private val stateY: MutableState<Boolean>,
    private val stateZ: MutableState<Boolean>,
    private val stateA0: MutableState<ReportAttachmentTarget?>,
    private val stateB0: MutableState<FundraisingReportDto?>,
    private val enabled: Boolean,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * `padding` comes from the enclosing scaffold.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        // The scaffold padding is applied before fillMaxSize, so the list fills only the area left
        // inside it. The 16 dp content padding and 12 dp row gaps then apply within that area.
        val modifier = Modifier.padding(padding).fillMaxSize()
        val spacing = Arrangement.spacedBy(12.dp)
        // dialogState must really be a ManagedActivityResultLauncher, or the cast throws when the
        // body renders. The argument names of CampaignListContent do not describe the values
        // passed to them. For example, the String? state stateU is passed as campaignsState, the
        // report list state stateX as toggleState, and the opened report stateB0 as sink.
        Y3.v7.a(
            modifier,
            null,
            contentPadding,
            spacing,
            null,
            null,
            false,
            null,
            CampaignListContent(
                listener = action,
                scope = scope,
                owner = context,
                application = application,
                subject = campaign,
                items = dialogState as ManagedActivityResultLauncher<*, *>,
                extra = query,
                titleState = stateT,
                campaignsState = stateU,
                reportsState = stateV,
                statusState = stateW,
                toggleState = stateX,
                loadingState = stateY,
                selectionState = stateZ,
                refreshState = stateA0,
                sink = stateB0,
                canManage = enabled,
            ),
            composer,
            24960,
            490,
        )
    }

}
