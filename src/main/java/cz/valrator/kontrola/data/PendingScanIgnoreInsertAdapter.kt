/*
 * Inserts a PendingScan into pending_scans with INSERT OR IGNORE. A row that conflicts with a
 * stored one on a unique or primary key is skipped, and the stored row, including its synced and
 * serverResult columns, stays as it was. PendingScanInsertAdapter binds the same fourteen columns
 * with OR REPLACE. The adapter a caller picks therefore decides whether a repeated write keeps or
 * overwrites the earlier row.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class PendingScanIgnoreInsertAdapter() : EntityInsertAdapter<PendingScan>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `pending_scans` (`id`,`deviceId`,`rideId`,`ticketId`,`code`,`scannedAt`,`mode`,`validationTargetId`,`synced`,`serverResult`,`conflictAcknowledged`,`segmentScanJson`,`serverEvidenceJson`,`serverConflict`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PendingScan) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.deviceId)
    statement.bindLong(3, entity.rideId)
    val _tmpTicketId: String? = entity.ticketId
    if (_tmpTicketId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpTicketId)
    }
    statement.bindText(5, entity.code)
    statement.bindText(6, entity.scannedAt)
    statement.bindText(7, entity.mode)
    val _tmpValidationTargetId: String? = entity.validationTargetId
    if (_tmpValidationTargetId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpValidationTargetId)
    }
    // synced, conflictAcknowledged and serverConflict are stored as 1 or 0. ticketId,
    // validationTargetId and serverResult are the only columns that may be NULL.
    statement.bindLong(9, if (entity.synced) 1L else 0L)
    val _tmpServerResult: String? = entity.serverResult
    if (_tmpServerResult == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpServerResult)
    }
    statement.bindLong(11, if (entity.conflictAcknowledged) 1L else 0L)
    statement.bindText(12, entity.segmentScanJson)
    statement.bindText(13, entity.serverEvidenceJson)
    statement.bindLong(14, if (entity.serverConflict) 1L else 0L)
  }
}
