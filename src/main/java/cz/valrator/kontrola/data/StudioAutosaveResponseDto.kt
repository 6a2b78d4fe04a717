/*
 * Autosave result: the revision plus a created flag from the server.
 */
package cz.valrator.kontrola.data

data class StudioAutosaveResponseDto(
    val revision: StudioRevisionDto,
    val created: Boolean
)
