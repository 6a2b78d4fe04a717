package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository

/**
 * The end of the graphic studio's effect: leaving the studio closes the studio session of
 * [repository]. [photos] and [query] are the captures of the effect; [kind] names the effect.
 */
class StudioEffectDisposer(
    private val photos: MutableState<*>,
    private val repository: CreativeStudioRepository,
    private val query: String,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        repository.close()
    }
}
