package app.ui2

/** The data layer's SystemOrganizationDto, for the screens of this package that name it without an import. */
typealias SystemOrganizationDto = cz.valrator.kontrola.data.SystemOrganizationDto
