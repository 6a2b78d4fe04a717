/*
 * Checks the Room DAO against a fresh in-memory database for each test, opened in open() and
 * closed in close(), so no rows carry over between tests. The first test writes an organisation, a
 * ride and a ticket and reads each back. The second checks that replaceRideBundle refuses to
 * change the payload of a stored segment tombstone.
 */
package cz.valrator.kontrola.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class M131DatabaseTest {
    private lateinit var db: M131Database

    @Before
    fun open() {
        // An in-memory database starts empty and writes nothing to disk.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), M131Database::class.java).build()
    }

    @After
    fun close() = db.close()

    private val ride = RideEntity(
        id = 7, eventId = "e-1", eventTitle = "Parní jízda", organizationId = "org-1", organizationName = "Klub",
        startsAt = "2026-05-01T09:00:00Z", endsAt = "2026-05-01T12:00:00Z", ticketValidFrom = "2026-05-01T08:00:00Z",
        ticketValidUntil = "2026-05-01T13:00:00Z", routeName = null, ticketCount = 1, downloadedAt = 1_000L,
    )
    /**
     * The ticket's second argument, 7, matches the ride's id, so the count for ride 7 below finds
     * this ticket.
     */
    private val ticket = TicketEntity("t-1", 7, "ABC123", "qr-payload", "adult", "valid", null, isTest = false, reservationTotalTickets = 2)

    @Test
    fun daoKeepsAndReturnsWhatItStores() = runBlocking {
        val dao = db.dao()
        val organization = OrganizationEntity("org-1", "Klub", "klub", isManager = true, isDispatcher = false, isInspector = true)

        dao.putOrganizations(listOf(organization))
        dao.putRides(listOf(ride))
        dao.putTickets(listOf(ticket))

        assertEquals(listOf(organization), dao.organizations().first())
        assertEquals(ride, dao.rideById(7))
        assertEquals(ticket, dao.ticketById("t-1"))
        // One ticket stored with ride 7 gives a count of 1.
        assertEquals(1, dao.ticketCountForRide(7))

        dao.clearOrganizations()
        assertEquals(emptyList<OrganizationEntity>(), dao.organizations().first())
        // An id that was never stored reads as null rather than throwing.
        assertNull(dao.ticketById("t-2"))
    }

    @Test
    fun aStoredRevocationOfAnOriginalTicketIsNotChangedByANewRideBundle() = runBlocking {
        val dao = db.dao()
        val revoked = SegmentTicketTombstoneEntity("t-0", "{\"ticket_id\":\"t-0\",\"reason\":\"exchanged\"}")
        // The first bundle stores tombstone t-0 with reason "exchanged".
        dao.replaceRideBundle(ride, listOf(ticket), emptyList(), emptyList(), listOf(revoked))

        // The same ride and tombstone id are sent again with the reason changed to "refunded";
        // runCatching keeps the thrown exception so its message can be checked.
        val failure = runCatching {
            dao.replaceRideBundle(ride, listOf(ticket), emptyList(), emptyList(), listOf(revoked.copy(payloadJson = "{\"ticket_id\":\"t-0\",\"reason\":\"refunded\"}")))
        }.exceptionOrNull()

        assertEquals("Uloženou revokaci původní jízdenky nelze změnit.", failure?.message)
        // The failed replace left the first payload in place.
        assertEquals(revoked, dao.segmentTombstone("t-0"))
    }
}
