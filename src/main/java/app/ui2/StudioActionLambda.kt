/*
 * One two-argument function object dispatches on kind to four Compose or coroutine actions,
 * reusing its seven untyped fields with a different meaning for each kind. Each secondary
 * constructor fixes the order in which its arguments land in those fields. invoke then casts them
 * back to the types that kind expects. Kinds 0 and 2 and the fallback render composables with p1
 * as the Composer. Kind 1 instead treats p1 and p2 as a name and a phone and launches a profile
 * save.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentMoneyRemote
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class StudioActionLambda private constructor(
    val kind: Int,
    val requestedLoad: Any?,
    val route: Any?,
    val callerCoroutine: Any?,
    val onDraft: Any?,
    val publicUrl: Any?,
    val emailTemplate: Any?,
    val size: Any?
) : Function2<Any?, Any?, Unit> {
    /**
     * Builds kind 1: the scope lands in requestedLoad, loading in route, error in callerCoroutine,
     * the application in onDraft, and the three remaining states in publicUrl, emailTemplate and
     * size.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        application: M131Application,
        profileState: MutableState<*>,
        statusState: MutableState<*>,
        messageState: MutableState<*>
    ) : this(1, scope, loading, error, application, profileState, statusState, messageState)

    /**
     * The caller picks kind; invoke renders segment money for 2 and terminal resolution for any
     * value other than 0, 1 and 2. changed is not stored.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        segmentValue: Any?,
        segmentDetail: Any?,
        onChange: Function<*>,
        onClose: Function0<*>,
        modifier: Modifier,
        changed: Int,
        kind: Int
    ) : this(kind, primaryText, secondaryText, onClose, segmentValue, segmentDetail, onChange, modifier)

    /**
     * Builds kind 0; source is stored in publicUrl and onReady in emailTemplate, and invoke passes
     * emailTemplate before publicUrl, so renderRouteSection receives onReady before source.
     * changed is dropped in favour of a fixed flag word.
     */
    constructor(
        route: DraftRecord,
        callerCoroutine: ApiClient,
        echo: Function0<*>,
        applyPayloadToDraft: Function0<*>,
        onReady: Function1<*, *>,
        source: Function0<*>,
        publicLabel: Function1<*, *>,
        changed: Int
    ) : this(0, route, callerCoroutine, echo, applyPayloadToDraft, source, onReady, publicLabel)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> StudioScreens.renderRouteSection(requestedLoad as DraftRecord, route as ApiClient, callerCoroutine as () -> Unit, onDraft as () -> Unit, emailTemplate as (Any?) -> Unit, publicUrl as () -> Unit, size as (Any?) -> Unit, p1 as Composer, updateChangedFlags(199681))
            1 -> {
                val name = p1 as String
                val phone = p2 as String
                val loading = route as MutableState<Boolean>
                // Loading is raised and any earlier error cleared before the launch, and both
                // states are handed to SavePublicProfileLambda so it can update them when the save
                // finishes.
                loading.value = true
                val error = callerCoroutine as MutableState<String?>
                error.value = null
                (requestedLoad as CoroutineScope).launch { SavePublicProfileLambda(onDraft as M131Application, name, phone, publicUrl as MutableState<PublicProfileDto?>, emailTemplate as MutableState<Boolean>, size as MutableState<String?>, error, loading)() }
            }
            // p2 is ignored here and in the fallback branch; only p1 is used, as the Composer.
            2 -> PreviewMapper.mapSegmentMoney(requestedLoad as String, route as String, onDraft as String, publicUrl as SegmentMoneyRemote, emailTemplate as (Any?) -> Unit, callerCoroutine as () -> Unit, size as Modifier, p1 as Composer, updateChangedFlags(1))
            else -> SegmentScreens.terminalResolutionContent(requestedLoad as String, route as String, onDraft as SegmentTerminalResolutionRemote, publicUrl as SegmentMoneyProof?, emailTemplate as M5.f_2, callerCoroutine as M5.a_2, size as Modifier, p1 as Composer, updateChangedFlags(1))
        }
    }
}
