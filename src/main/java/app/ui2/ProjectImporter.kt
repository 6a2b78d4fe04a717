/*
 * Imports a project file chosen by URI as a new project and reports the result through shared
 * Compose states. The file is read on the IO dispatcher and passed to the repository. A success or
 * error message is set, then the temporary upload is deleted and the importing flag is cleared.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProjectImporter(
    private val studioRepository: CreativeStudioRepository,
    private val context: Context,
    private val uri: Uri,
    private val dialogVisible: MutableState<Boolean?>,
    private val successMessage: MutableState<String?>,
    private val importedProjectId: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val importing: MutableState<Boolean>,
) {
    suspend fun importProject() {
        // Declared outside runCatching so the cleanup below can reach the upload even when the
        // repository call fails.
        var projectUpload: ProjectBundleUpload? = null
        runCatching {
            projectUpload = withContext(Dispatchers.IO) {
                app.ui2.ProjectFileImport(context, uri)
            }
            // A missing upload throws here, so the failure branch handles it like any other import
            // error.
            val upload = requireNotNull(projectUpload)
            // The upload's name serves as the mutation id, and replace is set to true.
            studioRepository.importProjectBundle(
                bundle = upload.file,
                clientMutationId = upload.name,
                replace = true,
            )
        }.onSuccess { imported ->
            dialogVisible.value = null
            // The dialog state is set to null here, and the new project's id is exposed so the
            // caller can open it.
            successMessage.value = "Projekt byl načten jako nová samostatná kopie."
            importedProjectId.value = imported.project.id
        }.onFailure {
            // Failures from reading, the null check or the repository all end up here with the
            // same prefix.
            errorMessage.value = AiSettingsScreens.describeError(
                "Projektový soubor se nepodařilo načíst.",
                it,
            )
        }
        // Clean up the temporary upload file off the main thread
        withContext(Dispatchers.IO) {
            // Runs after both outcomes; projectUpload is still null if reading the file failed.
            app.ui2.TempFileDeleter(projectUpload)
        }
        // Cleared last, so the importing state stays true until cleanup has finished.
        importing.value = false
    }
}
