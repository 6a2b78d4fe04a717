package app.ui2

import cz.valrator.kontrola.data.CreationFormFieldDto

/**
 * A single value is wrapped in a one-element list, so both handlers store values under the field
 * name.
 */
private fun CreationFormViewModel.createFormChangeHandler(field: CreationFormFieldDto): (String) -> Unit =
        { value -> setFieldValues(field.name, listOf(value)) }

private fun CreationFormViewModel.createFormValuesChangeHandler(field: CreationFormFieldDto): (List<String>) -> Unit =
        { values -> setFieldValues(field.name, values) }
