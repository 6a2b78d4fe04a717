package cz.valrator.kontrola.data

/** Studio returns `{ "handoff": ... }`. */
internal data class StudioPosterHandoffResponseDto(
    val handoff: StudioPosterHandoffDto
)
