package cz.valrator.kontrola.data

/** A ban an organization put on a volunteer, as listed with the managed opportunities. */
typealias VolunteerOpportunityBanDto = VolunteerManagedBanDto

/** An entry of the managed participation list: a volunteer's application. */
typealias VolunteerParticipationFlagDto = VolunteerApplicationDto
