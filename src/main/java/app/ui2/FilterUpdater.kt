package app.ui2

import androidx.compose.runtime.MutableState

// Both handlers copy the form captured when the handler was created.
private fun titleChangeHandler(form: TextForm, formState: MutableState<TextForm>): (String) -> Unit = { value ->
    formState.value = form.copy(title = value)
}

/**
 * A second edit before recomposition starts from the old captured form, so the first edit is lost.
 */
private fun bodyChangeHandler(form: TextForm, formState: MutableState<TextForm>): (String) -> Unit = { value ->
    formState.value = form.copy(body = value)
}
