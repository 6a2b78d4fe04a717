/*
 * Three adapters with the same shape: each stores a suspend function's arguments as constructor
 * fields and, when invoked, passes them on in the same order. The trailing continuation parameter
 * is neither stored nor read. The classes keep no state of their own, and the MutableState fields
 * they hand on are the ones the screen passed in, so any change the forwarded function makes shows
 * up on that screen.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope

// ScreenAction (Java) launches three coroutine bodies in their class form, each with the built
// suspend function's arguments in its order and a trailing continuation; the classes hand on to
// those functions (joinQueue, PosterHandoffBlock, deleteRegularLineCoroutine).

/** ScreenAction kind 3: the waitlist join ([joinQueue]). */
@Suppress("UNUSED_PARAMETER")
internal class JoinQueueContinuation(
    private val onMessage: (Any?) -> Any?, private val app: M131Application, private val target: PublicReservationTarget,
    private val ride: PublicCatalogRideDto, private val token: String, private val booking: NativeRideBookingResult,
    private val contact: MutableState<String>, private val phone: MutableState<String>, private val email: MutableState<String>,
    private val note: MutableState<String>, private val gdpr: MutableState<Boolean>, private val message: MutableState<String?>,
    private val busy: MutableState<Boolean>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope received here is not passed on. onMessage is wrapped in a new lambda that forwards
     * its single argument, and the other fields go to joinQueue in constructor order.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        joinQueue({ onMessage(it) }, app, target, ride, token, booking, contact, phone, email, note, gdpr, message, busy)
}

/** ScreenAction kind 0: a studio poster's handoff ([PosterHandoffBlock]). */
@Suppress("UNUSED_PARAMETER")
internal class PosterHandoffBlock(
    private val repository: CreativeStudioRepository, private val publishedEvent: StudioPublishedEventDto,
    private val handoffStatus: MutableState<Boolean>, private val studioId: String, private val uploadState: MutableState<Any?>,
    private val revisionSource: MutableState<StudioRevisionDto?>, private val sendingFlag: MutableState<Boolean>,
    private val progressFlag: MutableState<Boolean>, private val finishedFlag: MutableState<Boolean>,
    private val successMessage: MutableState<String?>, private val successTitle: MutableState<String?>,
    private val errorMessage: MutableState<String?>, private val busyFlag: MutableState<Boolean>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This call has thirteen arguments, so it cannot match this class's own constructor, which
     * also takes the continuation. The scope received here is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        PosterHandoffBlock(repository, publishedEvent, handoffStatus, studioId, uploadState, revisionSource, sendingFlag, progressFlag,
            finishedFlag, successMessage, successTitle, errorMessage, busyFlag)
}

/** ScreenAction kind 5: a regular line moved to the trash ([deleteRegularLineCoroutine]). */
@Suppress("UNUSED_PARAMETER")
internal class DeleteRegularLineCoroutine(
    private val app: M131Application, private val lineOrganization: OrganizationEntity, private val line: RegularLineDetailDto,
    private val showDeleteDialog: MutableState<Boolean>, private val selectedLine: MutableState<RegularLineDetailDto?>,
    private val successMessage: MutableState<String?>, private val organization: OrganizationEntity, private val coroutineScope: CoroutineScope,
    private val detailNonce: MutableState<Int>, private val message: MutableState<String?>, private val organizationId: String?,
    private val lineId: String, private val nonce: MutableState<Boolean>, private val selectedLineId: MutableState<String?>,
    private val loading: MutableState<Boolean>, private val busy: MutableState<Boolean>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike the other two, this one calls deleteRegularLineCoroutine as an extension on the scope
     * it receives. It also passes the stored coroutineScope field as a separate argument.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        scope.deleteRegularLineCoroutine(app, lineOrganization, line, showDeleteDialog, selectedLine, successMessage, organization,
            coroutineScope, detailNonce, message, organizationId, lineId, nonce, selectedLineId, loading, busy)
}
