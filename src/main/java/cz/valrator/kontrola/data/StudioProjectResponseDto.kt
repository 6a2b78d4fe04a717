/*
 * Pairs a project with an optional revision, null unless one is given.
 */
package cz.valrator.kontrola.data

data class StudioProjectResponseDto(
    val project: StudioProjectDto,
    val revision: StudioRevisionDto? = null
)
