package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

/*
 * Names that the organisation and platform files left out until now call and that stood nowhere,
 * written from their calls.
 */

/**
 * The step that sendInvitation runs between its two loading flags: the invitation being sent is
 * refreshed away, so its send form closes. Guess: the step's whole work, from its name and the
 * state it is handed (nothing reads a result back).
 */
internal class RefreshStateCoroutine(
    private val application: M131Application,
    private val targetState: MutableState<InvitationSendTarget?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        targetState.value = null
    }
}

/** A step of the organisation site editor (OrganizationSiteLeaveAction keeps the current one). */
class OrganizationStep

/** The organisation site editor's unsaved draft. */
class OrganizationDraft

/** The site block that the organisation site editor has open. */
class OrganizationBlockDto

/** The creation studio's preview of the edited site. */
class StudioPreview

/**
 * Leaves the organisation site editor (OrganizationSiteLeaveAction): nothing while it saves; with
 * unsaved edits the first call raises [visible] (the confirmation) and the second leaves. Leaving
 * drops the open site, block, preview and error and hands on to [onLeave]. Guess: the order of the
 * checks, from the flags' names.
 */
internal fun leaveEditor(
    onLeave: () -> Unit, onStepChange: (OrganizationStep) -> Unit, scope: kotlinx.coroutines.CoroutineScope,
    application: M131Application, entity: cz.valrator.kontrola.data.OrganizationEntity,
    dirty: MutableState<Boolean>, saving: MutableState<Boolean>, visible: MutableState<Boolean>,
    stepState: MutableState<OrganizationStep>, titleState: MutableState<String>, errorState: MutableState<String?>,
    draftState: MutableState<OrganizationDraft>, siteState: MutableState<OrganizationSiteDto?>,
    blockState: MutableState<OrganizationBlockDto?>, previewState: MutableState<StudioPreview?>,
    saveState: MutableState<Boolean>, pageState: androidx.compose.runtime.MutableIntState,
    stepCounter: androidx.compose.runtime.MutableIntState,
) {
    if (saving.value || saveState.value) return
    if (dirty.value && !visible.value) {
        visible.value = true
        return
    }
    visible.value = false
    dirty.value = false
    siteState.value = null
    blockState.value = null
    previewState.value = null
    errorState.value = null
    onLeave()
}
