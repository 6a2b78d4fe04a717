package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Written from ActionContinuation3's calls (the names exist nowhere in the tree).

/**
 * A tariff task of the fare workspace (ActionContinuation3's labels 4 and 5: the price offer refresh
 * and the default tariff save) run as the TariffSelectionTask form runs: busy while it runs, a
 * failure's text in [error] and the list scrolled to the top.
 */
internal fun FareComposables.launchClearRoutes(
    @Suppress("UNUSED_PARAMETER") workspace: FareWorkspace, scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
    listState: LazyListState, task: suspend () -> Unit,
) = launchTariffTask(scope, busy, error, listState, task)

/**
 * The partner promotion of [organization] loaded again (ActionContinuation3's label 7, as
 * PartnerPromotionSection's own loadOrganizationProfile does): [loading] while it runs, the
 * promotion into [promotion], a failure's text into [error].
 */
fun OrganizationScreens.loadOrganizationProfile(
    scope: CoroutineScope, application: M131Application, organization: OrganizationEntity,
    loading: MutableState<Any?>, promotion: MutableState<Any?>, error: MutableState<Any?>,
) {
    loading.value = true
    scope.launch {
        try {
            promotion.value = application.container.governance.partnerPromotion(organization.id)
            error.value = null
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }
}

/**
 * The picked [uri] uploaded as the ticket layout's private picture (ActionContinuation3's label 16): the
 * lookupAddress (AddressLookupCoroutine: TicketLayoutMediaUploader, POST …/layout/images/) with
 * the picture's caption, alternative text and author from the three states; [text], the editor's
 * upload error, is cleared when the upload left none.
 */
internal class LoadTicketLayoutTask(
    private val viewModel: TicketLayoutViewModel,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val context: Context,
    private val uri: Uri,
    private val text: MutableState<Any?>,
) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(session: TicketLayoutViewModel2) = session.lookupAddress(session, first, second, third, context, uri, text)
}
