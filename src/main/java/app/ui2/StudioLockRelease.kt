/*
 * Releases a studio lock by its token through the repository and discards any exception from
 * releaseLock, so invoke itself never fails.
 */
package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioLockDto

class StudioLockRelease(private val repository: CreativeStudioRepository, private val studioId: String, private val lock: StudioLockDto) {
    suspend operator fun invoke() { runCatching { repository.releaseLock(studioId, lock.token) } }
}
