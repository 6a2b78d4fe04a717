/*
 * Implements a one-argument function chosen by a kind code. Kind 0 prunes set-valued preferences
 * down to today's day entry and stores how many sets survived. A few kinds are small helpers: a
 * random number, a null test, a dispatcher filter, casts and statement stepping. The rest pass a
 * SQLiteConnection or VehicleDto to one DAO or helper function and return its result. Each kind
 * casts its argument to the type it needs, so a wrong argument throws ClassCastException.
 */
package app.support

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cz.valrator.kontrola.data.M131Dao_Impl
import cz.valrator.kontrola.data.VehicleDto
import cz.valrator.kontrola.data.vehicleRegistrationNumber
import dispatch.Dispatcher
import effect.EffectScope
import event.UiEvent2
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * Any kind without its own branch, including 29 and above, runs bindClearScans on the connection.
 */
class RowMapper(val kind: Int) : (Any?) -> Any? {

    // Creates the preference clean-up mapper (kind 0).
    constructor(store: PrefsStore) : this(0)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val prefs = p1 as MutablePreferences
                var count = 0L
                // Only Set values are touched; entries of any other type keep their value and do
                // not add to count.
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as Preferences.Key<Set<String>>
                        val value = entry.value as Set<*>
                        // Example: with sets A and B holding today's day and C not, A and B become
                        // one-element sets, C is removed and count ends at 2.
                        val today = PrefsStore.formatDay(System.currentTimeMillis())
                        // Keep only today's entry of sets that contain it, drop the others.
                        if (value.contains(today)) {
                            prefs[key] = Collections.unmodifiableSet(hashSetOf(today))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                val countKey = PrefsStore.countKey
                // When no set was kept, the count key is removed rather than stored as zero.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs[countKey] = count
                }
                return null
            }
            // nextInt returns 0 up to 2147418111, so the result lies from 65536 up to
            // Int.MAX_VALUE and is never below 65536.
            1 -> return Random.nextInt(2147418112) + 65536
            2 -> return p1 == null
            3 -> {
                val g = p1 as CoroutineContext.Element
                // Returns the element only when it is a Dispatcher; any other context element
                // gives null.
                return if (g is Dispatcher) g else null
            }

            4 -> {
                // The cast only checks the argument's type: a non-EffectScope argument throws, and
                // anything else returns Unit.
                p1 as EffectScope
                return Unit
            }

            5 -> return p1 as UiEvent2
            6 -> {
                val c = p1 as SQLiteStatement
                // Advances one row and returns whether a row is available, without reading any
                // column.
                return c.step()
            }

            7 -> {
                val c = p1 as SQLiteStatement
                return buildSet {
                    // Reads column 0 of every row as a Long truncated to Int; duplicates collapse,
                    // so rows 5, 5, 7 give the set of 5 and 7.
                    while (c.step())
                        add(c.getLong(0).toInt())
                }
            }

            8 -> return vehicleRegistrationNumber(p1 as VehicleDto)
            9 -> return M131Dao_Impl.queryActiveTrainLocationSessionNow(p1 as SQLiteConnection)
            10 -> return M131Dao_Impl.queryPending(p1 as SQLiteConnection)
            11 -> return M131Dao_Impl.queryPendingTrainLocationWorkCount(p1 as SQLiteConnection)
            12 -> return M131Dao_Impl.bindClearTrainPositionSamples(p1 as SQLiteConnection)
            13 -> return M131Dao_Impl.bindClearMemberNotifications(p1 as SQLiteConnection)
            14 -> return M131Dao_Impl.bindClearRides(p1 as SQLiteConnection)
            15 -> return M131Dao_Impl.queryMemberNotifications(p1 as SQLiteConnection)
            16 -> return M131Dao_Impl.queryRides(p1 as SQLiteConnection)
            17 -> return M131Dao_Impl.bindClearInterests(p1 as SQLiteConnection)
            18 -> return M131Dao_Impl.queryRidesNow(p1 as SQLiteConnection)
            19 -> return M131Dao_Impl.queryActiveTrainLocationSession(p1 as SQLiteConnection)
            20 -> return M131Dao_Impl.bindClearTickets(p1 as SQLiteConnection)
            21 -> return M131Dao_Impl.bindCleanSynchronizedTrainLocationSessions(p1 as SQLiteConnection)
            22 -> return M131Dao_Impl.queryOrganizations(p1 as SQLiteConnection)
            23 -> return M131Dao_Impl.queryConflicts(p1 as SQLiteConnection)
            24 -> return M131Dao_Impl.queryLegacyPending(p1 as SQLiteConnection)
            25 -> return M131Dao_Impl.queryTrainLocationSessionsForSync(p1 as SQLiteConnection)
            26 -> return M131Dao_Impl.bindClearOrganizations(p1 as SQLiteConnection)
            27 -> return M131Dao_Impl.bindAcknowledgeAllConflicts(p1 as SQLiteConnection)
            28 -> return M131Dao_Impl.queryInterests(p1 as SQLiteConnection)
            else -> return M131Dao_Impl.bindClearScans(p1 as SQLiteConnection)
        }
    }
}
