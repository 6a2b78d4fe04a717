/*
 * Carries one form field's description, including its selectable choices and any error messages
 * attached to it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationFormFieldDto(
    val name: String,
    val label: String,
    val type: String,
    val help: String,
    val required: Boolean,
    val disabled: Boolean,
    val choices: List<CreationFormChoiceDto>,
    val errors: List<String>,
    val present: Boolean,
    @b_2("original_name") val originalName: String,
)
