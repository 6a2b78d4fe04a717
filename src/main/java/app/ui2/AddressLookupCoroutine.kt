/*
 * Casts three caller-held states to nullable strings and sends them, with the image at imageUri,
 * as an upload passed to runGuarded. Afterwards it clears errorState only if the view model's
 * state records no error.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

internal suspend fun TicketLayoutViewModel2.lookupAddress(
    viewModel: TicketLayoutViewModel2,
    addressInput: MutableState<Any?>,
    parentState: MutableState<Any?>,
    customContentState: MutableState<Any?>,
    context: Context,
    imageUri: Uri,
    errorState: MutableState<Any?>,
) {
    // The states hold a String or null, and each null reaches the uploader as an empty string
    // through orEmpty.
    val imageText = addressInput.value as String?
    val parentHandle = parentState.value as String?
    val additionalText = customContentState.value as String?

    runGuarded(TicketLayoutMediaUploader(this, parentHandle.orEmpty(), additionalText.orEmpty(),
        ImageUploadRequest(context, imageUri)::upload,
        imageText.orEmpty(),
    )::invoke)

    // This runs after runGuarded returns, so an error recorded by the upload keeps errorState as
    // it is.
    if ((viewModel.uiState.value as TicketLayoutState).error == null) {
        errorState.value = null
    }
}
