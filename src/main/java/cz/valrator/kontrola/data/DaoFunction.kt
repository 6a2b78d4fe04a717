/*
 * classId picks the action: ids 0 to 2 run an M131Dao_Impl query on the SQLiteConnection argument
 * with trainLocationUrl and segmentId, and any other id builds a BookingSession from a String
 * argument.
 */
package cz.valrator.kontrola.data

import androidx.sqlite.SQLiteConnection
import app.ui2.BookingSession

class DaoFunction(@JvmField val classId: Int, @JvmField val segmentId: Long, @JvmField val trainLocationUrl: Any?) : Function1<Any?, Any?> {
    constructor(classId: Int, segmentId: Long, trainLocationUrl: String) : this(classId, segmentId, trainLocationUrl as Any?)

    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
        0 -> M131Dao_Impl.queryTicketByQr(trainLocationUrl as String, segmentId, p1 as SQLiteConnection)
        1 -> M131Dao_Impl.queryValidationTarget(trainLocationUrl as String, segmentId, p1 as SQLiteConnection)
        2 -> M131Dao_Impl.queryTicketByBackupCode(trainLocationUrl as String, segmentId, p1 as SQLiteConnection)
        else -> {
            val s = p1 as String
            // In this case trainLocationUrl must hold a SegmentBookingRemote, or the cast throws
            // ClassCastException.
            BookingSession(segmentId, trainLocationUrl as SegmentBookingRemote, s)
        }
    }
}
