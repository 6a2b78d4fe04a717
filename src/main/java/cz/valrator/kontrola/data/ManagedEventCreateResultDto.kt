package cz.valrator.kontrola.data

/** The server's reply to creating a managed event, under the name the create action uses. */
typealias ManagedEventCreateResultDto = ManagedEventUpdateResponseDto
