package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PartnerPromotionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers the decompiled lambdas call under this name. */
object StudioNotificationPresentation {
    /**
     * The create-event dialog as ScreenContentWrapper's other kind restarts it: [title], [subtitle],
     * the [header] slot, [content] once for each of [items], the [footer] slot, and one button
     * labelled [label] that runs [onAction] while [enabled]; closing the dialog runs [onAction] too.
     * [application] and [seed] are handed in for the slots and not read here. Written from that call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showCreateEventDialog(
        application: M131Application, title: String?, enabled: Boolean, subtitle: String?, onAction: M5.a_2, content: M5.g_2?,
        seed: EventWizardDraftSeed?, header: M5.f_2?, items: List<*>?, footer: M5.f_2?, label: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onAction.a() },
            title = { title?.let { androidx.compose.material3.Text(it) } },
            text = {
                androidx.compose.foundation.layout.Column {
                    subtitle?.let { androidx.compose.material3.Text(it) }
                    header?.invoke(this, androidx.compose.runtime.currentComposer, 0)
                    items?.forEach { content?.invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
                    footer?.invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = { onAction.a() }, enabled = enabled) {
                    androidx.compose.material3.Text(label ?: "OK")
                }
            },
        )
    }

    /** A rule value's text field (its restart lambda ContentSlot kind 0; see [app.ui2.RuleField]); [flag] is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun RuleField(workspace: FareWorkspace, label: String, path: List<*>, defaultValue: String, flag: Boolean,
                  composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { app.ui2.RuleField(workspace, label, path as List<String>, defaultValue) }

    /**
     * The promotion kit of [organizationId]'s event [eventId] (EventPromotionPanel), as its restart
     * lambda ToolbarContent calls it; [onBack] closes it.
     */
    @JvmStatic
    fun PromotionPreviewScreen(application: M131Application, organizationId: String, eventId: String, title: String,
                               onBack: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { EventPromotionPanel(application, organizationId, eventId, title) { onBack.a() } }

    /**
     * Starts loading the partner promotion of [organization], as LoadOrganizationTask does: the
     * loading flag goes on at once and [PartnerPromotionLoader] clears it when the load ends.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startLoading(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        loadingState: MutableState<*>,
        promotionState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        val loading = loadingState as MutableState<Boolean>
        loading.value = true
        val loader = PartnerPromotionLoader(
            application, organization, promotionState as MutableState<PartnerPromotionDto?>,
            errorState as MutableState<String?>, loading,
        )
        scope.launch { loader.load() }
    }
}
