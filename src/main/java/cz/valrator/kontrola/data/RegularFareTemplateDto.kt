/*
 * Names a template by its numeric id, the value a write sends as templateId.
 */
package cz.valrator.kontrola.data

data class RegularFareTemplateDto(val id: Long, val name: String)
