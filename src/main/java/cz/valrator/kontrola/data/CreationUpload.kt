/*
 * Pairs a display name and a URI string with their ready multipart part.
 */
package cz.valrator.kontrola.data

import okhttp3.MultipartBody

data class CreationUpload(
    val name: String,
    val uri: String,
    val part: MultipartBody.Part
)
