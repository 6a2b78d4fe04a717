/*
 * Describes a repeatable group of form rows, pairing the existing rows with an empty template row
 * and a row limit.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationFormGroupDto(
    val prefix: String,
    val label: String,
    @b_2("max_rows") val maxRows: Int,
    val management: List<CreationFormFieldDto>,
    val rows: List<CreationFormRowDto>,
    val empty: CreationFormRowDto,
    @b_2("empty_values") val emptyValues: Map<String, List<String>>,
    val errors: List<String>,
)
