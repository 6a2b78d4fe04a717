package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineDetailDto

/*
 * What uploadPosterImage (UploadPosterImage.kt) needs around the line asset upload.
 */

/** The bytes of the picked image at [uri], read by [ImageBytesLoader]; an unreadable uri fails with a message. */
internal fun Context.readImageBytes(uri: Uri): ByteArray = ImageBytesLoader(this, uri, null).invokeSuspend(Unit) as ByteArray

/**
 * Makes this returned line detail the shown one (as the editor's applyLineDetail): the detail is
 * stored, the message becomes [successMessage], the error is cleared and the upload flag ends.
 */
internal fun RegularLineDetailDto.applyDetail(
    detail: MutableState<RegularLineDetailDto?>,
    messageState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    successMessage: String?,
) {
    detail.value = this
    messageState.value = successMessage
    errorState.value = null
    loadingState.value = false
}

/** The server's message for this failure, else [fallback]. */
internal fun Throwable.formatError(fallback: String): String = BookingScreenUtils.messageOf(this, fallback)
