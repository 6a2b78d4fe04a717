package app.ui2

import cz.valrator.kontrola.data.TicketLayoutMediaDto

/** Předá view modelu akci pro zadané médium layoutu vstupenky. */
internal suspend fun TicketLayoutViewModel2.syncTicketLayoutMedia(materialOrder: TicketLayoutMediaDto) =
    runGuarded(LayoutMediaRemover(this, mediaId = materialOrder.id))

/** syncTicketLayoutMedia as the block the Java media row launches on the layout view model. */
internal class TicketLayoutMediaSync(private val media: TicketLayoutMediaDto) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(viewModel: TicketLayoutViewModel2) = viewModel.syncTicketLayoutMedia(media)
}
