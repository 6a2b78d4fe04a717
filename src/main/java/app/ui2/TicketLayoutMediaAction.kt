/*
 * Suspending function object that passes a PrivateBackgroundUpdate for this media DTO's id to the
 * view model's runGuarded.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketLayoutMediaDto

internal class TicketLayoutMediaAction(private val dto: TicketLayoutMediaDto) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend operator fun invoke(viewModel: TicketLayoutViewModel2) {
        viewModel.runGuarded(PrivateBackgroundUpdate(viewModel, dto.id))
    }
}
