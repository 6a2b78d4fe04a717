/*
 * Persists a RideEntity into rides with INSERT OR REPLACE and twenty-three positional parameters.
 * The columns mix plain text, JSON strings and numeric timestamps. On a unique or primary key
 * conflict, the old row is deleted and this one inserted, so every column, including
 * queueAcknowledgedAt and bundleReceivedAt, takes the new entity's value. A value that must
 * survive a rewrite has to be copied into the entity before it is written.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class RideInsertAdapter() : EntityInsertAdapter<RideEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `rides` (`id`,`eventId`,`eventTitle`,`organizationId`,`organizationName`,`startsAt`,`endsAt`,`ticketValidFrom`,`ticketValidUntil`,`routeName`,`consistName`,`vehiclesSummary`,`vehiclesJson`,`ticketCount`,`downloadedAt`,`noticesJson`,`canManageNotices`,`offlineTicketTrustJson`,`segmentOfflineJson`,`segmentRevision`,`serverGeneratedAt`,`queueAcknowledgedAt`,`bundleReceivedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: RideEntity) {
    // The ride id binds as an integer, matching the Long rideId columns bound by the ticket, scan
    // and location session adapters.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.eventId)
    statement.bindText(3, entity.eventTitle)
    statement.bindText(4, entity.organizationId)
    statement.bindText(5, entity.organizationName)
    statement.bindText(6, entity.startsAt)
    statement.bindText(7, entity.endsAt)
    statement.bindText(8, entity.ticketValidFrom)
    statement.bindText(9, entity.ticketValidUntil)
    val _tmpRouteName: String? = entity.routeName
    if (_tmpRouteName == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpRouteName)
    }
    val _tmpConsistName: String? = entity.consistName
    if (_tmpConsistName == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpConsistName)
    }
    statement.bindText(12, entity.vehiclesSummary)
    statement.bindText(13, entity.vehiclesJson)
    // ticketCount is an Int widened to Long, while downloadedAt and segmentRevision are already
    // Long; a count of 250 binds as 250L.
    statement.bindLong(14, entity.ticketCount.toLong())
    statement.bindLong(15, entity.downloadedAt)
    statement.bindText(16, entity.noticesJson)
    statement.bindLong(17, if (entity.canManageNotices) 1L else 0L)
    statement.bindText(18, entity.offlineTicketTrustJson)
    statement.bindText(19, entity.segmentOfflineJson)
    statement.bindLong(20, entity.segmentRevision)
    val _tmpServerGeneratedAt: String? = entity.serverGeneratedAt
    if (_tmpServerGeneratedAt == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpServerGeneratedAt)
    }
    // A missing acknowledgement or bundle time binds NULL rather than 0, so queries can tell an
    // absent time apart from a zero timestamp.
    val _tmpQueueAcknowledgedAt: Long? = entity.queueAcknowledgedAt
    if (_tmpQueueAcknowledgedAt == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpQueueAcknowledgedAt)
    }
    val _tmpBundleReceivedAt: Long? = entity.bundleReceivedAt
    if (_tmpBundleReceivedAt == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpBundleReceivedAt)
    }
  }
}
