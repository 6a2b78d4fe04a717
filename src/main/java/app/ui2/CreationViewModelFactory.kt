/*
 * Builds an EventViewModel for a key. Kind 0 takes the repository's organization creation source,
 * and every other kind opens the saved event editor for that key.
 */
package app.ui2

import androidx.lifecycle.viewmodel.CreationExtras
import cz.valrator.kontrola.M131Application

class CreationViewModelFactory(
    private val application: M131Application,
    private val key: String,
    private val kind: Int,
) : (CreationExtras) -> EventViewModel {
    override fun invoke(extras: CreationExtras): EventViewModel =
        when (kind) {
            0 -> EventViewModel(application.repository.creation.forOrganization(key))
            else -> EventViewModel(application.repository.creation.savedEventEditor(key))
        }
}
