/*
 * Closes a studio project in two guarded steps. When the lock state reads true and the identity
 * has a management role, it first autosaves the revision. It then releases any held lock using its
 * token. Any throwable during these steps stores an error text and clears busy without calling the
 * releaser, so the project stays open. Only after both steps succeed does it call the releaser and
 * then clear busy.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.StudioLockDto

internal suspend fun releaseStudioLockTask(
    identity: StudioIdentityDto,
    lockState: MutableState<Boolean>,
    repository: CreativeStudioRepository,
    studioId: String,
    revisionA: MutableState<Any?>,
    revisionB: MutableState<Any?>,
    lockHolder: MutableState<StudioLockDto?>,
    revisionC: MutableState<Any?>,
    revisionD: MutableState<Any?>,
    errorMessage: MutableState<String?>,
    releaser: () -> Any?,
    busy: MutableState<Boolean>,
) {
    try {
        if (AiSettingsScreens.getBooleanValue(lockState) && AiSettingsScreens.hasManagementRole(identity)) {
            AiSettingsScreens.autosaveRevision(
                repository,
                studioId,
                revisionA,
                revisionB,
                lockHolder,
                revisionC,
                revisionD,
                lockState,
            )
        }
        lockHolder.value?.let { repository.releaseLock(studioId, it.token) }
    } catch (cause: Throwable) {
        errorMessage.value = AiSettingsScreens.describeError(
            "Projekt se před zavřením nepodařilo uložit.",
            cause,
        )
        AiSettingsScreens.writeBooleanState(busy, false)
        return
    }
    releaser()
    AiSettingsScreens.writeBooleanState(busy, false)
}
