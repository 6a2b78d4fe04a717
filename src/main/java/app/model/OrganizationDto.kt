package app.model

/** The organization record under the package name some callers import it from. */
typealias OrganizationDto = cz.valrator.kontrola.data.OrganizationDto
