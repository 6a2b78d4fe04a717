package effects

import androidx.compose.runtime.DisposableEffectResult
import cz.valrator.kontrola.data.CreativeStudioRepository

/**
 * The end of an effect over the studio repository (CreativeStudioFunction's effect, [kind] as it
 * names it): leaving closes the studio session of [repository].
 */
class RepositoryLambda(val kind: Int, private val repository: CreativeStudioRepository) : DisposableEffectResult {
    override fun dispose() {
        repository.close()
    }
}
