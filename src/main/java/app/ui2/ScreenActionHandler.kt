/*
 * Turns one two-argument screen callback into one of ten behaviours picked by kind, holding up to
 * six captured values in generic slots whose meaning differs per kind. The typed constructors fix
 * kinds 8, 0, 1 and 3 and place their arguments into the slots in the order the matching branch
 * reads them back. The last constructor takes kind directly and serves the composable branches.
 * Kinds 0, 1 and 8 cast the two arguments to user input, raise a sending flag and launch a
 * coroutine, while kind 3 only updates states. The composable kinds treat the first argument as
 * the Composer and ignore the second.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import compose.RuntimeHelpers.updateChangedFlags
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.RailAtlasDto
import cz.valrator.kontrola.data.RideNoticeCreateRequest
import cz.valrator.kontrola.data.SeoTargetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Screen callback whose behaviour is chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class ScreenActionHandler private constructor(
    private val kind: Int,
    private val context: Any?,
    private val primaryState: Any?,
    private val secondaryState: Any?,
    private val tertiaryState: Any?,
    private val quaternaryState: Any?,
    private val extra: Any?,
) : (Any?, Any?) -> Unit {
    /**
     * Kind 8: the slots become context = scope, primary = sending, secondary = target, tertiary =
     * message, quaternary = result and extra = application, which is the order branch 8 reads them
     * in.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        sending: MutableState<Boolean>,
        target: MutableState<*>,
        message: MutableState<*>,
        result: MutableState<*>,
    ) : this(
        8,
        scope,
        sending,
        target,
        message,
        result,
        application,
    )

    /**
     * Kind 0 uses the same slot order as kind 8, but extra holds the repository that branch 0
     * passes to CreateProjectSuspend.
     */
    constructor(
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        sending: MutableState<Boolean>,
        target: MutableState<*>,
        message: MutableState<*>,
        result: MutableState<*>,
    ) : this(0, scope, sending, target, message, result, repository)

    /**
     * Kind 1: the application moves to the quaternary slot and the InterestEntity to extra, so
     * message and result land in secondary and tertiary.
     */
    constructor(
        scope: CoroutineScope,
        sending: MutableState<Boolean>,
        application: M131Application,
        target: InterestEntity,
        message: MutableState<*>,
        result: MutableState<*>,
    ) : this(1, scope, sending, message, result, application, target)

    /**
     * Kind 3 has no coroutine scope; the application sits in context, and the remaining states
     * fill the slots in argument order.
     */
    constructor(
        application: M131Application,
        sending: MutableState<Boolean>,
        message: MutableState<*>,
        name: MutableState<*>,
        email: MutableState<*>,
        result: MutableState<*>,
    ) : this(
        3,
        application,
        sending,
        message,
        name,
        email,
        result,
    )

    /**
     * Used for every other kind; the Int before kind is dropped, and any kind outside 0 to 8 falls
     * into the else branch.
     */
    constructor(
        context: Any?,
        primaryState: Any?,
        secondaryState: Any?,
        tertiaryState: Any?,
        quaternaryState: Any?,
        extra: Any?,
        ignored: Int,
        kind: Int,
    ) : this(kind, context, primaryState, secondaryState, tertiaryState, quaternaryState, extra)

    /**
     * Each branch casts its slots back to the types it needs, so a handler built with mismatched
     * values throws ClassCastException only when it is invoked.
     */
    override fun invoke(scope: Any?, creation: Any?) {
        when (kind) {
            // Raises the sending flag and clears the target state before launching, so the change
            // is visible at once. CreateProjectSuspend receives the same sending state along with
            // the message, result and target states.
            0 -> {
                val title = scope as String
                val format = creation as String
                AiSettingsScreens.setFlag(primaryState as MutableState<Boolean>, true)
                (secondaryState as MutableState<Any?>).value = null
                (context as CoroutineScope).launch(
                    block = CreateProjectSuspend(
                        extra as CreativeStudioRepository,
                        title,
                        format,
                        tertiaryState as MutableState<Boolean?>,
                        quaternaryState as MutableState<String?>,
                        secondaryState as MutableState<String?>,
                        primaryState as MutableState<Boolean?>,
                    ),
                )
                return
            }

            // Sets sending synchronously, then sends the interest email for the captured entity in
            // a coroutine, with the subject and body taken from the two arguments.
            1 -> {
                val subject = scope as String
                val body = creation as String
                (primaryState as MutableState<Boolean>).value = true
                (context as CoroutineScope).launch {
                    InterestEmailSender(
                        quaternaryState as M131Application,
                        extra as InterestEntity,
                        subject,
                        body,
                        secondaryState as MutableState<String?>,
                        tertiaryState as MutableState<String?>,
                        primaryState,
                    ).send()
                }
                return
            }

            // Composable branches like this one treat the first argument as the Composer and never
            // read the second.
            2 -> {
                s0.callComposable(scope as Composer) { GalleryModerationUiKt.showItemDetails(
                    context as String,
                    primaryState as String,
                    secondaryState as String,
                    tertiaryState as String,
                    quaternaryState as String,
                    extra as String,
                ) }
                return
            }

            // Runs synchronously. It builds a gallery contact request target from the organization
            // id, the enabled flag and whether the session is a public customer. It then clears
            // the state passed as message and writes the resolved organization id, the raw detail
            // and the section into the next three states.
            3 -> {
                val organizationId = scope as String
                val detail = creation as String?
                val contactRequestTarget = PrintExportActions.buildContactRequestTarget(
                    ContactRequestSource.GALLERY,
                    organizationId,
                    MainScreenContent2.readEnabled(primaryState as MutableState<Boolean>),
                    (context as M131Application).session.isPublicCustomer,
                    detail,
                )
                (secondaryState as MutableState<Any?>).value = null
                (tertiaryState as MutableState<Any?>).value = contactRequestTarget.organizationId
                (quaternaryState as MutableState<Any?>).value = detail
                (extra as MutableState<Any?>).value = contactRequestTarget.section
                return
            }

            4 -> {
                // The Int given to updateChangedFlags differs per composable branch and is passed
                // through as it stands.
                AdPreviewKt.renderBlockType(
                    context as SiteEditorBlock,
                    primaryState as OrganizationSiteBlockTypeDto,
                    secondaryState as String,
                    tertiaryState as List<*>,
                    quaternaryState as () -> Unit,
                    extra as (Any?, Any?, Any?) -> Unit,
                    scope as Composer,
                    updateChangedFlags(1),
                )
                return
            }

            5 -> {
                AdPreviewKt.showRailAtlasContent(
                    context as M131Application,
                    primaryState as RailAtlasDto,
                    secondaryState as GrappSettingsDto,
                    tertiaryState as (Any?) -> Unit,
                    quaternaryState as () -> Unit,
                    extra as (Any?) -> Unit,
                    scope as Composer,
                    updateChangedFlags(24577),
                )
                return
            }

            6 -> {
                PublicFilterPanel.FilterSection(
                    context as PublicCatalogFilterDraft,
                    primaryState as (Any?) -> Unit,
                    secondaryState as ArrayList<*>,
                    tertiaryState as String,
                    quaternaryState as () -> Unit,
                    extra as () -> Unit,
                    scope as Composer,
                    updateChangedFlags(49),
                )
                return
            }

            7 -> {
                s0.callComposable(scope as Composer) { OrganizationScreens2.OrganizationScreen(
                    context as M131Application,
                    primaryState as String,
                    secondaryState as () -> Unit,
                    tertiaryState as (Any?) -> Unit,
                    quaternaryState as (Any?, Any?) -> Unit,
                    extra as (Any?) -> Unit,
                ) }
                return
            }

            // Marks sending before launching PublishRideNoticeAction for the ride and request; the
            // map of ride notice summaries keyed by Long is handed to it together with the message
            // and result states.
            8 -> {
                val ride = scope as RideNoticeRideView
                val request = creation as RideNoticeCreateRequest
                (primaryState as MutableState<Boolean>).value = true
                (context as CoroutineScope).launch {
                    PublishRideNoticeAction(
                        extra as M131Application,
                        ride,
                        request,
                        secondaryState as MutableState<Map<Long, List<RideNoticeSummary>>>,
                        tertiaryState as MutableState<Boolean>,
                        quaternaryState as MutableState<String?>,
                        primaryState,
                    ).publish()
                }
                return
            }

            else -> {
                BusyFlagController.showSeoTarget(
                    context as SeoTargetDto,
                    primaryState as List<*>,
                    secondaryState as () -> Unit,
                    tertiaryState as (Any?) -> Unit,
                    quaternaryState as () -> Unit,
                    extra as (Any?) -> Unit,
                    scope as Composer,
                    updateChangedFlags(385),
                )
                return
            }
        }
    }
}
