/*
 * Holds one form row: its label, fields, validation errors and nested groups.
 */
package cz.valrator.kontrola.data

data class CreationFormRowDto(val prefix: String, val label: String, val fields: List<CreationFormFieldDto>, val errors: List<String>, val groups: List<CreationFormGroupDto>)
