/*
 * Loads one page of rides for a managed event and merges them into that event's entry in the
 * shared rides list. A failure only sets an error message, and the loading flag is cleared in both
 * cases.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity

internal class LoadManagedEventRides(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val event: ManagedEventDto,
    private val filter: ReservationStatus,
    private val page: Int,
    private val ridesState: v0.V_2<List<ManagedEventDto>>,
    private val errorState: v0.V_2<String?>,
    private val loadingState: v0.V_2<Boolean?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // runCatching turns any repository failure into the onFailure path, so the exception does
        // not reach the caller.
        runCatching {
            application.repository.managedEventRides(
                organizationId = organization.id,
                eventId = event.id,
                view = filter.wireName,
                page = page
            )
        }
            .onSuccess { loaded ->
                ridesState.value = ridesState.value.map { item ->
                    if (item.id != event.id) {
                        item
                    } else {
                        item.copy(
                            rideCount = loaded.count,
                            rideNextPage = loaded.nextPage,
                            ridePage = loaded.page,
                            ridePageSize = loaded.pageSize,
                            rideTotalPages = loaded.totalPages,
                            rides = (item.rides + loaded.results).distinctBy { ride ->
                                ride.id
                            }
                        )
                    }
                }
            }
            .onFailure { error ->
                errorState.value =
                    ManagedEventComposables.wrapError("Další termíny se nepodařilo načíst.", error)
            }
        // Runs after both success and failure, and resets the flag to null rather than false.
        loadingState.value = null
    }
}
