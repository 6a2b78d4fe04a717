/*
 * Stores an InterestEntity in interest_requests through an INSERT OR REPLACE statement with
 * thirteen placeholders. bind fills the placeholders by position from the entity fields, in the
 * order the column list names them. A later write that hits the same unique or primary key
 * overwrites the stored row instead of raising a conflict.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class InterestRequestInsertAdapter() : EntityInsertAdapter<InterestEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `interest_requests` (`id`,`eventId`,`eventTitle`,`rideId`,`rideStartsAt`,`name`,`email`,`phone`,`message`,`status`,`statusLabel`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: InterestEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.eventId)
    statement.bindText(3, entity.eventTitle)
    // rideId and rideStartsAt are the only optional columns here. A null becomes SQL NULL;
    // otherwise the value binds as an integer or as text.
    val _tmpRideId: Long? = entity.rideId
    if (_tmpRideId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpRideId)
    }
    val _tmpRideStartsAt: String? = entity.rideStartsAt
    if (_tmpRideStartsAt == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpRideStartsAt)
    }
    statement.bindText(6, entity.name)
    statement.bindText(7, entity.email)
    statement.bindText(8, entity.phone)
    statement.bindText(9, entity.message)
    statement.bindText(10, entity.status)
    statement.bindText(11, entity.statusLabel)
    statement.bindText(12, entity.createdAt)
    statement.bindText(13, entity.updatedAt)
  }
}
