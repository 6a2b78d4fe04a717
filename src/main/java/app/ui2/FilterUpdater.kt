package app.ui2

import androidx.compose.runtime.MutableState

// Both handlers copy the current form held in the state.
private fun titleChangeHandler(form: TextForm, formState: MutableState<TextForm>): (String) -> Unit = { value ->
    formState.value = formState.value.copy(title = value)
}

/**
 * Each edit starts from the current form in the state, so an earlier edit before recomposition is kept.
 */
private fun bodyChangeHandler(form: TextForm, formState: MutableState<TextForm>): (String) -> Unit = { value ->
    formState.value = formState.value.copy(body = value)
}
