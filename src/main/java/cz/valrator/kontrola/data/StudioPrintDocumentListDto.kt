/*
 * Wraps the documents array of a list response, which stays empty when the key is absent.
 */
package cz.valrator.kontrola.data

data class StudioPrintDocumentListDto(val documents: List<StudioPrintDocumentDto> = emptyList())
