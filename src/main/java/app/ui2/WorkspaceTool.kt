package app.ui2

/** The managed event a ticket template workspace belongs to, under the name the template filter uses. */
typealias WorkspaceTool = cz.valrator.kontrola.data.ManagedEventDetailDto
