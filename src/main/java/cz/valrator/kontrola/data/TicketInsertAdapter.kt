/*
 * Writes a TicketEntity into tickets with INSERT OR REPLACE, binding eleven parameters in the
 * query's column order. A conflict on a unique or primary key replaces the stored ticket, so
 * status and usedAt take whatever the new entity carries, null included.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TicketInsertAdapter() : EntityInsertAdapter<TicketEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tickets` (`id`,`rideId`,`backupCode`,`qrPayload`,`ticketType`,`status`,`usedAt`,`isTest`,`reservationSurname`,`reservationSummary`,`reservationTotalTickets`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: TicketEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.rideId)
    statement.bindText(3, entity.backupCode)
    statement.bindText(4, entity.qrPayload)
    statement.bindText(5, entity.ticketType)
    statement.bindText(6, entity.status)
    // A null usedAt binds SQL NULL, which queries treat differently from an empty string.
    val _tmpUsedAt: String? = entity.usedAt
    if (_tmpUsedAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUsedAt)
    }
    statement.bindLong(8, if (entity.isTest) 1L else 0L)
    // The reservation fields are optional, and each null becomes SQL NULL. When present,
    // reservationTotalTickets is an Int bound as a Long, so 4 becomes 4L.
    val _tmpReservationSurname: String? = entity.reservationSurname
    if (_tmpReservationSurname == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpReservationSurname)
    }
    val _tmpReservationSummary: String? = entity.reservationSummary
    if (_tmpReservationSummary == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpReservationSummary)
    }
    val _tmpReservationTotalTickets: Int? = entity.reservationTotalTickets
    if (_tmpReservationTotalTickets == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpReservationTotalTickets.toLong())
    }
  }
}
