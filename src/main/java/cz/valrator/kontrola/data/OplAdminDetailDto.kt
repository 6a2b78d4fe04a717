package cz.valrator.kontrola.data

/** Detail of a single admin entry with its assignees and options. */
data class OplAdminDetailDto(
    val entry: OplAdminEntryDto,
    val assignees: List<OplAdminUserDto> = emptyList(),
    val options: OplAdminOptionsDto,
)
