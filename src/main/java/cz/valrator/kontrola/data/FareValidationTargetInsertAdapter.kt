/*
 * Writes a FareValidationTargetEntity into fare_validation_targets. createQuery supplies an INSERT
 * OR REPLACE statement with nine positional parameters, and bind fills them from the entity in the
 * same column order. When the new row conflicts with a stored one on a unique or primary key,
 * SQLite deletes the old row and inserts this one instead of failing.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class FareValidationTargetInsertAdapter() : EntityInsertAdapter<FareValidationTargetEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fare_validation_targets` (`id`,`rideId`,`kind`,`occurrenceRouteId`,`fromPosition`,`toPosition`,`serviceOfferId`,`label`,`snapshotJson`) VALUES (?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: FareValidationTargetEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.rideId)
    statement.bindText(3, entity.kind)
    // Nullable fields get an explicit NULL, because SQLite keeps a prepared statement's bindings
    // until they are rebound. Without it, a statement reused for several entities could carry the
    // previous entity's value into this slot.
    val _tmpOccurrenceRouteId: Long? = entity.occurrenceRouteId
    if (_tmpOccurrenceRouteId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpOccurrenceRouteId)
    }
    val _tmpFromPosition: Int? = entity.fromPosition
    if (_tmpFromPosition == null) {
      statement.bindNull(5)
    } else {
      // Int positions are widened to Long, since the statement binds integers only as Long; a
      // position of 7 binds as 7L.
      statement.bindLong(5, _tmpFromPosition.toLong())
    }
    val _tmpToPosition: Int? = entity.toPosition
    if (_tmpToPosition == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpToPosition.toLong())
    }
    val _tmpServiceOfferId: String? = entity.serviceOfferId
    if (_tmpServiceOfferId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpServiceOfferId)
    }
    statement.bindText(8, entity.label)
    statement.bindText(9, entity.snapshotJson)
  }
}
