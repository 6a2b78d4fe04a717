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
