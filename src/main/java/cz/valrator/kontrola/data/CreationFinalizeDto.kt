/*
 * Pairs a draft with a duplicate flag that defaults to false when omitted.
 */
package cz.valrator.kontrola.data

data class CreationFinalizeDto(val draft: CreationDraftDto, val duplicate: Boolean = false)
