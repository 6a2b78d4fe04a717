package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.moderation.internal.FileShareUtils
import cz.valrator.kontrola.M131Application

suspend fun sharePropagationFile(
    kind: String,
    application: M131Application,
    eventId: String,
    fileName: String,
    context: Context,
    pendingState: MutableState<Any?>,
    errorState: MutableState<Any?>
) {
    // The flag is raised and the old error cleared first, so a retry never shows a stale message.
    pendingState.value = true
    errorState.value = null
    try {
        // Only the exact kind "qr" gets the PNG file; every other kind falls back to the JPEG
        // image.
        val flag2 = kind == "qr"
        val eventPromotionQr =
            if (flag2) application.repository.eventPromotionQr(eventId, fileName) else application.repository.eventPromotionImage(
                eventId,
                fileName
            )
        val extension = if (flag2) "png" else "jpg"
        val mimeType = if (flag2) "image/png" else "image/jpeg"
        val cachedArtifact = FileShareUtils.fetchArtifact(
            context = context,
            response = eventPromotionQr,
            fallbackName = "propagace-$fileName.$extension",
            fallbackMimeType = mimeType
        )
        FileShareUtils.shareArtifact(
            context = context,
            artifact = cachedArtifact,
            title = "Sd\u00edlet propagaci"
        )
    } catch (e: Exception) {
        // Any exception from the download or share becomes a message for the user instead of
        // propagating.
        errorState.value = BookingScreenUtils.extractErrorMessage(
            exception = e,
            fallback = "Soubor propagace se nepoda\u0159ilo p\u0159ipravit.",
            context = null
        )
    } finally {
        // Runs on success and failure alike, so the pending flag never stays stuck on.
        pendingState.value = false
    }
}
