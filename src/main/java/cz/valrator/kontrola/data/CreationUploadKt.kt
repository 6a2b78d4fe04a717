/*
 * Builds a multipart image part from a content URI, querying its display name and size first. The
 * size limit is checked before the body exists, and the body receives a lambda that opens the
 * stream rather than an open stream.
 */
@file:JvmName("CreationUploadKt")

package cz.valrator.kontrola.data

import okhttp3.MultipartBody

import android.content.Context

import android.net.Uri

import android.provider.OpenableColumns

fun creationImageUpload(
    context: Context,
    uri: Uri,
    field: String = "file"
): CreationUpload {
    val resolver = context.applicationContext.contentResolver
    var name = "obrazek.img"
    var size = -1L
    resolver.query(
        uri,
        arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
        null,
        null,
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (nameIndex >= 0) {
                name = cursor.getString(nameIndex) ?: name
            }
            // A missing or null size leaves -1, which passes the limit check.
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                size = cursor.getLong(sizeIndex)
            }
        }
    }
    // The limit is 26,214,400 bytes; one byte more throws IllegalArgumentException.
    require(size <= CREATION_IMAGE_MAX_BYTES) {
        "Obrázek může mít nejvýše 25 MB."
    }
    val body = CreationImageBody(
        open = {
            requireNotNull(resolver.openInputStream(uri)) {
                "Vybraný obrázek není dostupný. Vyberte jej znovu."
            }
        },
        size = size
    )
    // ASCII letters, digits, dot, underscore and hyphen survive, so 'my photo.jpg' becomes
    // 'my-photo.jpg'. The raw name still goes into CreationUpload.
    val safeName = name.replace(Regex("[^A-Za-z0-9._-]"), "-").take(180)
    return CreationUpload(
        name = name,
        uri = uri.toString(),
        part = MultipartBody.Part.createFormData(
            field,
            safeName.ifBlank { "obrazek.img" },
            body
        )
    )
}

internal const val CREATION_IMAGE_MAX_BYTES = 25L * 1024 * 1024
