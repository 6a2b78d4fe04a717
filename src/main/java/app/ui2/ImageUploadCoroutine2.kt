/*
 * Uploads an image, throwing IllegalArgumentException when the Uri is null.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.data.creationImageUpload

suspend fun uploadImage(appContext: Context, imageUri: Uri?) = creationImageUpload(appContext, requireNotNull(imageUri))
