/*
 * Builds change callbacks that store a field's values under its name. Single edits are wrapped as
 * one-element lists.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFormFieldDto

internal fun CreationFormViewModel.createFormChangeHandler(field: CreationFormFieldDto): (String) -> Unit =
        { value -> setFieldValues(field.name, listOf(value)) }

internal fun CreationFormViewModel.createFormValuesChangeHandler(field: CreationFormFieldDto): (List<String>) -> Unit =
        { values -> setFieldValues(field.name, values) }
