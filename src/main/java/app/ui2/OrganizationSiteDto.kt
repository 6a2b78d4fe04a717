package app.ui2

/** The data layer's OrganizationSiteDto, for the screens of this package that name it without an import. */
typealias OrganizationSiteDto = cz.valrator.kontrola.data.OrganizationSiteDto
