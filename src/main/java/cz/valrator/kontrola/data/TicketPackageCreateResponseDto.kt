/*
 * Pairs a newly created ticket package with whether generation was queued.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketPackageCreateResponseDto(
    @b_2("package")
    val ticketPackage: TicketWorkshopPackageDto,
    @b_2("generation_queued")
    val generationQueued: Boolean,
)
