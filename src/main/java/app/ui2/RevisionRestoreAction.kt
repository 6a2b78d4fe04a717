/*
 * Runs a site save in restore mode. It holds a callback, Compose state handles, the organization
 * and two v0.a0_2 values, and forwards all of them to BrandingUtils.saveSite with restoreAutomatic
 * set to true. Because it implements a suspend function of CoroutineScope, it can be handed over
 * as a launched coroutine block. The scope argument is ignored and the call goes straight to the
 * no-argument invoke.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

class RevisionRestoreAction(
    private val onConfirm: Function1<Any?, Any?>,
    private val draftFlag: MutableState<Boolean>,
    private val keepDraft: MutableState<Boolean>,
    private val restoreFlag: MutableState<Boolean>,
    private val restoreSetting: v0.a0_2,
    private val draftSetting: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val status: MutableState<String?>,
    private val statusSetting: v0.a0_2,
    private val busy: MutableState<Boolean>,
    private val notes: MutableState<String?>,
    private val draftState: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Every field is passed by name, so reordering the constructor cannot swap arguments;
     * restoreAutomatic is the only value fixed here rather than taken from the constructor.
     */
    suspend fun invoke() {
        BrandingUtils.saveSite(
            onConfirm = onConfirm,
            draftFlag = draftFlag,
            keepDraft = keepDraft,
            restoreFlag = restoreFlag,
            restoreSetting = restoreSetting,
            draftSetting = draftSetting,
            saving = saving,
            application = application,
            organization = organization,
            status = status,
            statusSetting = statusSetting,
            busy = busy,
            notes = notes,
            draftState = draftState,
            finished = finished,
            restoreAutomatic = true,
        )
    }

    /** Runs as the launched coroutine block of the Java callers. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
