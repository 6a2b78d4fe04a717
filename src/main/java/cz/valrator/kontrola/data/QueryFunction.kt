/*
 * Ids 0 and 1 pass the three strings to bindUpdateTicket or bindEndTrainLocationSession on an
 * SQLiteConnection. Any other id adds a trainLocationUrl-to-trainNumber property to the object
 * that JsonObjects.childObject returns for segmentId.
 */
package cz.valrator.kontrola.data

import androidx.sqlite.SQLiteConnection
import app.ui2.JsonObjects
import com.google.gson.JsonObject

class QueryFunction(@JvmField val segmentId: String?, @JvmField val trainLocationUrl: String?, @JvmField val trainNumber: String?, @JvmField val classId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
        0 -> M131Dao_Impl.bindUpdateTicket(segmentId, trainLocationUrl, trainNumber, p1 as SQLiteConnection)
        1 -> M131Dao_Impl.bindEndTrainLocationSession(segmentId, trainLocationUrl, trainNumber, p1 as SQLiteConnection)
        else -> {
            val jsonObject = p1 as JsonObject
            // segmentId must be non-null here, or !! throws NullPointerException.
            JsonObjects.childObject(jsonObject, segmentId!!).addProperty(
                trainLocationUrl, trainNumber,
            )
            Unit
        }
    }
}
