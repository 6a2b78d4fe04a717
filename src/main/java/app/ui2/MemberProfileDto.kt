package app.ui2

/** The data layer's MemberProfileDto, for the screens of this package that name it without an import. */
typealias MemberProfileDto = cz.valrator.kontrola.data.MemberProfileDto
