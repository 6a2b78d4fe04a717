/*
 * Builds an editable project bundle on the server side and hands the artifact to a downloader on
 * the IO dispatcher. A dirty revision is saved first, and status, error and busy states report the
 * outcome.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Vytvoří editovatelný projektový soubor; neuložené změny revize nejdřív uloží.
 */
internal class ProjectBundleExporter(
    private val repository: CreativeStudioRepository,
    private val projectId: String,
    private val revisionDirty: MutableState<*>,
    private val revisionTitle: MutableState<*>,
    private val revisionDescription: MutableState<*>,
    private val revisionVisibility: MutableState<*>,
    private val revisionExcerpt: MutableState<*>,
    private val revisionContent: MutableState<*>,
    private val context: Context,
    private val statusMessage: MutableState<in String?>,
    private val errorMessage: MutableState<in String?>,
    private val exportingBundle: MutableState<in Boolean>
) {
    suspend fun export() {
        runCatching {
            // The save runs inside runCatching, so if it throws, no export is requested and the
            // error message is set.
            if (revisionDirty.value == true) saveStudioRevision(
                repository, projectId, revisionTitle, revisionDescription,
                revisionVisibility, revisionExcerpt, revisionContent, revisionDirty
            )
            val artifact = repository.exportProjectBundle(projectId)
            // The downloader runs as the block on the IO dispatcher, keeping file work off the
            // caller's thread.
            withContext(Dispatchers.IO, ProjectBundleDownloader(artifact, context))
            artifact
        }.onSuccess {
            statusMessage.value = "Editovatelný projekt je připraven k uložení nebo sdílení."
        }.onFailure { throwable ->
            errorMessage.value = describeError("Projektový soubor se nepodařilo vytvořit.", throwable)
        }
        // The busy flag is cleared after either success or failure.
        exportingBundle.value = false
    }
}
