/*
 * Saves a TicketEntitlementEntity into ticket_entitlements with INSERT OR REPLACE. A write that
 * conflicts on a unique or primary key replaces the stored row's use counts, lastCheckedAt and
 * snapshot all at once.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class TicketEntitlementInsertAdapter() : EntityInsertAdapter<TicketEntitlementEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ticket_entitlements` (`id`,`rideId`,`ticketId`,`validationTargetId`,`allowedUses`,`consumedUses`,`lastCheckedAt`,`snapshotJson`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: TicketEntitlementEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.rideId)
    statement.bindText(3, entity.ticketId)
    statement.bindText(4, entity.validationTargetId)
    // The use counts are Ints widened to Long: 2 allowed and 1 consumed bind as 2L and 1L.
    statement.bindLong(5, entity.allowedUses.toLong())
    statement.bindLong(6, entity.consumedUses.toLong())
    val _tmpLastCheckedAt: String? = entity.lastCheckedAt
    if (_tmpLastCheckedAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpLastCheckedAt)
    }
    statement.bindText(8, entity.snapshotJson)
  }
}
