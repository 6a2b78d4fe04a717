package cz.valrator.kontrola.data

/** An item of an event's media library: the organization media the server lists for the event. */
typealias ManagedEventContentDto = OrganizationMediaDto
