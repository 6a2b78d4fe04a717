/*
 * Wraps the single document object of a response, falling back to a default empty document.
 */
package cz.valrator.kontrola.data

data class StudioPrintDocumentResponseDto(val document: StudioPrintDocumentDto = StudioPrintDocumentDto())
