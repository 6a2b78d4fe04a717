package cz.valrator.kontrola.data

/** A person who can help on an event (the event's crew choices), under the name the create action uses. */
typealias UserProfileDto = ManagedEventPersonDto
