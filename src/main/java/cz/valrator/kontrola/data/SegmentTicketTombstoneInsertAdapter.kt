/*
 * Records a SegmentTicketTombstoneEntity in segment_ticket_tombstones with INSERT OR IGNORE,
 * binding ticketId and payloadJson. If the table already holds a conflicting row, the earlier
 * payload is kept unchanged.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SegmentTicketTombstoneInsertAdapter() : EntityInsertAdapter<SegmentTicketTombstoneEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `segment_ticket_tombstones` (`ticketId`,`payloadJson`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: SegmentTicketTombstoneEntity) {
    statement.bindText(1, entity.ticketId)
    statement.bindText(2, entity.payloadJson)
  }
}
