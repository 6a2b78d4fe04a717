/*
 * Reads the picked image on the IO dispatcher and attaches the resulting upload under the field's
 * name on the receiving CreationFormViewModel. Because invoke is an extension, it can only be
 * called with that view model as receiver. Failures other than cancellation go to showError.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.data.CreationFormFieldDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreationUploadCoroutine(
    private val field: CreationFormFieldDto,
    private val context: Context,
    private val uri: Uri
) {
    suspend operator fun CreationFormViewModel.invoke() {
        val key = field.name
        try {
            val upload = withContext(Dispatchers.IO) {
                cz.valrator.kontrola.data.creationImageUpload(context, uri, field.name)
            }
            attachFile(key, upload)
        } catch (exception: CancellationException) {
            // Rethrown so cancelling the upload is not reported through showError.
            throw exception
        } catch (exception: Exception) {
            showError(exception)
        }
    }
}
