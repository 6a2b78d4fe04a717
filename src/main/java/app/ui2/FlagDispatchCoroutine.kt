/*
 * A suspend function value that reads the flag when it is invoked and hands it to the view model
 * inside an ApplyCreationPoster, run through runGuarded.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class FlagDispatchCoroutine(
    private val flagState: MutableState<Boolean>
) : suspend (CreationViewModel2) -> Unit {

    override suspend fun invoke(creationViewModel2: CreationViewModel2) {
        val flagValue = flagState.value
        creationViewModel2.runGuarded(
            ApplyCreationPoster(null, creationViewModel2, flagValue)
        )
    }
}
