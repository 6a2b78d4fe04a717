package app.ui2

import android.content.Context
import android.net.Uri

/** Reads a file the user picked through the upload reader [UploadFileReader] (name, media type, bytes, 50 MiB limit). */
fun readPickedFile(context: Context, uri: Uri): PrintUpload = UploadFileReader(context, uri, null).invokeSuspend(Unit) as PrintUpload
