package app.support

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import screens.JsonFormState
import screens.reset as resetForm
import screens.setAt as setFormAt
import screens.values as formValues

// The JSON form helpers of package screens, reachable from this package (SwitchingLambda) without
// an import.

internal fun JsonFormState.setAt(path: List<String>, value: JsonElement?) = setFormAt(path, value)

internal fun JsonFormState.values(): JsonObject = formValues()

internal fun JsonFormState.reset() = resetForm()
