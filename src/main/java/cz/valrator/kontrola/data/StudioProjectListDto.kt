/*
 * Wraps a project list that defaults to empty, so no-argument construction works.
 */
package cz.valrator.kontrola.data

data class StudioProjectListDto(
    val projects: List<StudioProjectDto> = emptyList()
)
