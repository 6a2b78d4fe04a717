/*
 * Validates a publish form in one of two modes chosen by kind, and calls submitter only when
 * validation leaves no message. The same states hold different types per mode. In mode 0,
 * titleState and routeState hold Uris, errorState holds a Boolean and imageState receives the
 * message. In other modes they hold Strings and errorState receives the message.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState

class PublishFormValidator(
    val submitter: ComposableFunction3<Any?, Any?, Any?, Unit>,
    val titleState: MutableState<Any?>,
    val routeState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val imageState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The message appears only when both Uris are null and the flag is false; for
                // example (null, null, true) passes and submits exactly those values.
                val value = titleState.value as Uri?
                val value2 = routeState.value as Uri?
                imageState.value = if (value == null && value2 == null && !(errorState.value as Boolean)) {
                    "Vyberte zm\u011bnu obr\u00e1zku."
                } else {
                    null
                }
                if (imageState.value == null) {
                    val deleteImage = titleState.value as Uri?
                    val resizedImageUri = routeState.value as Uri?
                    val keepExisting = errorState.value as Boolean
                    submitter.invoke(
                        deleteImage,
                        resizedImageUri,
                        keepExisting
                    )
                }
            }

            else -> {
                // The title is checked first, so a blank title reports only the title message even
                // when the route is also blank.
                val title = titleState.value as String?
                val string = if (title != null && !title.isBlank()) {
                    val until = routeState.value as String?
                    if (until == null || until.isBlank()) {
                        "Vyberte jednosm\u011brnou trasu."
                    } else {
                        null
                    }
                } else {
                    "Zadejte n\u00e1zev pravideln\u00e9 linky."
                }
                errorState.value = string
                if (errorState.value == null) {
                    submitter.invoke(
                        titleState.value as String?,
                        routeState.value as String?,
                        imageState.value as String?
                    )
                }
            }
        }
    }
}
