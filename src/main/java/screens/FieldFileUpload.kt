package screens

import android.content.Context
import android.net.Uri
import app.ui2.CreationFormViewModel
import cz.valrator.kontrola.data.CreationFormFieldDto
import cz.valrator.kontrola.data.creationImageUpload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the picked file of one form field and attaches it to the form under the field's name.
 * The first parameter is the continuation slot of the original call and is not used.
 */
class FieldFileUpload(
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val context: Context,
    private val uri: Uri,
    private val field: CreationFormFieldDto,
) {
    suspend fun run(form: CreationFormViewModel) {
        try {
            // The file is read on the IO dispatcher; the form is updated back in the caller's context.
            val upload = withContext(Dispatchers.IO) { creationImageUpload(context, uri, field.name) }
            form.attachFile(field.name, upload)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            form.showError(exception)
        }
    }
}
