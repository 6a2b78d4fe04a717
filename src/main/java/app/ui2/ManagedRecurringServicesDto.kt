package app.ui2

/** The recurring services of a managed event as the server lists them. */
typealias ManagedRecurringServicesDto = cz.valrator.kontrola.data.ManagedRecurringServiceListDto
