/*
 * Restores one system trash item by its id through the application's repository when the suspend
 * function is invoked.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemTrashItemDto

class RestoreTrashItemCoroutine(
    private val application: M131Application,
    private val item: SystemTrashItemDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.application.repository.restoreSystemTrashItem(this.item.id)
    }
}
