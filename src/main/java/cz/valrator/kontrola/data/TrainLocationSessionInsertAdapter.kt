/*
 * Stores a TrainLocationSessionEntity in train_location_sessions with INSERT OR REPLACE. A later
 * write of a session that conflicts on a unique or primary key replaces the stored row with the
 * new endedAt, endReason and sync flags.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TrainLocationSessionInsertAdapter() : EntityInsertAdapter<TrainLocationSessionEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `train_location_sessions` (`id`,`rideId`,`rideTitle`,`startedAt`,`endedAt`,`endReason`,`startSynced`,`stopSynced`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: TrainLocationSessionEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.rideId)
    statement.bindText(3, entity.rideTitle)
    statement.bindText(4, entity.startedAt)
    // endedAt is nullable and binds NULL while unset, but endReason is always bound as non-null
    // text.
    val _tmpEndedAt: String? = entity.endedAt
    if (_tmpEndedAt == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpEndedAt)
    }
    statement.bindText(6, entity.endReason)
    statement.bindLong(7, if (entity.startSynced) 1L else 0L)
    statement.bindLong(8, if (entity.stopSynced) 1L else 0L)
  }
}
