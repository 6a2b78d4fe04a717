package app.ui2

import cz.valrator.kontrola.data.TicketLayoutMediaDto
import kotlin.coroutines.Continuation

/** [TicketLayoutMediaAction] for one media item as a task the view model launches. */
internal class TicketLayoutMediaTask(
    private val dto: TicketLayoutMediaDto,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(viewModel: TicketLayoutViewModel2) {
        TicketLayoutMediaAction(dto)(viewModel)
    }
}
