/*
 * Renders the selected studio revision as PNG through the repository and decodes the bytes into a
 * Bitmap on Dispatchers.Default. The result goes into the preview state, or into the error state
 * if it fails.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioRevisionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RevisionPreviewRenderer(
    private val repository: CreativeStudioRepository,
    private val revision: MutableState<StudioRevisionDto?>,
    private val preview: MutableState<Bitmap?>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(res: CoroutineScope) {
        // With no revision selected, nothing is rendered and all states stay as they were.
        val rev = revision.value ?: return
        val result = runCatching {
            val bytes = repository.render(rev.id, "png")
            withContext(Dispatchers.Default) {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
        if (result.isSuccess) {
            // decodeByteArray returns null for bytes it cannot decode, and that null is still
            // written, which clears any earlier preview.
            preview.value = result.getOrNull()
        }
        result.exceptionOrNull()?.let { exc ->
            if (preview.value == null) {
                error.value = AiSettingsScreens.describeError("N\u00e1hled se nepoda\u0159ilo vykreslit.", exc)
            }
        }
    }
}
