/*
 * Queues a PendingTrainPositionSample in pending_train_position_samples with INSERT OR IGNORE. A
 * sample that clashes with a stored row on a unique or primary key is dropped, and the first copy
 * is kept. Latitude and longitude bind as doubles, the Float measurements are widened to Double,
 * and the optional speed, bearing and route leg bind NULL when absent.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class PendingTrainPositionSampleInsertAdapter() : EntityInsertAdapter<PendingTrainPositionSample>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `pending_train_position_samples` (`id`,`sessionId`,`rideId`,`recordedAt`,`latitude`,`longitude`,`accuracyM`,`speedMps`,`bearingDegrees`,`routeLegId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PendingTrainPositionSample) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.sessionId)
    statement.bindLong(3, entity.rideId)
    statement.bindText(4, entity.recordedAt)
    statement.bindDouble(5, entity.latitude)
    statement.bindDouble(6, entity.longitude)
    // Widening a Float to Double keeps the float's exact binary value, not its decimal spelling:
    // 0.1f is stored as 0.10000000149011612.
    statement.bindDouble(7, entity.accuracyM.toDouble())
    val _tmpSpeedMps: Float? = entity.speedMps
    if (_tmpSpeedMps == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpSpeedMps.toDouble())
    }
    val _tmpBearingDegrees: Float? = entity.bearingDegrees
    if (_tmpBearingDegrees == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpBearingDegrees.toDouble())
    }
    val _tmpRouteLegId: Long? = entity.routeLegId
    if (_tmpRouteLegId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpRouteLegId)
    }
  }
}
