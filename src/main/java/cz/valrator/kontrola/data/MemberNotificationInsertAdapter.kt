/*
 * Saves a MemberNotificationEntity into member_notifications with INSERT OR REPLACE and twelve
 * positional parameters bound in column order. On a conflict with a unique or primary key, the
 * stored notification is replaced wholesale, so isRead and readAt take the new entity's values. A
 * row that was read can therefore be written back as unread if the entity says so.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class MemberNotificationInsertAdapter() : EntityInsertAdapter<MemberNotificationEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `member_notifications` (`id`,`organizationId`,`organizationName`,`rideNoticeId`,`rideId`,`eventId`,`eventTitle`,`title`,`message`,`isRead`,`readAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: MemberNotificationEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.organizationId)
    statement.bindText(3, entity.organizationName)
    // rideNoticeId, rideId, eventId, eventTitle and readAt are optional. Each null binds SQL NULL
    // rather than an empty string or 0, so the column reads back as missing.
    val _tmpRideNoticeId: String? = entity.rideNoticeId
    if (_tmpRideNoticeId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpRideNoticeId)
    }
    val _tmpRideId: Long? = entity.rideId
    if (_tmpRideId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpRideId)
    }
    val _tmpEventId: String? = entity.eventId
    if (_tmpEventId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpEventId)
    }
    val _tmpEventTitle: String? = entity.eventTitle
    if (_tmpEventTitle == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpEventTitle)
    }
    statement.bindText(8, entity.title)
    statement.bindText(9, entity.message)
    // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
    // binds 0.
    statement.bindLong(10, if (entity.isRead) 1L else 0L)
    val _tmpReadAt: String? = entity.readAt
    if (_tmpReadAt == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpReadAt)
    }
    statement.bindText(12, entity.createdAt)
  }
}
