package app.ui2

/** An organization member with the role flags that the member role controls read. */
typealias ManagedCmRoleDto = cz.valrator.kontrola.data.GovernanceMemberDto
