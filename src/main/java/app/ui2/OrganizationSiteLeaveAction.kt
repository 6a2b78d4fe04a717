/*
 * Wraps a call to leaveEditor as a no-argument callback, so UI code can pass the whole
 * organization editor state around as one object. Invoking it forwards the leave and step
 * callbacks, the scope, the application, the entity and every state holder. They go in the order
 * leaveEditor takes them, which differs from the constructor's order.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

private class OrganizationSiteLeaveAction(
    private val kind: Int,
    private val onLeave: () -> Unit,
    private val scope: CoroutineScope,
    private val dirty: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
    private val onStepChange: (OrganizationStep) -> Unit,
    private val stepState: MutableState<OrganizationStep>,
    private val pageState: MutableIntState,
    private val titleState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val draftState: MutableState<OrganizationDraft>,
    private val stepCounter: MutableIntState,
    private val siteState: MutableState<OrganizationSiteDto?>,
    private val blockState: MutableState<OrganizationBlockDto?>,
    private val previewState: MutableState<StudioPreview?>,
    private val saveState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The arguments are positional, so any change to the order of the constructor's or
     * leaveEditor's parameters must be mirrored here. Mixing up same-typed states such as dirty,
     * saving and visible would still compile.
     */
    override fun invoke(): Unit {
            leaveEditor(
                onLeave,
                onStepChange,
                scope,
                application,
                entity,
                dirty,
                saving,
                visible,
                stepState,
                titleState,
                errorState,
                draftState,
                siteState,
                blockState,
                previewState,
                saveState,
                pageState,
                stepCounter,
            )
    }

}
