package cz.valrator.kontrola.data

/** An organization's fleet overview under the name the fleet screens use for it. */
typealias OrganizationFleetDto = FleetOverviewDto
