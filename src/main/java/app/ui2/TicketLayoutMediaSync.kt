package app.ui2

import cz.valrator.kontrola.data.TicketLayoutMediaDto

/** Předá view modelu akci pro zadané médium layoutu vstupenky. */
internal suspend fun TicketLayoutViewModel2.syncTicketLayoutMedia(materialOrder: TicketLayoutMediaDto) =
    runGuarded(LayoutMediaRemover(this, mediaId = materialOrder.id))
