/*
 * Wraps the content Uri in a ContentUriRequestBody with a generic binary media type and returns it
 * as one multipart part named "images" with the file name "image.img".
 */
package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.data.ContentUriRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

internal class ImageUploadRequest(
    private val context: Context,
    private val uri: Uri?,
) {
    suspend fun upload(): MultipartBody.Part {
        val applicationContext = context.applicationContext
        // Throws NullPointerException when uri is null; past this line uri is smart-cast to
        // non-null for the body below.
        uri!!
        val mimeType = "application/octet-stream".toMediaType()
        val uploadData = ContentUriRequestBody(
            applicationContext,
            uri,
            mimeType,
            -1L,
            25L * 0x100000L,
        )
        return MultipartBody.Part.createFormData("images", "image.img", uploadData)
    }
}
