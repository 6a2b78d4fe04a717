/*
 * Holds one legal document's identifier, kind, version, title and summary text.
 */
package cz.valrator.kontrola.data

data class FundraisingLegalDocumentDto(val id: String, val kind: String, val version: String, val title: String, val summary: String)
