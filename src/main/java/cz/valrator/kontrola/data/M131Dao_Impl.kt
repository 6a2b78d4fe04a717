/*
 * Stores and queries offline ticket-checking data in a Room database: organizations, rides,
 * tickets, fare validation targets, entitlements, queued and conflicting scans, interest requests,
 * notifications, train location sessions and position samples. Each public method passes its SQL
 * and arguments to a private companion helper, which prepares a statement on the connection Room
 * lends it, binds by position, steps it and closes it. Plain reads and writes run through
 * performSuspending, observable lists through createFlow, which re-runs the query when a named
 * table changes, and multi-step operations through performInTransactionSuspending around the
 * interface's default bodies. Inserts use INSERT OR REPLACE adapters built once in init.
 */
package cz.valrator.kontrola.data

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The class keeps only the database and the insert adapters, all assigned once in init and never
 * reassigned, so calls share no changing Kotlin state; ordering and isolation between calls come
 * from the connections and transactions Room hands out. Reads ask for a read-only connection with
 * no transaction. Writes ask for a writable connection inside a transaction, so a multi-row write
 * that throws part way leaves its table as it was before the call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class M131Dao_Impl(
  __db: RoomDatabase,
) : M131Dao {
  /**
   * Every statement here runs on a connection borrowed from this database, and createFlow uses the
   * same database's change tracking to decide when an observed query must run again.
   */
  private val __db: RoomDatabase

  /**
   * Writes organizations with INSERT OR REPLACE: a row whose key already exists is removed and the
   * new one inserted, so every column is rewritten from the entity and nothing is merged with the
   * old row.
   */
  private val __insertAdapterOfOrganizationEntity: EntityInsertAdapter<OrganizationEntity>

  /**
   * Writes rides, the widest entity here at 23 columns, and the only adapter whose id passes
   * through nullif before insertion.
   */
  private val __insertAdapterOfRideEntity: EntityInsertAdapter<RideEntity>
  /**
   * Writes tickets, including three nullable reservation fields that reach the table as SQL NULL
   * rather than as zero or empty text.
   */
  private val __insertAdapterOfTicketEntity: EntityInsertAdapter<TicketEntity>
  /**
   * Writes tombstone rows made of just ticketId and payloadJson; segmentTombstone later reads them
   * back one ticketId at a time.
   */
  private val __insertAdapterOfSegmentTicketTombstoneEntity: EntityInsertAdapter<SegmentTicketTombstoneEntity>
  /**
   * Writes fare validation targets; occurrenceRouteId, fromPosition, toPosition and serviceOfferId
   * may be NULL, and both readers keep NULL apart from 0.
   */
  private val __insertAdapterOfFareValidationTargetEntity: EntityInsertAdapter<FareValidationTargetEntity>
  /**
   * Writes ticket entitlements, the rows that the ticket lookups and the ticket count consult
   * through their EXISTS subqueries to tie a ticket to a ride other than its own.
   */
  private val __insertAdapterOfTicketEntitlementEntity: EntityInsertAdapter<TicketEntitlementEntity>
  /**
   * Used by enqueue to store a scan in pending_scans.
   */
  private val __insertAdapterOfPendingScan: EntityInsertAdapter<PendingScan>
  /**
   * Used by putConflict; its statement text and bind order match the adapter above, so both
   * produce the same row shape in pending_scans and either call replaces an existing row with the
   * same key.
   */
  private val __insertAdapterOfPendingScan_1: EntityInsertAdapter<PendingScan>
  /**
   * Shared by putInterests and putInterest, so a single item and a list go through the same
   * statement.
   */
  private val __insertAdapterOfInterestEntity: EntityInsertAdapter<InterestEntity>
  private val __insertAdapterOfMemberNotificationEntity: EntityInsertAdapter<MemberNotificationEntity>
  /**
   * Writes train location sessions one at a time; the two sync flags it stores drive the work
   * count and the cleanup query further down.
   */
  private val __insertAdapterOfTrainLocationSessionEntity: EntityInsertAdapter<TrainLocationSessionEntity>
  /**
   * Writes one queued position sample at a time, widening its Float fields to Double for storage.
   */
  private val __insertAdapterOfPendingTrainPositionSample: EntityInsertAdapter<PendingTrainPositionSample>
  init {
    this.__db = __db
    // Each adapter pairs createQuery with bind: the n-th column named in the INSERT must receive
    // bind index n. Adding, removing or reordering a column means changing both together, because
    // SQLite stores a value of the wrong kind without complaint and the mismatch only shows when
    // the row is read back.
    this.__insertAdapterOfOrganizationEntity = object : EntityInsertAdapter<OrganizationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `organizations` (`id`,`name`,`slug`,`isManager`,`isDispatcher`,`isInspector`,`isDriver`,`isTreasurer`,`canManageVolunteers`,`canEditProfile`,`hasActiveMembership`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OrganizationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.slug)
        // Booleans are stored as 1 for true and 0 for false; the readers treat any nonzero integer
        // as true, so a row written elsewhere with 2 would still read back as true.
        val _tmp: Int = if (entity.isManager) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDispatcher) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isInspector) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDriver) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isTreasurer) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.canManageVolunteers) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.canEditProfile) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.hasActiveMembership) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
      }
    }
    this.__insertAdapterOfRideEntity = object : EntityInsertAdapter<RideEntity>() {
      // The id placeholder is wrapped in nullif(?, 0). Example: a RideEntity with id 0 inserts
      // NULL as its id, while one with id 42 replaces the existing ride 42 or creates it. If id is
      // the table's integer primary key, SQLite then picks a fresh key for the NULL.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `rides` (`id`,`eventId`,`eventTitle`,`organizationId`,`organizationName`,`startsAt`,`endsAt`,`ticketValidFrom`,`ticketValidUntil`,`routeName`,`consistName`,`vehiclesSummary`,`vehiclesJson`,`ticketCount`,`downloadedAt`,`noticesJson`,`canManageNotices`,`offlineTicketTrustJson`,`segmentOfflineJson`,`segmentRevision`,`serverGeneratedAt`,`queueAcknowledgedAt`,`bundleReceivedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds all 23 values in column order; the nine non-null text fields are bound directly and
      // every nullable one is tested first.
      protected override fun bind(statement: SQLiteStatement, entity: RideEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventId)
        statement.bindText(3, entity.eventTitle)
        statement.bindText(4, entity.organizationId)
        statement.bindText(5, entity.organizationName)
        statement.bindText(6, entity.startsAt)
        statement.bindText(7, entity.endsAt)
        statement.bindText(8, entity.ticketValidFrom)
        statement.bindText(9, entity.ticketValidUntil)
        // A null routeName is bound as SQL NULL; ridesImpl and rideByIdImpl test isNull on this
        // column, so null survives the round trip instead of turning into text.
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
        // ticketCount is an Int widened to Long for binding; the readers narrow it back with
        // toInt, which returns the original value for anything first written from an Int.
        statement.bindLong(14, entity.ticketCount.toLong())
        statement.bindLong(15, entity.downloadedAt)
        statement.bindText(16, entity.noticesJson)
        val _tmp: Int = if (entity.canManageNotices) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        statement.bindText(18, entity.offlineTicketTrustJson)
        statement.bindText(19, entity.segmentOfflineJson)
        // segmentRevision is already a Long and is stored unchanged, with no narrowing on either
        // side.
        statement.bindLong(20, entity.segmentRevision)
        val _tmpServerGeneratedAt: String? = entity.serverGeneratedAt
        if (_tmpServerGeneratedAt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpServerGeneratedAt)
        }
        // queueAcknowledgedAt and bundleReceivedAt stay NULL when null, so a ride never
        // acknowledged is distinguishable from one acknowledged at time 0.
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
    this.__insertAdapterOfTicketEntity = object : EntityInsertAdapter<TicketEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tickets` (`id`,`rideId`,`backupCode`,`qrPayload`,`ticketType`,`status`,`usedAt`,`isTest`,`reservationSurname`,`reservationSummary`,`reservationTotalTickets`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds eleven ticket columns; id, backupCode and qrPayload are the values the three lookups
      // below later match on.
      protected override fun bind(statement: SQLiteStatement, entity: TicketEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.rideId)
        statement.bindText(3, entity.backupCode)
        statement.bindText(4, entity.qrPayload)
        statement.bindText(5, entity.ticketType)
        statement.bindText(6, entity.status)
        // A null usedAt is stored as NULL; updateTicket can later set it back to NULL, while
        // markUsed always fills it.
        val _tmpUsedAt: String? = entity.usedAt
        if (_tmpUsedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUsedAt)
        }
        val _tmp: Int = if (entity.isTest) 1 else 0
        statement.bindLong(8, _tmp.toLong())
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
        // reservationTotalTickets keeps null apart from 0: null binds NULL, while 0 binds the
        // integer 0, and the readers reverse this with isNull.
        val _tmpReservationTotalTickets: Int? = entity.reservationTotalTickets
        if (_tmpReservationTotalTickets == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpReservationTotalTickets.toLong())
        }
      }
    }
    this.__insertAdapterOfSegmentTicketTombstoneEntity = object :
        EntityInsertAdapter<SegmentTicketTombstoneEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `segment_ticket_tombstones` (`ticketId`,`payloadJson`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SegmentTicketTombstoneEntity) {
        statement.bindText(1, entity.ticketId)
        statement.bindText(2, entity.payloadJson)
      }
    }
    this.__insertAdapterOfFareValidationTargetEntity = object :
        EntityInsertAdapter<FareValidationTargetEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fare_validation_targets` (`id`,`rideId`,`kind`,`occurrenceRouteId`,`fromPosition`,`toPosition`,`serviceOfferId`,`label`,`snapshotJson`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds nine columns; kind and label are the two that validationTargetsForRide sorts on.
      protected override fun bind(statement: SQLiteStatement, entity: FareValidationTargetEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.rideId)
        statement.bindText(3, entity.kind)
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
    this.__insertAdapterOfTicketEntitlementEntity = object : EntityInsertAdapter<TicketEntitlementEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ticket_entitlements` (`id`,`rideId`,`ticketId`,`validationTargetId`,`allowedUses`,`consumedUses`,`lastCheckedAt`,`snapshotJson`) VALUES (?,?,?,?,?,?,?,?)"

      // allowedUses and consumedUses are stored as given; this binder applies no range check
      // between them.
      protected override fun bind(statement: SQLiteStatement, entity: TicketEntitlementEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.rideId)
        statement.bindText(3, entity.ticketId)
        statement.bindText(4, entity.validationTargetId)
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
    this.__insertAdapterOfPendingScan = object : EntityInsertAdapter<PendingScan>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_scans` (`id`,`deviceId`,`rideId`,`ticketId`,`code`,`scannedAt`,`mode`,`validationTargetId`,`synced`,`serverResult`,`conflictAcknowledged`,`segmentScanJson`,`serverEvidenceJson`,`serverConflict`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fourteen columns; ticketId and validationTargetId may be NULL, and localConsumption
      // relies on a NULL target to match scans made without one.
      protected override fun bind(statement: SQLiteStatement, entity: PendingScan) {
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
        // A scan enters the queue with whatever synced flag the caller set; only rows stored with
        // 0 are returned by pending().
        val _tmp: Int = if (entity.synced) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmpServerResult: String? = entity.serverResult
        if (_tmpServerResult == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpServerResult)
        }
        // conflictAcknowledged and serverConflict decide visibility in conflicts(): a row with
        // serverConflict 1 is listed there until conflictAcknowledged becomes 1.
        val _tmp_1: Int = if (entity.conflictAcknowledged) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindText(12, entity.segmentScanJson)
        statement.bindText(13, entity.serverEvidenceJson)
        val _tmp_2: Int = if (entity.serverConflict) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfPendingScan_1 = object : EntityInsertAdapter<PendingScan>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_scans` (`id`,`deviceId`,`rideId`,`ticketId`,`code`,`scannedAt`,`mode`,`validationTargetId`,`synced`,`serverResult`,`conflictAcknowledged`,`segmentScanJson`,`serverEvidenceJson`,`serverConflict`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same fourteen bindings in the same order as the enqueue adapter.
      protected override fun bind(statement: SQLiteStatement, entity: PendingScan) {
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
        val _tmp: Int = if (entity.synced) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmpServerResult: String? = entity.serverResult
        if (_tmpServerResult == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpServerResult)
        }
        val _tmp_1: Int = if (entity.conflictAcknowledged) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindText(12, entity.segmentScanJson)
        statement.bindText(13, entity.serverEvidenceJson)
        val _tmp_2: Int = if (entity.serverConflict) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfInterestEntity = object : EntityInsertAdapter<InterestEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `interest_requests` (`id`,`eventId`,`eventTitle`,`rideId`,`rideStartsAt`,`name`,`email`,`phone`,`message`,`status`,`statusLabel`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds thirteen columns; rideId and rideStartsAt are the only nullable ones, so an interest
      // request need not point at a ride.
      protected override fun bind(statement: SQLiteStatement, entity: InterestEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.eventId)
        statement.bindText(3, entity.eventTitle)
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
    this.__insertAdapterOfMemberNotificationEntity = object :
        EntityInsertAdapter<MemberNotificationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `member_notifications` (`id`,`organizationId`,`organizationName`,`rideNoticeId`,`rideId`,`eventId`,`eventTitle`,`title`,`message`,`isRead`,`readAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds twelve columns; rideNoticeId, rideId, eventId and eventTitle may each be NULL
      // independently of one another.
      protected override fun bind(statement: SQLiteStatement, entity: MemberNotificationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.organizationId)
        statement.bindText(3, entity.organizationName)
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
        // isRead is stored as 1 or 0; markMemberNotificationRead later sets it to 1 whatever
        // readAt value it is given.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpReadAt: String? = entity.readAt
        if (_tmpReadAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpReadAt)
        }
        statement.bindText(12, entity.createdAt)
      }
    }
    this.__insertAdapterOfTrainLocationSessionEntity = object :
        EntityInsertAdapter<TrainLocationSessionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `train_location_sessions` (`id`,`rideId`,`rideTitle`,`startedAt`,`endedAt`,`endReason`,`startSynced`,`stopSynced`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds eight columns; a NULL endedAt is what marks a session as open for the active-session
      // queries and for endTrainLocationSession's guard.
      protected override fun bind(statement: SQLiteStatement, entity: TrainLocationSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.rideId)
        statement.bindText(3, entity.rideTitle)
        statement.bindText(4, entity.startedAt)
        val _tmpEndedAt: String? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEndedAt)
        }
        statement.bindText(6, entity.endReason)
        // startSynced and stopSynced are stored as 1 or 0; a 0 in either counts the session in
        // pendingTrainLocationWorkCount, and stopSynced 1 is one of the conditions for cleanup.
        val _tmp: Int = if (entity.startSynced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.stopSynced) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfPendingTrainPositionSample = object :
        EntityInsertAdapter<PendingTrainPositionSample>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_train_position_samples` (`id`,`sessionId`,`rideId`,`recordedAt`,`latitude`,`longitude`,`accuracyM`,`speedMps`,`bearingDegrees`,`routeLegId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds ten columns; latitude and longitude are Doubles, while accuracy, speed and bearing
      // are Floats widened to Double.
      protected override fun bind(statement: SQLiteStatement, entity: PendingTrainPositionSample) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sessionId)
        statement.bindLong(3, entity.rideId)
        statement.bindText(4, entity.recordedAt)
        statement.bindDouble(5, entity.latitude)
        statement.bindDouble(6, entity.longitude)
        // Widening Float to Double is exact, and the reader's toFloat returns the same Float.
        // Example: 12.5f is stored as 12.5 and read back as 12.5f.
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
  }

  /**
   * Runs on a writable connection inside a transaction, so the whole list is inserted or, if a row
   * fails, none of it; an empty list changes nothing.
   */
  public override suspend fun putOrganizations(values: List<OrganizationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    putOrganizationsImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Emits the organizations sorted by name when collected, then again after every committed write
   * to the organizations table, such as putOrganizations or clearOrganizations.
   */
  public override fun organizations(): kotlinx.coroutines.flow.Flow<List<OrganizationEntity>> = createFlow(__db, false,
      arrayOf("organizations")) { _connection ->
    organizationsImpl("SELECT * FROM organizations ORDER BY name", _connection)
  }

  /**
   * Deletes every organization in one statement; collectors of organizations() then receive an
   * empty list.
   */
  public override suspend fun clearOrganizations(): Unit = performSuspending(__db, false, true) {
      _connection ->
    clearOrganizationsImpl("DELETE FROM organizations", _connection)
  }

  /**
   * Inserts or replaces every ride in one transaction; rides() and the other flows on rides
   * re-emit once it commits.
   */
  public override suspend fun putRides(values: List<RideEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    putRidesImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * createdAt is text, so newest first means reverse string order, which matches time order only
   * while every value uses one fixed-width format.
   */
  public override fun memberNotifications(): kotlinx.coroutines.flow.Flow<List<MemberNotificationEntity>> =
      createFlow(__db, false, arrayOf("member_notifications")) { _connection ->
    memberNotificationsImpl("SELECT * FROM member_notifications ORDER BY createdAt DESC",
        _connection)
  }

  /**
   * Inserts or replaces the list in one transaction; memberNotifications() re-emits once after the
   * commit.
   */
  public override suspend fun putMemberNotifications(values: List<MemberNotificationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    putMemberNotificationsImpl(this@M131Dao_Impl, values, _connection)
  }

  public override suspend fun clearMemberNotifications(): Unit = performSuspending(__db, false, true) {
      _connection ->
    clearMemberNotificationsImpl("DELETE FROM member_notifications", _connection)
  }

  /**
   * Re-runs on any change to rides; startsAt is ordered as text, so the same fixed-width format
   * rule applies as for createdAt.
   */
  public override fun rides(): kotlinx.coroutines.flow.Flow<List<RideEntity>> = createFlow(__db, false, arrayOf("rides")) {
      _connection ->
    ridesImpl("SELECT * FROM rides ORDER BY startsAt", _connection)
  }

  public override suspend fun clearRides(): Unit = performSuspending(__db, false, true) { _connection ->
    clearRidesImpl("DELETE FROM rides", _connection)
  }

  /**
   * Runs read-only without a transaction and returns null when no ride has that id.
   */
  public override suspend fun rideById(rideId: Long): RideEntity? {
    val _sql: String = "SELECT * FROM rides WHERE id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      rideByIdImpl(_sql, rideId, _connection)
    }
  }

  /**
   * One-shot version of rides(): same query and mapping, read once and returned without observing
   * later changes.
   */
  public override suspend fun ridesNow(): List<RideEntity> {
    val _sql: String = "SELECT * FROM rides ORDER BY startsAt"
    return performSuspending(__db, true, false) { _connection ->
      ridesNowImpl(_sql, _connection)
    }
  }

  public override suspend fun putTickets(values: List<TicketEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    putTicketsImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Returns null when no ticket has that id; the row's own rideId is not checked here.
   */
  public override suspend fun ticketById(id: String): TicketEntity? {
    val _sql: String = "SELECT * FROM tickets WHERE id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      ticketByIdImpl(_sql, id, _connection)
    }
  }

  /**
   * Matches the backup code and accepts a ticket either stored under the ride or holding an
   * entitlement row for it. Example: a ticket stored under ride 7 with an entitlement for ride 5
   * is found when asked for ride 5. Without ORDER BY, which of several matches is returned is not
   * fixed.
   */
  public override suspend fun findTicketByBackupCode(rideId: Long, code: String): TicketEntity? {
    val _sql: String =
        "SELECT * FROM tickets WHERE backupCode=? AND (rideId=? OR EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId=?)) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      findTicketByBackupCodeImpl(_sql, code, rideId, _connection)
    }
  }

  /**
   * Same ride rule as findTicketByBackupCode, but matches the whole QR payload instead of the
   * backup code.
   */
  public override suspend fun findTicketByQr(rideId: Long, qr: String): TicketEntity? {
    val _sql: String =
        "SELECT * FROM tickets WHERE qrPayload=? AND (rideId=? OR EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId=?)) LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      findTicketByQrImpl(_sql, qr, rideId, _connection)
    }
  }

  /**
   * Counts each ticket row once even when both conditions hold. Example: ticket A stored under
   * ride 5 and ticket B stored under ride 7 with an entitlement for ride 5 give a count of 2 for
   * ride 5.
   */
  public override suspend fun ticketCountForRide(rideId: Long): Int {
    val _sql: String =
        "SELECT COUNT(*) FROM tickets WHERE rideId=? OR EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId=?)"
    return performSuspending(__db, true, false) { _connection ->
      ticketCountForRideImpl(_sql, rideId, _connection)
    }
  }

  /**
   * Always sets status to 'used'; use updateTicket when a different status or a null usedAt is
   * needed.
   */
  public override suspend fun markUsed(id: String, usedAt: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    markUsedImpl(usedAt, id, _connection)
  }

  /**
   * Overwrites both status and usedAt; passing null for usedAt clears it rather than keeping the
   * old value.
   */
  public override suspend fun updateTicket(
    id: String,
    status: String,
    usedAt: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    updateTicketImpl(status, usedAt, id, _connection)
  }

  /**
   * Deletes every ticket but leaves entitlements, tombstones and scans in their own tables
   * untouched.
   */
  public override suspend fun clearTickets(): Unit = performSuspending(__db, false, true) { _connection ->
    clearTicketsImpl("DELETE FROM tickets", _connection)
  }

  /**
   * Inserts or replaces tombstones in one transaction; an existing tombstone with the same key is
   * replaced whole.
   */
  public override suspend fun putSegmentTombstones(values: List<SegmentTicketTombstoneEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    putSegmentTombstonesImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Returns the tombstone for one ticket, or null when none exists.
   */
  public override suspend fun segmentTombstone(ticketId: String): SegmentTicketTombstoneEntity? {
    val _sql: String = "SELECT * FROM segment_ticket_tombstones WHERE ticketId=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      segmentTombstoneImpl(_sql, ticketId, _connection)
    }
  }

  // The transactional operations run the interface's default implementations inside one transaction.
  public override suspend fun replaceRideBundle(
    ride: RideEntity,
    tickets: List<TicketEntity>,
    validationTargets: List<FareValidationTargetEntity>,
    entitlements: List<TicketEntitlementEntity>,
    tombstones: List<SegmentTicketTombstoneEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Any reads and writes the default body makes through this DAO share the one transaction, so
    // replacing the ride and its tickets, targets, entitlements and tombstones commits together or
    // rolls back together if it throws.
    super@M131Dao_Impl.replaceRideBundle(ride, tickets, validationTargets, entitlements,
        tombstones)
  }

  public override suspend fun mergeRideCatalog(items: List<RideEntity>): List<RideEntity> =
      performInTransactionSuspending(__db) {
    // The returned list comes straight from the interface's default body, computed within the same
    // transaction as its writes.
    super@M131Dao_Impl.mergeRideCatalog(items)
  }

  /**
   * Stamps one ride with the acknowledgement time; an unknown ride id changes nothing and raises
   * no error.
   */
  public override suspend fun queueAcknowledged(rideId: Long, acknowledgedAt: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    queueAcknowledgedImpl(acknowledgedAt, rideId, _connection)
  }

  public override suspend fun putVerifiedTicket(ticket: TicketEntity,
      entitlements: List<TicketEntitlementEntity>): TicketEntity = performInTransactionSuspending(__db) {
    // Returns whatever ticket the default body produces; its writes to the ticket and entitlements
    // commit as one unit.
    super@M131Dao_Impl.putVerifiedTicket(ticket, entitlements)
  }

  /**
   * Spares tickets shared with another ride: a ticket is removed only when no entitlement ties it
   * to any ride other than the one given.
   */
  public override suspend fun deleteTicketsForRide(rideId: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    deleteTicketsForRideImpl(rideId, _connection)
  }

  /**
   * Inserts or replaces the targets in one transaction; validationTargetsForRide re-emits after
   * the commit.
   */
  public override suspend fun putValidationTargets(values: List<FareValidationTargetEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    putValidationTargetsImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Observes only fare_validation_targets, so writes to other tables do not make it re-run.
   */
  public override fun validationTargetsForRide(rideId: Long): kotlinx.coroutines.flow.Flow<List<FareValidationTargetEntity>>
      {
    val _sql: String = "SELECT * FROM fare_validation_targets WHERE rideId=? ORDER BY kind, label"
    return createFlow(__db, false, arrayOf("fare_validation_targets")) { _connection ->
      validationTargetsForRideImpl(_sql, rideId, _connection)
    }
  }

  /**
   * Both the ride and the target id must match; a target with the right id under another ride
   * yields null.
   */
  public override suspend fun validationTarget(rideId: Long, id: String): FareValidationTargetEntity? {
    val _sql: String = "SELECT * FROM fare_validation_targets WHERE rideId=? AND id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      validationTargetImpl(_sql, rideId, id, _connection)
    }
  }

  /**
   * Deletes all targets of one ride; entitlements that point at them are kept and must be removed
   * through deleteEntitlementsForRide.
   */
  public override suspend fun deleteValidationTargetsForRide(rideId: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    deleteValidationTargetsForRideImpl("DELETE FROM fare_validation_targets WHERE rideId=?", rideId,
        _connection)
  }

  /**
   * Inserts or replaces entitlements in one transaction.
   */
  public override suspend fun putTicketEntitlements(values: List<TicketEntitlementEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    putTicketEntitlementsImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Returns every entitlement of a ticket across all rides, sorted by validationTargetId; an
   * unknown ticket yields an empty list.
   */
  public override suspend fun entitlementsForTicket(ticketId: String): List<TicketEntitlementEntity>
      {
    val _sql: String = "SELECT * FROM ticket_entitlements WHERE ticketId=? ORDER BY validationTargetId"
    return performSuspending(__db, true, false) { _connection ->
      entitlementsForTicketImpl(_sql, ticketId, _connection)
    }
  }

  /**
   * Returns null when the ticket has no entitlement for that target; without ORDER BY, which of
   * several matching rows comes back is not fixed.
   */
  public override suspend fun entitlementForTarget(
    ticketId: String,
    validationTargetId: String,
  ): TicketEntitlementEntity? {
    val _sql: String =
        "SELECT * FROM ticket_entitlements WHERE ticketId=? AND validationTargetId=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      entitlementForTargetImpl(_sql, ticketId, validationTargetId, _connection)
    }
  }

  /**
   * Deletes the entitlements stored under one ride; afterwards deleteTicketsForRide no longer sees
   * those rows when deciding which tickets to keep.
   */
  public override suspend fun deleteEntitlementsForRide(rideId: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    deleteEntitlementsForRideImpl("DELETE FROM ticket_entitlements WHERE rideId=?", rideId,
        _connection)
  }

  /**
   * A null target matches only scans whose target is NULL, because SQL equality with NULL is never
   * true; a non-null target fails the IS NULL test and matches by equality alone. Synced scans
   * count only with result accepted, duplicate or conflict, so a synced 'rejected' scan is
   * ignored. Example: target 't1' finds the earliest unsynced or accepted consume scan for 't1'.
   */
  public override suspend fun localConsumption(ticketId: String, validationTargetId: String?):
      PendingScan? {
    val _sql: String =
        "SELECT * FROM pending_scans WHERE ticketId=? AND mode='consume' AND ((? IS NULL AND validationTargetId IS NULL) OR validationTargetId=?) AND (synced=0 OR serverResult IN ('accepted', 'duplicate', 'conflict')) ORDER BY scannedAt LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      localConsumptionImpl(_sql, ticketId, validationTargetId, _connection)
    }
  }

  public override suspend fun enqueueTargetConsumption(item: PendingScan): Boolean =
      performInTransactionSuspending(__db) {
    // The Boolean result is decided by the interface's default body, and its checks and insert run
    // in one transaction so no other write interleaves between them.
    super@M131Dao_Impl.enqueueTargetConsumption(item)
  }

  public override suspend fun acknowledgeSegmentScan(
    item: PendingScan,
    result: ScanResult,
    evidence: String,
    acknowledgedAt: Long,
  ): Unit = performInTransactionSuspending(__db) {
    // The default body's writes for one scan and its result commit together, or all roll back if
    // any step throws.
    super@M131Dao_Impl.acknowledgeSegmentScan(item, result, evidence, acknowledgedAt)
  }

  public override suspend fun rollbackTargetConsumption(ticketId: String, validationTargetId: String):
      Unit = performInTransactionSuspending(__db) {
    // Runs the default rollback body in a single transaction, so partial undoing of a consumption
    // is never committed.
    super@M131Dao_Impl.rollbackTargetConsumption(ticketId, validationTargetId)
  }

  public override suspend fun reconcileTargetConsumption(
    ticketId: String,
    validationTargetId: String,
    allowedUses: Int,
    consumedUses: Int,
    lastCheckedAt: String,
    ticketStatus: String?,
    firstUsedAt: String?,
  ): Unit = performInTransactionSuspending(__db) {
    // Passes all seven values unchanged to the default body and commits its writes as one unit.
    super@M131Dao_Impl.reconcileTargetConsumption(ticketId, validationTargetId, allowedUses,
        consumedUses, lastCheckedAt, ticketStatus, firstUsedAt)
  }

  /**
   * Inserts or replaces the scan; a scan reusing an existing key overwrites the earlier row,
   * including its synced flag and server result.
   */
  public override suspend fun enqueue(scan: PendingScan): Unit = performSuspending(__db, false, true) {
      _connection ->
    enqueueImpl(this@M131Dao_Impl, scan, _connection)
  }

  /**
   * Returns unsynced scans oldest first by scannedAt text, regardless of ride or mode.
   */
  public override suspend fun pending(): List<PendingScan> {
    val _sql: String = "SELECT * FROM pending_scans WHERE synced=0 ORDER BY scannedAt"
    return performSuspending(__db, true, false) { _connection ->
      pendingImpl(_sql, _connection)
    }
  }

  /**
   * Newest first; collectors receive a new list after any write to pending_scans, including writes
   * that do not change the conflict set.
   */
  public override fun conflicts(): kotlinx.coroutines.flow.Flow<List<PendingScan>> {
    val _sql: String =
        "SELECT * FROM pending_scans WHERE (serverResult='conflict' OR serverConflict=1) AND conflictAcknowledged=0 ORDER BY scannedAt DESC"
    return createFlow(__db, false, arrayOf("pending_scans")) { _connection ->
      conflictsImpl(_sql, _connection)
    }
  }

  /**
   * Marks one scan acknowledged, which drops it from conflicts() if it was listed.
   */
  public override suspend fun acknowledgeConflict(id: String): Unit = performSuspending(__db, false, true) {
      _connection ->
    acknowledgeConflictImpl(id, _connection)
  }

  /**
   * Empties conflicts() in one statement; rows written with a conflict afterwards appear again.
   */
  public override suspend fun acknowledgeAllConflicts(): Unit = performSuspending(__db, false, true) {
      _connection ->
    acknowledgeAllConflictsImpl(_connection)
  }

  /**
   * Returns null when no scan has that id.
   */
  public override suspend fun pendingScanById(id: String): PendingScan? {
    val _sql: String = "SELECT * FROM pending_scans WHERE id=? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      pendingScanByIdImpl(_sql, id, _connection)
    }
  }

  /**
   * Sets synced and stores the server result for a plain scan; segment scans that carry evidence
   * use segmentSynced.
   */
  public override suspend fun synced(id: String, serverResult: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    syncedImpl(serverResult, id, _connection)
  }

  /**
   * Same as synced but also stores the evidence JSON and the conflict flag, all in one UPDATE.
   */
  public override suspend fun segmentSynced(
    id: String,
    serverResult: String,
    serverEvidenceJson: String,
    serverConflict: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    segmentSyncedImpl(serverResult, serverEvidenceJson, serverConflict, id, _connection)
  }

  /**
   * Removes one scan; an unknown id deletes nothing.
   */
  public override suspend fun deletePendingScan(id: String): Unit = performSuspending(__db, false, true) {
      _connection ->
    deletePendingScanImpl(id, _connection)
  }

  /**
   * Deletes every row in pending_scans, queued or conflicting alike.
   */
  public override suspend fun clearScans(): Unit = performSuspending(__db, false, true) { _connection ->
    clearScansImpl("DELETE FROM pending_scans", _connection)
  }

  /**
   * Inserts or replaces one session; replacing an open session with a copy that has endedAt set
   * closes it.
   */
  public override suspend fun putTrainLocationSession(value: TrainLocationSessionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    putTrainLocationSessionImpl(this@M131Dao_Impl, value, _connection)
  }

  /**
   * Emits the most recently started session that has no endedAt, or null when none is open, after
   * every write to train_location_sessions.
   */
  public override fun activeTrainLocationSession(): kotlinx.coroutines.flow.Flow<TrainLocationSessionEntity?> = createFlow(__db, false,
      arrayOf("train_location_sessions")) { _connection ->
    activeTrainLocationSessionImpl("SELECT * FROM train_location_sessions WHERE endedAt IS NULL ORDER BY startedAt DESC LIMIT 1",
        _connection)
  }

  /**
   * One-shot version of activeTrainLocationSession.
   */
  public override suspend fun activeTrainLocationSessionNow(): TrainLocationSessionEntity? {
    val _sql: String = "SELECT * FROM train_location_sessions WHERE endedAt IS NULL ORDER BY startedAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      activeTrainLocationSessionNowImpl(_sql, _connection)
    }
  }

  /**
   * Returns every session oldest first, synced or not; the caller decides from the flags which
   * ones still need sending.
   */
  public override suspend fun trainLocationSessionsForSync(): List<TrainLocationSessionEntity> {
    val _sql: String = "SELECT * FROM train_location_sessions ORDER BY startedAt"
    return performSuspending(__db, true, false) { _connection ->
      trainLocationSessionsForSyncImpl(_sql, _connection)
    }
  }

  /**
   * Sets startSynced, so the session stops counting in pendingTrainLocationWorkCount unless it is
   * ended with stopSynced still 0.
   */
  public override suspend fun markTrainLocationSessionStarted(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    markTrainLocationSessionStartedImpl(id, _connection)
  }

  /**
   * Sets stopSynced, one of the three conditions cleanSynchronizedTrainLocationSessions needs
   * before it deletes a session.
   */
  public override suspend fun markTrainLocationSessionStopped(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    markTrainLocationSessionStoppedImpl(id, _connection)
  }

  /**
   * Deletes only the session row; its samples stay in pending_train_position_samples until deleted
   * by session or by id.
   */
  public override suspend fun deleteTrainLocationSession(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    deleteTrainLocationSessionImpl(id, _connection)
  }

  /**
   * Deletes every session; queued samples are left in their own table.
   */
  public override suspend fun clearTrainLocationSessions() {
    performSuspending(__db, false, true) { _connection ->
      clearTrainLocationSessionsImpl("DELETE FROM train_location_sessions", _connection)
    }
  }

  /**
   * Inserts or replaces one sample; samples are read back through pendingTrainPositionSamples in
   * recordedAt order.
   */
  public override suspend fun enqueueTrainPositionSample(value: PendingTrainPositionSample): Unit =
      performSuspending(__db, false, true) { _connection ->
    enqueueTrainPositionSampleImpl(this@M131Dao_Impl, value, _connection)
  }

  /**
   * Returns at most limit samples oldest first; SQLite treats a negative limit as no limit and a
   * limit of 0 as an empty result.
   */
  public override suspend fun pendingTrainPositionSamples(sessionId: String, limit: Int):
      List<PendingTrainPositionSample> {
    val _sql: String =
        "SELECT * FROM pending_train_position_samples WHERE sessionId=? ORDER BY recordedAt LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      pendingTrainPositionSamplesImpl(_sql, sessionId, limit, _connection)
    }
  }

  /**
   * Counts the queued samples of one session only; pendingTrainLocationWorkCount counts across all
   * sessions.
   */
  public override suspend fun pendingTrainPositionSampleCount(sessionId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM pending_train_position_samples WHERE sessionId=?"
    return performSuspending(__db, true, false) { _connection ->
      pendingTrainPositionSampleCountImpl(_sql, sessionId, _connection)
    }
  }

  /**
   * Sums two counts. Example: 3 queued samples, one session with startSynced 0 and one ended
   * session with stopSynced 0 give 5; a single session meeting both session conditions still
   * counts once.
   */
  public override suspend fun pendingTrainLocationWorkCount(): Int {
    val _sql: String =
        "SELECT (SELECT COUNT(*) FROM pending_train_position_samples) + (SELECT COUNT(*) FROM train_location_sessions WHERE startSynced=0 OR (endedAt IS NOT NULL AND stopSynced=0))"
    return performSuspending(__db, true, false) { _connection ->
      pendingTrainLocationWorkCountImpl(_sql, _connection)
    }
  }

  /**
   * Builds one placeholder per id. An empty list yields IN (), which SQLite accepts and which
   * matches no row; a list longer than SQLite's bound-parameter limit makes prepare fail.
   */
  public override suspend fun deleteTrainPositionSamples(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM pending_train_position_samples WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      deleteTrainPositionSamplesImpl(_sql, ids, _connection)
    }
  }

  /**
   * Deletes every queued sample of one session, the step that lets
   * cleanSynchronizedTrainLocationSessions remove the session itself.
   */
  public override suspend fun deleteTrainPositionSamplesForSession(sessionId: String) {
    performSuspending(__db, false, true) { _connection ->
      deleteTrainPositionSamplesForSessionImpl("DELETE FROM pending_train_position_samples WHERE sessionId=?",
          sessionId, _connection)
    }
  }

  /**
   * Closes only a session that is still open and resets stopSynced so the stop is sent again.
   * Returns 1 when it closed the session, 0 when the id is unknown or the session had already
   * ended.
   */
  public override suspend fun endTrainLocationSession(
    id: String,
    endedAt: String,
    endReason: String,
  ): Int {
    val _sql: String =
        "UPDATE train_location_sessions SET endedAt=?, endReason=?, stopSynced=0 WHERE id=? AND endedAt IS NULL"
    return performSuspending(__db, false, true) { _connection ->
      endTrainLocationSessionImpl(_sql, endedAt, endReason, id, _connection)
    }
  }

  /**
   * Removes a session only when it has ended, its stop is synced and no sample references it, so a
   * session with unsent samples survives.
   */
  public override suspend fun cleanSynchronizedTrainLocationSessions() {
    performSuspending(__db, false, true) { _connection ->
      cleanSynchronizedTrainLocationSessionsImpl("DELETE FROM train_location_sessions WHERE endedAt IS NOT NULL AND stopSynced=1 AND NOT EXISTS (SELECT 1 FROM pending_train_position_samples WHERE pending_train_position_samples.sessionId=train_location_sessions.id)",
          _connection)
    }
  }

  /**
   * Deletes every queued sample of every session; sessions are left in place.
   */
  public override suspend fun clearTrainPositionSamples() {
    performSuspending(__db, false, true) { _connection ->
      clearTrainPositionSamplesImpl("DELETE FROM pending_train_position_samples",
          _connection)
    }
  }

  /**
   * Inserts or replaces the list in one transaction; putInterest does the same for a single item.
   */
  public override suspend fun putInterests(values: List<InterestEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    putInterestsImpl(this@M131Dao_Impl, values, _connection)
  }

  /**
   * Uses the same adapter as putInterests, so the row written is the same either way.
   */
  public override suspend fun putInterest(value: InterestEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    putInterestImpl(this@M131Dao_Impl, value, _connection)
  }

  /**
   * Newest first by createdAt text; re-runs after any write to interest_requests.
   */
  public override fun interests(): kotlinx.coroutines.flow.Flow<List<InterestEntity>> = createFlow(__db, false,
      arrayOf("interest_requests")) { _connection ->
    interestsImpl("SELECT * FROM interest_requests ORDER BY createdAt DESC", _connection)
  }

  /**
   * Deletes every interest request.
   */
  public override suspend fun clearInterests(): Unit = performSuspending(__db, false, true) { _connection ->
    clearInterestsImpl("DELETE FROM interest_requests", _connection)
  }

  /**
   * Writes the scan through the second pending_scans adapter; the row lands in the same table as
   * enqueue's, and conflicts() lists it when its serverResult is 'conflict' or serverConflict is 1
   * and it is not yet acknowledged.
   */
  public override suspend fun putConflict(scan: PendingScan): Unit = performSuspending(__db, false, true) {
      _connection ->
    putConflictImpl(this@M131Dao_Impl, scan, _connection)
  }

  /**
   * Reads unsynced rows from pending_checkins, oldest first by scannedAt text.
   */
  public override suspend fun legacyPending(): List<LegacyPendingCheckIn> {
    val _sql: String = "SELECT * FROM pending_checkins WHERE synced=0 ORDER BY scannedAt"
    return performSuspending(__db, true, false) { _connection ->
      legacyPendingImpl(_sql, _connection)
    }
  }

  /**
   * Sets synced and the server result on one pending_checkins row; an unknown id changes nothing.
   */
  public override suspend fun legacySynced(id: String, serverResult: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    legacySyncedImpl(serverResult, id, _connection)
  }

  /**
   * Deletes every row in pending_checkins.
   */
  public override suspend fun clearLegacyScans() {
    performSuspending(__db, false, true) { _connection ->
      clearLegacyScansImpl("DELETE FROM pending_checkins", _connection)
    }
  }

  /**
   * Returns the subset of the given ids already stored; input duplicates do not duplicate the
   * output, the order is not fixed, and an empty list returns an empty list.
   */
  public override suspend fun existingInterestIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM interest_requests WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      existingInterestIdsImpl(_sql, ids, _connection)
    }
  }

  /**
   * Same subset rule as existingInterestIds, applied to member_notifications.
   */
  public override suspend fun existingMemberNotificationIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT id FROM member_notifications WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      existingMemberNotificationIdsImpl(_sql, ids, _connection)
    }
  }

  /**
   * Sets isRead to 1 even when readAt is null, in which case readAt is cleared.
   */
  public override suspend fun markMemberNotificationRead(id: String, readAt: String?): Unit =
      performSuspending(__db, false, true) { _connection ->
    markMemberNotificationReadImpl(readAt, id, _connection)
  }

  /**
   * Holds the statement helpers; they take the connection as a parameter and keep no state, so the
   * same helper serves the suspending methods above and the static entry points below.
   */
  public companion object {
    /**
     * Returns the list of Room type converters required by this `@Dao`.
     *
     * If any of the DAO functions contain parameters or return types that require a converter, then
     * these converters are necessary to be available either via the database or directly on the
     * DAO using the `@TypeConverters` annotation.
     *
     * @return The list of required type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** The bodies of [organizations] and [clearOrganizations] on an open connection, as DtoMappingFunction (kinds 0 and 1) runs them. */
    @JvmStatic
    public fun runQuery(connection: SQLiteConnection) = organizationsImpl("SELECT * FROM organizations ORDER BY name", connection)

    /**
     * Deletes every organization on the caller's connection; bypassing performSuspending means no
     * transaction is opened here, so the caller decides whether the delete joins other work.
     */
    @JvmStatic
    public fun runUpdate(connection: SQLiteConnection) = clearOrganizationsImpl("DELETE FROM organizations", connection)

    /** The body of [findTicketByQr] on an open connection, as DaoFunction (kind 0) runs it. */
    @JvmStatic
    public fun queryTicketByQr(qr: String, rideId: Long, connection: SQLiteConnection): TicketEntity? = findTicketByQrImpl(
        "SELECT * FROM tickets WHERE qrPayload=? AND (rideId=? OR EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId=?)) LIMIT 1",
        qr, rideId, connection)

    /** The body of [validationTarget] on an open connection, as DaoFunction (kind 1) runs it. */
    @JvmStatic
    public fun queryValidationTarget(id: String, rideId: Long, connection: SQLiteConnection): FareValidationTargetEntity? =
        validationTargetImpl("SELECT * FROM fare_validation_targets WHERE rideId=? AND id=? LIMIT 1", rideId, id, connection)

    /** The body of [findTicketByBackupCode] on an open connection, as DaoFunction (kind 2) runs it. */
    @JvmStatic
    public fun queryTicketByBackupCode(code: String, rideId: Long, connection: SQLiteConnection): TicketEntity? = findTicketByBackupCodeImpl(
        "SELECT * FROM tickets WHERE backupCode=? AND (rideId=? OR EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId=?)) LIMIT 1",
        code, rideId, connection)

    /* The bodies of the DAO's one-value calls on an open connection, as ConfigAction (kinds 3-13) runs them. */
    @JvmStatic
    public fun bindMarkTrainLocationSessionStarted(id: String, connection: SQLiteConnection): Unit =
        markTrainLocationSessionStartedImpl(id, connection)

    /**
     * Deletes one pending scan on the caller's connection, in whatever transaction that connection
     * already has open.
     */
    @JvmStatic
    public fun bindDeletePendingScan(id: String, connection: SQLiteConnection): Unit = deletePendingScanImpl(id, connection)

    @JvmStatic
    public fun bindMarkTrainLocationSessionStopped(id: String, connection: SQLiteConnection): Unit =
        markTrainLocationSessionStoppedImpl(id, connection)

    /**
     * Returns the same count as pendingTrainPositionSampleCount, read on the caller's connection.
     */
    @JvmStatic
    public fun queryPendingTrainPositionSampleCount(sessionId: String, connection: SQLiteConnection): Int =
        pendingTrainPositionSampleCountImpl("SELECT COUNT(*) FROM pending_train_position_samples WHERE sessionId=?", sessionId, connection)

    /**
     * Returns null when no ticket has that id, like ticketById.
     */
    @JvmStatic
    public fun queryTicketById(id: String, connection: SQLiteConnection): TicketEntity? =
        ticketByIdImpl("SELECT * FROM tickets WHERE id=? LIMIT 1", id, connection)

    @JvmStatic
    public fun bindAcknowledgeConflict(id: String, connection: SQLiteConnection): Unit = acknowledgeConflictImpl(id, connection)

    /**
     * Returns null when the ticket has no tombstone.
     */
    @JvmStatic
    public fun querySegmentTombstone(ticketId: String, connection: SQLiteConnection): SegmentTicketTombstoneEntity? =
        segmentTombstoneImpl("SELECT * FROM segment_ticket_tombstones WHERE ticketId=? LIMIT 1", ticketId, connection)

    /**
     * Returns null when no scan has that id.
     */
    @JvmStatic
    public fun queryPendingScanById(id: String, connection: SQLiteConnection): PendingScan? =
        pendingScanByIdImpl("SELECT * FROM pending_scans WHERE id=? LIMIT 1", id, connection)

    /**
     * Deletes only the session row; the session's samples remain.
     */
    @JvmStatic
    public fun bindDeleteTrainLocationSession(id: String, connection: SQLiteConnection): Unit =
        deleteTrainLocationSessionImpl(id, connection)

    /**
     * Returns an empty list for a ticket with no entitlements.
     */
    @JvmStatic
    public fun queryEntitlementsForTicket(ticketId: String, connection: SQLiteConnection): List<TicketEntitlementEntity> =
        entitlementsForTicketImpl("SELECT * FROM ticket_entitlements WHERE ticketId=? ORDER BY validationTargetId", ticketId, connection)

    /**
     * The return type is inferred as Unit from the helper.
     */
    @JvmStatic
    public fun bindDeleteTrainPositionSamplesForSession(sessionId: String, connection: SQLiteConnection) =
        deleteTrainPositionSamplesForSessionImpl("DELETE FROM pending_train_position_samples WHERE sessionId=?", sessionId, connection)

    /* QueryFunction kinds 0 and 1: updateTicket's and endTrainLocationSession's bodies on an open connection. */
    @JvmStatic
    public fun bindUpdateTicket(id: String?, status: String?, usedAt: String?, connection: SQLiteConnection): Unit =
        updateTicketImpl(status!!, usedAt, id!!, connection)

    /**
     * Arguments arrive as id, endedAt, endReason and are forwarded as endedAt, endReason, id to
     * match the UPDATE's placeholders. Each !! throws NullPointerException on a null argument. The
     * result is 1 when an open session was closed, 0 otherwise.
     */
    @JvmStatic
    public fun bindEndTrainLocationSession(id: String?, endedAt: String?, endReason: String?, connection: SQLiteConnection): Int =
        endTrainLocationSessionImpl("UPDATE train_location_sessions SET endedAt=?, endReason=?, stopSynced=0 WHERE id=? AND endedAt IS NULL",
            endedAt!!, endReason!!, id!!, connection)

    /**
     * Hands the whole list to the adapter, which prepares one statement and binds and steps it
     * once per element.
     */
    private fun putOrganizationsImpl(
      __dao: M131Dao_Impl,
      values: List<OrganizationEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfOrganizationEntity.insert(connection, values)
    }

    /**
     * Shared by organizations() and runQuery: column indexes are resolved once before the first
     * row, then every row is mapped in ORDER BY order into a new list; an empty table yields an
     * empty list, never null.
     */
    private fun organizationsImpl(_sql: String, connection: SQLiteConnection): List<OrganizationEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * follows the table's own column order; a
        // column missing from the table makes this throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfIsManager: Int = getColumnIndexOrThrow(_stmt, "isManager")
        val _columnIndexOfIsDispatcher: Int = getColumnIndexOrThrow(_stmt, "isDispatcher")
        val _columnIndexOfIsInspector: Int = getColumnIndexOrThrow(_stmt, "isInspector")
        val _columnIndexOfIsDriver: Int = getColumnIndexOrThrow(_stmt, "isDriver")
        val _columnIndexOfIsTreasurer: Int = getColumnIndexOrThrow(_stmt, "isTreasurer")
        val _columnIndexOfCanManageVolunteers: Int = getColumnIndexOrThrow(_stmt, "canManageVolunteers")
        val _columnIndexOfCanEditProfile: Int = getColumnIndexOrThrow(_stmt, "canEditProfile")
        val _columnIndexOfHasActiveMembership: Int = getColumnIndexOrThrow(_stmt, "hasActiveMembership")
        val _result: MutableList<OrganizationEntity> = mutableListOf()
        // step returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          val _item: OrganizationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpIsManager: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsManager).toInt()
          _tmpIsManager = _tmp != 0
          val _tmpIsDispatcher: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDispatcher).toInt()
          _tmpIsDispatcher = _tmp_1 != 0
          val _tmpIsInspector: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsInspector).toInt()
          _tmpIsInspector = _tmp_2 != 0
          val _tmpIsDriver: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDriver).toInt()
          _tmpIsDriver = _tmp_3 != 0
          val _tmpIsTreasurer: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsTreasurer).toInt()
          _tmpIsTreasurer = _tmp_4 != 0
          val _tmpCanManageVolunteers: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfCanManageVolunteers).toInt()
          _tmpCanManageVolunteers = _tmp_5 != 0
          val _tmpCanEditProfile: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanEditProfile).toInt()
          _tmpCanEditProfile = _tmp_6 != 0
          val _tmpHasActiveMembership: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHasActiveMembership).toInt()
          _tmpHasActiveMembership = _tmp_7 != 0
          _item =
              OrganizationEntity(_tmpId,_tmpName,_tmpSlug,_tmpIsManager,_tmpIsDispatcher,_tmpIsInspector,_tmpIsDriver,_tmpIsTreasurer,_tmpCanManageVolunteers,_tmpCanEditProfile,_tmpHasActiveMembership)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement whether every row was read or a
        // getter threw midway.
        _stmt.close()
      }
    }

    /**
     * One step runs the whole DELETE; every clear helper below has this single-step shape.
     */
    private fun clearOrganizationsImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each ride through the one prepared ride statement in list order; with OR REPLACE, a
     * later duplicate id in the list wins.
     */
    private fun putRidesImpl(
      __dao: M131Dao_Impl,
      rides: List<RideEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfRideEntity.insert(connection, rides)
    }

    /**
     * Serves both rides() and ridesNow(), so a change to the mapping changes both.
     */
    private fun ridesImpl(_sql: String, connection: SQLiteConnection): List<RideEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfEventTitle: Int = getColumnIndexOrThrow(_stmt, "eventTitle")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfStartsAt: Int = getColumnIndexOrThrow(_stmt, "startsAt")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _columnIndexOfTicketValidFrom: Int = getColumnIndexOrThrow(_stmt, "ticketValidFrom")
        val _columnIndexOfTicketValidUntil: Int = getColumnIndexOrThrow(_stmt, "ticketValidUntil")
        val _columnIndexOfRouteName: Int = getColumnIndexOrThrow(_stmt, "routeName")
        val _columnIndexOfConsistName: Int = getColumnIndexOrThrow(_stmt, "consistName")
        val _columnIndexOfVehiclesSummary: Int = getColumnIndexOrThrow(_stmt, "vehiclesSummary")
        val _columnIndexOfVehiclesJson: Int = getColumnIndexOrThrow(_stmt, "vehiclesJson")
        val _columnIndexOfTicketCount: Int = getColumnIndexOrThrow(_stmt, "ticketCount")
        val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
        val _columnIndexOfNoticesJson: Int = getColumnIndexOrThrow(_stmt, "noticesJson")
        val _columnIndexOfCanManageNotices: Int = getColumnIndexOrThrow(_stmt, "canManageNotices")
        val _columnIndexOfOfflineTicketTrustJson: Int = getColumnIndexOrThrow(_stmt,
            "offlineTicketTrustJson")
        val _columnIndexOfSegmentOfflineJson: Int = getColumnIndexOrThrow(_stmt, "segmentOfflineJson")
        val _columnIndexOfSegmentRevision: Int = getColumnIndexOrThrow(_stmt, "segmentRevision")
        val _columnIndexOfServerGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "serverGeneratedAt")
        val _columnIndexOfQueueAcknowledgedAt: Int = getColumnIndexOrThrow(_stmt, "queueAcknowledgedAt")
        val _columnIndexOfBundleReceivedAt: Int = getColumnIndexOrThrow(_stmt, "bundleReceivedAt")
        val _result: MutableList<RideEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RideEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEventId: String
          _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          val _tmpEventTitle: String
          _tmpEventTitle = _stmt.getText(_columnIndexOfEventTitle)
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpOrganizationName: String
          _tmpOrganizationName = _stmt.getText(_columnIndexOfOrganizationName)
          val _tmpStartsAt: String
          _tmpStartsAt = _stmt.getText(_columnIndexOfStartsAt)
          val _tmpEndsAt: String
          _tmpEndsAt = _stmt.getText(_columnIndexOfEndsAt)
          val _tmpTicketValidFrom: String
          _tmpTicketValidFrom = _stmt.getText(_columnIndexOfTicketValidFrom)
          val _tmpTicketValidUntil: String
          _tmpTicketValidUntil = _stmt.getText(_columnIndexOfTicketValidUntil)
          val _tmpRouteName: String?
          if (_stmt.isNull(_columnIndexOfRouteName)) {
            _tmpRouteName = null
          } else {
            _tmpRouteName = _stmt.getText(_columnIndexOfRouteName)
          }
          val _tmpConsistName: String?
          if (_stmt.isNull(_columnIndexOfConsistName)) {
            _tmpConsistName = null
          } else {
            _tmpConsistName = _stmt.getText(_columnIndexOfConsistName)
          }
          val _tmpVehiclesSummary: String
          _tmpVehiclesSummary = _stmt.getText(_columnIndexOfVehiclesSummary)
          val _tmpVehiclesJson: String
          _tmpVehiclesJson = _stmt.getText(_columnIndexOfVehiclesJson)
          val _tmpTicketCount: Int
          _tmpTicketCount = _stmt.getLong(_columnIndexOfTicketCount).toInt()
          val _tmpDownloadedAt: Long
          _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
          val _tmpNoticesJson: String
          _tmpNoticesJson = _stmt.getText(_columnIndexOfNoticesJson)
          val _tmpCanManageNotices: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanManageNotices).toInt()
          _tmpCanManageNotices = _tmp != 0
          val _tmpOfflineTicketTrustJson: String
          _tmpOfflineTicketTrustJson = _stmt.getText(_columnIndexOfOfflineTicketTrustJson)
          val _tmpSegmentOfflineJson: String
          _tmpSegmentOfflineJson = _stmt.getText(_columnIndexOfSegmentOfflineJson)
          val _tmpSegmentRevision: Long
          _tmpSegmentRevision = _stmt.getLong(_columnIndexOfSegmentRevision)
          val _tmpServerGeneratedAt: String?
          if (_stmt.isNull(_columnIndexOfServerGeneratedAt)) {
            _tmpServerGeneratedAt = null
          } else {
            _tmpServerGeneratedAt = _stmt.getText(_columnIndexOfServerGeneratedAt)
          }
          val _tmpQueueAcknowledgedAt: Long?
          if (_stmt.isNull(_columnIndexOfQueueAcknowledgedAt)) {
            _tmpQueueAcknowledgedAt = null
          } else {
            _tmpQueueAcknowledgedAt = _stmt.getLong(_columnIndexOfQueueAcknowledgedAt)
          }
          val _tmpBundleReceivedAt: Long?
          if (_stmt.isNull(_columnIndexOfBundleReceivedAt)) {
            _tmpBundleReceivedAt = null
          } else {
            _tmpBundleReceivedAt = _stmt.getLong(_columnIndexOfBundleReceivedAt)
          }
          _item =
              RideEntity(_tmpId,_tmpEventId,_tmpEventTitle,_tmpOrganizationId,_tmpOrganizationName,_tmpStartsAt,_tmpEndsAt,_tmpTicketValidFrom,_tmpTicketValidUntil,_tmpRouteName,_tmpConsistName,_tmpVehiclesSummary,_tmpVehiclesJson,_tmpTicketCount,_tmpDownloadedAt,_tmpNoticesJson,_tmpCanManageNotices,_tmpOfflineTicketTrustJson,_tmpSegmentOfflineJson,_tmpSegmentRevision,_tmpServerGeneratedAt,_tmpQueueAcknowledgedAt,_tmpBundleReceivedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun clearRidesImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the id and steps at most once: a first row becomes the result, later rows are never
     * read, and no row yields null.
     */
    private fun rideByIdImpl(
      _sql: String,
      rideId: Long,
      connection: SQLiteConnection,
    ): RideEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfEventTitle: Int = getColumnIndexOrThrow(_stmt, "eventTitle")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfStartsAt: Int = getColumnIndexOrThrow(_stmt, "startsAt")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _columnIndexOfTicketValidFrom: Int = getColumnIndexOrThrow(_stmt, "ticketValidFrom")
        val _columnIndexOfTicketValidUntil: Int = getColumnIndexOrThrow(_stmt, "ticketValidUntil")
        val _columnIndexOfRouteName: Int = getColumnIndexOrThrow(_stmt, "routeName")
        val _columnIndexOfConsistName: Int = getColumnIndexOrThrow(_stmt, "consistName")
        val _columnIndexOfVehiclesSummary: Int = getColumnIndexOrThrow(_stmt, "vehiclesSummary")
        val _columnIndexOfVehiclesJson: Int = getColumnIndexOrThrow(_stmt, "vehiclesJson")
        val _columnIndexOfTicketCount: Int = getColumnIndexOrThrow(_stmt, "ticketCount")
        val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
        val _columnIndexOfNoticesJson: Int = getColumnIndexOrThrow(_stmt, "noticesJson")
        val _columnIndexOfCanManageNotices: Int = getColumnIndexOrThrow(_stmt, "canManageNotices")
        val _columnIndexOfOfflineTicketTrustJson: Int = getColumnIndexOrThrow(_stmt,
            "offlineTicketTrustJson")
        val _columnIndexOfSegmentOfflineJson: Int = getColumnIndexOrThrow(_stmt, "segmentOfflineJson")
        val _columnIndexOfSegmentRevision: Int = getColumnIndexOrThrow(_stmt, "segmentRevision")
        val _columnIndexOfServerGeneratedAt: Int = getColumnIndexOrThrow(_stmt, "serverGeneratedAt")
        val _columnIndexOfQueueAcknowledgedAt: Int = getColumnIndexOrThrow(_stmt, "queueAcknowledgedAt")
        val _columnIndexOfBundleReceivedAt: Int = getColumnIndexOrThrow(_stmt, "bundleReceivedAt")
        val _result: RideEntity?
        if (_stmt.step()) {
          // The constructor arguments must follow RideEntity's parameter order; each nullable
          // column is tested with isNull first, so NULL becomes Kotlin null rather than empty text
          // or 0.
          _result =
              RideEntity(_stmt.getLong(_columnIndexOfId),_stmt.getText(_columnIndexOfEventId),_stmt.getText(_columnIndexOfEventTitle),_stmt.getText(_columnIndexOfOrganizationId),_stmt.getText(_columnIndexOfOrganizationName),_stmt.getText(_columnIndexOfStartsAt),_stmt.getText(_columnIndexOfEndsAt),_stmt.getText(_columnIndexOfTicketValidFrom),_stmt.getText(_columnIndexOfTicketValidUntil),if (_stmt.isNull(_columnIndexOfRouteName)) null else _stmt.getText(_columnIndexOfRouteName),if (_stmt.isNull(_columnIndexOfConsistName)) null else _stmt.getText(_columnIndexOfConsistName),_stmt.getText(_columnIndexOfVehiclesSummary),_stmt.getText(_columnIndexOfVehiclesJson),_stmt.getLong(_columnIndexOfTicketCount).toInt(),_stmt.getLong(_columnIndexOfDownloadedAt),_stmt.getText(_columnIndexOfNoticesJson),_stmt.getLong(_columnIndexOfCanManageNotices).toInt() != 0,_stmt.getText(_columnIndexOfOfflineTicketTrustJson),_stmt.getText(_columnIndexOfSegmentOfflineJson),_stmt.getLong(_columnIndexOfSegmentRevision),if (_stmt.isNull(_columnIndexOfServerGeneratedAt)) null else _stmt.getText(_columnIndexOfServerGeneratedAt),if (_stmt.isNull(_columnIndexOfQueueAcknowledgedAt)) null else _stmt.getLong(_columnIndexOfQueueAcknowledgedAt),if (_stmt.isNull(_columnIndexOfBundleReceivedAt)) null else _stmt.getLong(_columnIndexOfBundleReceivedAt))
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to ridesImpl because both run the same SQL and map rows the same way.
     */
    private fun ridesNowImpl(_sql: String, connection: SQLiteConnection): List<RideEntity> =
        ridesImpl(_sql, connection)

    private fun putTicketsImpl(
      __dao: M131Dao_Impl,
      tickets: List<TicketEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfTicketEntity.insert(connection, tickets)
    }

    /**
     * Binds the id at index 1 and maps at most one row, like rideByIdImpl.
     */
    private fun ticketByIdImpl(
      _sql: String,
      id: String,
      connection: SQLiteConnection,
    ): TicketEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfBackupCode: Int = getColumnIndexOrThrow(_stmt, "backupCode")
        val _columnIndexOfQrPayload: Int = getColumnIndexOrThrow(_stmt, "qrPayload")
        val _columnIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUsedAt: Int = getColumnIndexOrThrow(_stmt, "usedAt")
        val _columnIndexOfIsTest: Int = getColumnIndexOrThrow(_stmt, "isTest")
        val _columnIndexOfReservationSurname: Int = getColumnIndexOrThrow(_stmt, "reservationSurname")
        val _columnIndexOfReservationSummary: Int = getColumnIndexOrThrow(_stmt, "reservationSummary")
        val _columnIndexOfReservationTotalTickets: Int = getColumnIndexOrThrow(_stmt,
            "reservationTotalTickets")
        val _result: TicketEntity?
        if (_stmt.step()) {
          _result =
              TicketEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfRideId),_stmt.getText(_columnIndexOfBackupCode),_stmt.getText(_columnIndexOfQrPayload),_stmt.getText(_columnIndexOfTicketType),_stmt.getText(_columnIndexOfStatus),if (_stmt.isNull(_columnIndexOfUsedAt)) null else _stmt.getText(_columnIndexOfUsedAt),_stmt.getLong(_columnIndexOfIsTest).toInt() != 0,if (_stmt.isNull(_columnIndexOfReservationSurname)) null else _stmt.getText(_columnIndexOfReservationSurname),if (_stmt.isNull(_columnIndexOfReservationSummary)) null else _stmt.getText(_columnIndexOfReservationSummary),if (_stmt.isNull(_columnIndexOfReservationTotalTickets)) null else _stmt.getLong(_columnIndexOfReservationTotalTickets).toInt())
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The SQL has three placeholders: the code first, then the same ride id twice, once for the
     * ticket's own rideId and once inside the entitlement subquery. Example: code 'X' and ride 5
     * bind 'X', 5, 5.
     */
    private fun findTicketByBackupCodeImpl(
      _sql: String,
      code: String,
      rideId: Long,
      connection: SQLiteConnection,
    ): TicketEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, code)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rideId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, rideId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfBackupCode: Int = getColumnIndexOrThrow(_stmt, "backupCode")
        val _columnIndexOfQrPayload: Int = getColumnIndexOrThrow(_stmt, "qrPayload")
        val _columnIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUsedAt: Int = getColumnIndexOrThrow(_stmt, "usedAt")
        val _columnIndexOfIsTest: Int = getColumnIndexOrThrow(_stmt, "isTest")
        val _columnIndexOfReservationSurname: Int = getColumnIndexOrThrow(_stmt, "reservationSurname")
        val _columnIndexOfReservationSummary: Int = getColumnIndexOrThrow(_stmt, "reservationSummary")
        val _columnIndexOfReservationTotalTickets: Int = getColumnIndexOrThrow(_stmt,
            "reservationTotalTickets")
        val _result: TicketEntity?
        if (_stmt.step()) {
          _result =
              TicketEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfRideId),_stmt.getText(_columnIndexOfBackupCode),_stmt.getText(_columnIndexOfQrPayload),_stmt.getText(_columnIndexOfTicketType),_stmt.getText(_columnIndexOfStatus),if (_stmt.isNull(_columnIndexOfUsedAt)) null else _stmt.getText(_columnIndexOfUsedAt),_stmt.getLong(_columnIndexOfIsTest).toInt() != 0,if (_stmt.isNull(_columnIndexOfReservationSurname)) null else _stmt.getText(_columnIndexOfReservationSurname),if (_stmt.isNull(_columnIndexOfReservationSummary)) null else _stmt.getText(_columnIndexOfReservationSummary),if (_stmt.isNull(_columnIndexOfReservationTotalTickets)) null else _stmt.getLong(_columnIndexOfReservationTotalTickets).toInt())
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same three bindings as findTicketByBackupCodeImpl, with the QR payload in first place.
     */
    private fun findTicketByQrImpl(
      _sql: String,
      qr: String,
      rideId: Long,
      connection: SQLiteConnection,
    ): TicketEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, qr)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rideId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, rideId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfBackupCode: Int = getColumnIndexOrThrow(_stmt, "backupCode")
        val _columnIndexOfQrPayload: Int = getColumnIndexOrThrow(_stmt, "qrPayload")
        val _columnIndexOfTicketType: Int = getColumnIndexOrThrow(_stmt, "ticketType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUsedAt: Int = getColumnIndexOrThrow(_stmt, "usedAt")
        val _columnIndexOfIsTest: Int = getColumnIndexOrThrow(_stmt, "isTest")
        val _columnIndexOfReservationSurname: Int = getColumnIndexOrThrow(_stmt, "reservationSurname")
        val _columnIndexOfReservationSummary: Int = getColumnIndexOrThrow(_stmt, "reservationSummary")
        val _columnIndexOfReservationTotalTickets: Int = getColumnIndexOrThrow(_stmt,
            "reservationTotalTickets")
        val _result: TicketEntity?
        if (_stmt.step()) {
          _result =
              TicketEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfRideId),_stmt.getText(_columnIndexOfBackupCode),_stmt.getText(_columnIndexOfQrPayload),_stmt.getText(_columnIndexOfTicketType),_stmt.getText(_columnIndexOfStatus),if (_stmt.isNull(_columnIndexOfUsedAt)) null else _stmt.getText(_columnIndexOfUsedAt),_stmt.getLong(_columnIndexOfIsTest).toInt() != 0,if (_stmt.isNull(_columnIndexOfReservationSurname)) null else _stmt.getText(_columnIndexOfReservationSurname),if (_stmt.isNull(_columnIndexOfReservationSummary)) null else _stmt.getText(_columnIndexOfReservationSummary),if (_stmt.isNull(_columnIndexOfReservationTotalTickets)) null else _stmt.getLong(_columnIndexOfReservationTotalTickets).toInt())
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The ride id is bound at both placeholders: the ticket's own rideId and the entitlement
     * subquery.
     */
    private fun ticketCountForRideImpl(
      _sql: String,
      rideId: Long,
      connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rideId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from result column 0 and narrowed with toInt, which keeps only the
          // low 32 bits of the Long.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * An unknown id changes no row and raises no error; the caller cannot tell the two apart from
     * this helper.
     */
    private fun markUsedImpl(
      usedAt: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE tickets SET status='used', usedAt=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, usedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * usedAt is nullable here, unlike in markUsedImpl, so it is bound as NULL when absent.
     */
    private fun updateTicketImpl(
      status: String,
      usedAt: String?,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE tickets SET status=?, usedAt=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        if (usedAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, usedAt)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun clearTicketsImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Example: deleting ride 5 removes its tickets except one that also has an entitlement for
     * ride 7; that ticket is kept because another ride still depends on it.
     */
    private fun deleteTicketsForRideImpl(rideId: Long, connection: SQLiteConnection) {
      val _sql: String =
          "DELETE FROM tickets WHERE rideId=? AND NOT EXISTS (SELECT 1 FROM ticket_entitlements WHERE ticketId=tickets.id AND rideId<>?)"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rideId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * The acknowledgement time is bound first and the ride id second, matching the placeholder
     * order of the UPDATE.
     */
    private fun queueAcknowledgedImpl(
      acknowledgedAt: Long,
      rideId: Long,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE rides SET queueAcknowledgedAt=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, acknowledgedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rideId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each tombstone in list order through one prepared statement.
     */
    private fun putSegmentTombstonesImpl(
      __dao: M131Dao_Impl,
      values: List<SegmentTicketTombstoneEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfSegmentTicketTombstoneEntity.insert(connection, values)
    }

    /**
     * Maps at most one row; the two non-null text columns are read without isNull checks.
     */
    private fun segmentTombstoneImpl(
      _sql: String,
      ticketId: String,
      connection: SQLiteConnection,
    ): SegmentTicketTombstoneEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ticketId)
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _result: SegmentTicketTombstoneEntity?
        if (_stmt.step()) {
          _result =
              SegmentTicketTombstoneEntity(_stmt.getText(_columnIndexOfTicketId),_stmt.getText(_columnIndexOfPayloadJson))
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each target in list order through one prepared statement.
     */
    private fun putValidationTargetsImpl(
      __dao: M131Dao_Impl,
      values: List<FareValidationTargetEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfFareValidationTargetEntity.insert(connection, values)
    }

    /**
     * Rows come sorted by kind, then label. Example: kinds 'a' and 'b' with labels 'Z' and 'A'
     * give a/Z before b/A, because kind is compared first.
     */
    private fun validationTargetsForRideImpl(
      _sql: String,
      rideId: Long,
      connection: SQLiteConnection,
    ): List<FareValidationTargetEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfOccurrenceRouteId: Int = getColumnIndexOrThrow(_stmt, "occurrenceRouteId")
        val _columnIndexOfFromPosition: Int = getColumnIndexOrThrow(_stmt, "fromPosition")
        val _columnIndexOfToPosition: Int = getColumnIndexOrThrow(_stmt, "toPosition")
        val _columnIndexOfServiceOfferId: Int = getColumnIndexOrThrow(_stmt, "serviceOfferId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSnapshotJson: Int = getColumnIndexOrThrow(_stmt, "snapshotJson")
        val _result: MutableList<FareValidationTargetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FareValidationTargetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpOccurrenceRouteId: Long?
          if (_stmt.isNull(_columnIndexOfOccurrenceRouteId)) {
            _tmpOccurrenceRouteId = null
          } else {
            _tmpOccurrenceRouteId = _stmt.getLong(_columnIndexOfOccurrenceRouteId)
          }
          val _tmpFromPosition: Int?
          if (_stmt.isNull(_columnIndexOfFromPosition)) {
            _tmpFromPosition = null
          } else {
            _tmpFromPosition = _stmt.getLong(_columnIndexOfFromPosition).toInt()
          }
          val _tmpToPosition: Int?
          if (_stmt.isNull(_columnIndexOfToPosition)) {
            _tmpToPosition = null
          } else {
            _tmpToPosition = _stmt.getLong(_columnIndexOfToPosition).toInt()
          }
          val _tmpServiceOfferId: String?
          if (_stmt.isNull(_columnIndexOfServiceOfferId)) {
            _tmpServiceOfferId = null
          } else {
            _tmpServiceOfferId = _stmt.getText(_columnIndexOfServiceOfferId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpSnapshotJson: String
          _tmpSnapshotJson = _stmt.getText(_columnIndexOfSnapshotJson)
          _item =
              FareValidationTargetEntity(_tmpId,_tmpRideId,_tmpKind,_tmpOccurrenceRouteId,_tmpFromPosition,_tmpToPosition,_tmpServiceOfferId,_tmpLabel,_tmpSnapshotJson)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The ride id is bound first and the target id second, the order the WHERE clause names them
     * in.
     */
    private fun validationTargetImpl(
      _sql: String,
      rideId: Long,
      id: String,
      connection: SQLiteConnection,
    ): FareValidationTargetEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfOccurrenceRouteId: Int = getColumnIndexOrThrow(_stmt, "occurrenceRouteId")
        val _columnIndexOfFromPosition: Int = getColumnIndexOrThrow(_stmt, "fromPosition")
        val _columnIndexOfToPosition: Int = getColumnIndexOrThrow(_stmt, "toPosition")
        val _columnIndexOfServiceOfferId: Int = getColumnIndexOrThrow(_stmt, "serviceOfferId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfSnapshotJson: Int = getColumnIndexOrThrow(_stmt, "snapshotJson")
        val _result: FareValidationTargetEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpOccurrenceRouteId: Long?
          if (_stmt.isNull(_columnIndexOfOccurrenceRouteId)) {
            _tmpOccurrenceRouteId = null
          } else {
            _tmpOccurrenceRouteId = _stmt.getLong(_columnIndexOfOccurrenceRouteId)
          }
          val _tmpFromPosition: Int?
          if (_stmt.isNull(_columnIndexOfFromPosition)) {
            _tmpFromPosition = null
          } else {
            _tmpFromPosition = _stmt.getLong(_columnIndexOfFromPosition).toInt()
          }
          val _tmpToPosition: Int?
          if (_stmt.isNull(_columnIndexOfToPosition)) {
            _tmpToPosition = null
          } else {
            _tmpToPosition = _stmt.getLong(_columnIndexOfToPosition).toInt()
          }
          val _tmpServiceOfferId: String?
          if (_stmt.isNull(_columnIndexOfServiceOfferId)) {
            _tmpServiceOfferId = null
          } else {
            _tmpServiceOfferId = _stmt.getText(_columnIndexOfServiceOfferId)
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpSnapshotJson: String
          _tmpSnapshotJson = _stmt.getText(_columnIndexOfSnapshotJson)
          _result =
              FareValidationTargetEntity(_tmpId,_tmpRideId,_tmpKind,_tmpOccurrenceRouteId,_tmpFromPosition,_tmpToPosition,_tmpServiceOfferId,_tmpLabel,_tmpSnapshotJson)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the ride id once and runs the DELETE in one step.
     */
    private fun deleteValidationTargetsForRideImpl(
      _sql: String,
      rideId: Long,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each entitlement in list order through one prepared statement.
     */
    private fun putTicketEntitlementsImpl(
      __dao: M131Dao_Impl,
      values: List<TicketEntitlementEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfTicketEntitlementEntity.insert(connection, values)
    }

    /**
     * Maps every entitlement row of one ticket; lastCheckedAt is the only nullable column read.
     */
    private fun entitlementsForTicketImpl(
      _sql: String,
      ticketId: String,
      connection: SQLiteConnection,
    ): List<TicketEntitlementEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ticketId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfAllowedUses: Int = getColumnIndexOrThrow(_stmt, "allowedUses")
        val _columnIndexOfConsumedUses: Int = getColumnIndexOrThrow(_stmt, "consumedUses")
        val _columnIndexOfLastCheckedAt: Int = getColumnIndexOrThrow(_stmt, "lastCheckedAt")
        val _columnIndexOfSnapshotJson: Int = getColumnIndexOrThrow(_stmt, "snapshotJson")
        val _result: MutableList<TicketEntitlementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TicketEntitlementEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          val _tmpValidationTargetId: String
          _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          val _tmpAllowedUses: Int
          _tmpAllowedUses = _stmt.getLong(_columnIndexOfAllowedUses).toInt()
          val _tmpConsumedUses: Int
          _tmpConsumedUses = _stmt.getLong(_columnIndexOfConsumedUses).toInt()
          val _tmpLastCheckedAt: String?
          if (_stmt.isNull(_columnIndexOfLastCheckedAt)) {
            _tmpLastCheckedAt = null
          } else {
            _tmpLastCheckedAt = _stmt.getText(_columnIndexOfLastCheckedAt)
          }
          val _tmpSnapshotJson: String
          _tmpSnapshotJson = _stmt.getText(_columnIndexOfSnapshotJson)
          _item =
              TicketEntitlementEntity(_tmpId,_tmpRideId,_tmpTicketId,_tmpValidationTargetId,_tmpAllowedUses,_tmpConsumedUses,_tmpLastCheckedAt,_tmpSnapshotJson)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the ticket id then the target id and maps at most one row.
     */
    private fun entitlementForTargetImpl(
      _sql: String,
      ticketId: String,
      validationTargetId: String,
      connection: SQLiteConnection,
    ): TicketEntitlementEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ticketId)
        _argIndex = 2
        _stmt.bindText(_argIndex, validationTargetId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfAllowedUses: Int = getColumnIndexOrThrow(_stmt, "allowedUses")
        val _columnIndexOfConsumedUses: Int = getColumnIndexOrThrow(_stmt, "consumedUses")
        val _columnIndexOfLastCheckedAt: Int = getColumnIndexOrThrow(_stmt, "lastCheckedAt")
        val _columnIndexOfSnapshotJson: Int = getColumnIndexOrThrow(_stmt, "snapshotJson")
        val _result: TicketEntitlementEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          val _tmpValidationTargetId: String
          _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          val _tmpAllowedUses: Int
          _tmpAllowedUses = _stmt.getLong(_columnIndexOfAllowedUses).toInt()
          val _tmpConsumedUses: Int
          _tmpConsumedUses = _stmt.getLong(_columnIndexOfConsumedUses).toInt()
          val _tmpLastCheckedAt: String?
          if (_stmt.isNull(_columnIndexOfLastCheckedAt)) {
            _tmpLastCheckedAt = null
          } else {
            _tmpLastCheckedAt = _stmt.getText(_columnIndexOfLastCheckedAt)
          }
          val _tmpSnapshotJson: String
          _tmpSnapshotJson = _stmt.getText(_columnIndexOfSnapshotJson)
          _result =
              TicketEntitlementEntity(_tmpId,_tmpRideId,_tmpTicketId,_tmpValidationTargetId,_tmpAllowedUses,_tmpConsumedUses,_tmpLastCheckedAt,_tmpSnapshotJson)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the ride id once and runs the DELETE in one step.
     */
    private fun deleteEntitlementsForRideImpl(
      _sql: String,
      rideId: Long,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rideId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps the single row the SQL keeps, if any; null means no consume scan counts for that ticket
     * and target.
     */
    private fun localConsumptionImpl(
      _sql: String,
      ticketId: String,
      validationTargetId: String?,
      connection: SQLiteConnection,
    ): PendingScan? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ticketId)
        // The target id is bound twice: once for the IS NULL test, once for the equality test.
        _argIndex = 2
        if (validationTargetId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, validationTargetId)
        }
        _argIndex = 3
        if (validationTargetId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, validationTargetId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfServerResult: Int = getColumnIndexOrThrow(_stmt, "serverResult")
        val _columnIndexOfConflictAcknowledged: Int = getColumnIndexOrThrow(_stmt, "conflictAcknowledged")
        val _columnIndexOfSegmentScanJson: Int = getColumnIndexOrThrow(_stmt, "segmentScanJson")
        val _columnIndexOfServerEvidenceJson: Int = getColumnIndexOrThrow(_stmt, "serverEvidenceJson")
        val _columnIndexOfServerConflict: Int = getColumnIndexOrThrow(_stmt, "serverConflict")
        val _result: PendingScan?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpScannedAt: String
          _tmpScannedAt = _stmt.getText(_columnIndexOfScannedAt)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpValidationTargetId: String?
          if (_stmt.isNull(_columnIndexOfValidationTargetId)) {
            _tmpValidationTargetId = null
          } else {
            _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          }
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpServerResult: String?
          if (_stmt.isNull(_columnIndexOfServerResult)) {
            _tmpServerResult = null
          } else {
            _tmpServerResult = _stmt.getText(_columnIndexOfServerResult)
          }
          val _tmpConflictAcknowledged: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfConflictAcknowledged).toInt()
          _tmpConflictAcknowledged = _tmp_1 != 0
          val _tmpSegmentScanJson: String
          _tmpSegmentScanJson = _stmt.getText(_columnIndexOfSegmentScanJson)
          val _tmpServerEvidenceJson: String
          _tmpServerEvidenceJson = _stmt.getText(_columnIndexOfServerEvidenceJson)
          val _tmpServerConflict: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfServerConflict).toInt()
          _tmpServerConflict = _tmp_2 != 0
          _result =
              PendingScan(_tmpId,_tmpDeviceId,_tmpRideId,_tmpTicketId,_tmpCode,_tmpScannedAt,_tmpMode,_tmpValidationTargetId,_tmpSynced,_tmpServerResult,_tmpConflictAcknowledged,_tmpSegmentScanJson,_tmpServerEvidenceJson,_tmpServerConflict)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts one scan through the enqueue adapter.
     */
    private fun enqueueImpl(
      __dao: M131Dao_Impl,
      scan: PendingScan,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfPendingScan.insert(connection, scan)
    }

    /**
     * Maps every unsynced scan; the mapping is the same as in conflictsImpl and
     * pendingScanByIdImpl, so a new PendingScan column must be added to all three.
     */
    private fun pendingImpl(_sql: String, connection: SQLiteConnection): List<PendingScan> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfServerResult: Int = getColumnIndexOrThrow(_stmt, "serverResult")
        val _columnIndexOfConflictAcknowledged: Int = getColumnIndexOrThrow(_stmt, "conflictAcknowledged")
        val _columnIndexOfSegmentScanJson: Int = getColumnIndexOrThrow(_stmt, "segmentScanJson")
        val _columnIndexOfServerEvidenceJson: Int = getColumnIndexOrThrow(_stmt, "serverEvidenceJson")
        val _columnIndexOfServerConflict: Int = getColumnIndexOrThrow(_stmt, "serverConflict")
        val _result: MutableList<PendingScan> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingScan
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpScannedAt: String
          _tmpScannedAt = _stmt.getText(_columnIndexOfScannedAt)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpValidationTargetId: String?
          if (_stmt.isNull(_columnIndexOfValidationTargetId)) {
            _tmpValidationTargetId = null
          } else {
            _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          }
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpServerResult: String?
          if (_stmt.isNull(_columnIndexOfServerResult)) {
            _tmpServerResult = null
          } else {
            _tmpServerResult = _stmt.getText(_columnIndexOfServerResult)
          }
          val _tmpConflictAcknowledged: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfConflictAcknowledged).toInt()
          _tmpConflictAcknowledged = _tmp_1 != 0
          val _tmpSegmentScanJson: String
          _tmpSegmentScanJson = _stmt.getText(_columnIndexOfSegmentScanJson)
          val _tmpServerEvidenceJson: String
          _tmpServerEvidenceJson = _stmt.getText(_columnIndexOfServerEvidenceJson)
          val _tmpServerConflict: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfServerConflict).toInt()
          _tmpServerConflict = _tmp_2 != 0
          _item =
              PendingScan(_tmpId,_tmpDeviceId,_tmpRideId,_tmpTicketId,_tmpCode,_tmpScannedAt,_tmpMode,_tmpValidationTargetId,_tmpSynced,_tmpServerResult,_tmpConflictAcknowledged,_tmpSegmentScanJson,_tmpServerEvidenceJson,_tmpServerConflict)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every unacknowledged conflicting scan in scannedAt descending order.
     */
    private fun conflictsImpl(_sql: String, connection: SQLiteConnection): List<PendingScan> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfServerResult: Int = getColumnIndexOrThrow(_stmt, "serverResult")
        val _columnIndexOfConflictAcknowledged: Int = getColumnIndexOrThrow(_stmt, "conflictAcknowledged")
        val _columnIndexOfSegmentScanJson: Int = getColumnIndexOrThrow(_stmt, "segmentScanJson")
        val _columnIndexOfServerEvidenceJson: Int = getColumnIndexOrThrow(_stmt, "serverEvidenceJson")
        val _columnIndexOfServerConflict: Int = getColumnIndexOrThrow(_stmt, "serverConflict")
        val _result: MutableList<PendingScan> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingScan
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpScannedAt: String
          _tmpScannedAt = _stmt.getText(_columnIndexOfScannedAt)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpValidationTargetId: String?
          if (_stmt.isNull(_columnIndexOfValidationTargetId)) {
            _tmpValidationTargetId = null
          } else {
            _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          }
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpServerResult: String?
          if (_stmt.isNull(_columnIndexOfServerResult)) {
            _tmpServerResult = null
          } else {
            _tmpServerResult = _stmt.getText(_columnIndexOfServerResult)
          }
          val _tmpConflictAcknowledged: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfConflictAcknowledged).toInt()
          _tmpConflictAcknowledged = _tmp_1 != 0
          val _tmpSegmentScanJson: String
          _tmpSegmentScanJson = _stmt.getText(_columnIndexOfSegmentScanJson)
          val _tmpServerEvidenceJson: String
          _tmpServerEvidenceJson = _stmt.getText(_columnIndexOfServerEvidenceJson)
          val _tmpServerConflict: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfServerConflict).toInt()
          _tmpServerConflict = _tmp_2 != 0
          _item =
              PendingScan(_tmpId,_tmpDeviceId,_tmpRideId,_tmpTicketId,_tmpCode,_tmpScannedAt,_tmpMode,_tmpValidationTargetId,_tmpSynced,_tmpServerResult,_tmpConflictAcknowledged,_tmpSegmentScanJson,_tmpServerEvidenceJson,_tmpServerConflict)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Only conflictAcknowledged changes; synced and serverResult stay as they were.
     */
    private fun acknowledgeConflictImpl(id: String, connection: SQLiteConnection) {
      val _sql: String = "UPDATE pending_scans SET conflictAcknowledged=1 WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Also re-marks rows already acknowledged, which leaves them unchanged; rows with any other
     * result are not touched.
     */
    private fun acknowledgeAllConflictsImpl(connection: SQLiteConnection) {
      val _sql: String = "UPDATE pending_scans SET conflictAcknowledged=1 WHERE serverResult='conflict' OR serverConflict=1"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the id and maps at most one row.
     */
    private fun pendingScanByIdImpl(
      _sql: String,
      id: String,
      connection: SQLiteConnection,
    ): PendingScan? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfValidationTargetId: Int = getColumnIndexOrThrow(_stmt, "validationTargetId")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfServerResult: Int = getColumnIndexOrThrow(_stmt, "serverResult")
        val _columnIndexOfConflictAcknowledged: Int = getColumnIndexOrThrow(_stmt, "conflictAcknowledged")
        val _columnIndexOfSegmentScanJson: Int = getColumnIndexOrThrow(_stmt, "segmentScanJson")
        val _columnIndexOfServerEvidenceJson: Int = getColumnIndexOrThrow(_stmt, "serverEvidenceJson")
        val _columnIndexOfServerConflict: Int = getColumnIndexOrThrow(_stmt, "serverConflict")
        val _result: PendingScan?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpScannedAt: String
          _tmpScannedAt = _stmt.getText(_columnIndexOfScannedAt)
          val _tmpMode: String
          _tmpMode = _stmt.getText(_columnIndexOfMode)
          val _tmpValidationTargetId: String?
          if (_stmt.isNull(_columnIndexOfValidationTargetId)) {
            _tmpValidationTargetId = null
          } else {
            _tmpValidationTargetId = _stmt.getText(_columnIndexOfValidationTargetId)
          }
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpServerResult: String?
          if (_stmt.isNull(_columnIndexOfServerResult)) {
            _tmpServerResult = null
          } else {
            _tmpServerResult = _stmt.getText(_columnIndexOfServerResult)
          }
          val _tmpConflictAcknowledged: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfConflictAcknowledged).toInt()
          _tmpConflictAcknowledged = _tmp_1 != 0
          val _tmpSegmentScanJson: String
          _tmpSegmentScanJson = _stmt.getText(_columnIndexOfSegmentScanJson)
          val _tmpServerEvidenceJson: String
          _tmpServerEvidenceJson = _stmt.getText(_columnIndexOfServerEvidenceJson)
          val _tmpServerConflict: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfServerConflict).toInt()
          _tmpServerConflict = _tmp_2 != 0
          _result =
              PendingScan(_tmpId,_tmpDeviceId,_tmpRideId,_tmpTicketId,_tmpCode,_tmpScannedAt,_tmpMode,_tmpValidationTargetId,_tmpSynced,_tmpServerResult,_tmpConflictAcknowledged,_tmpSegmentScanJson,_tmpServerEvidenceJson,_tmpServerConflict)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sets synced, removing the scan from pending(); the stored serverResult then decides whether
     * localConsumption still counts it.
     */
    private fun syncedImpl(
      serverResult: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE pending_scans SET synced=1, serverResult=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverResult)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Internal rather than private, so code in the same module can call it with its own
     * connection. The conflict flag is bound as 1 or 0 at the third placeholder.
     */
    internal fun segmentSyncedImpl(
      serverResult: String,
      serverEvidenceJson: String,
      serverConflict: Boolean,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE pending_scans SET synced=1, serverResult=?, serverEvidenceJson=?, serverConflict=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverResult)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverEvidenceJson)
        _argIndex = 3
        val _tmp: Int = if (serverConflict) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * An unknown id deletes nothing.
     */
    private fun deletePendingScanImpl(id: String, connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM pending_scans WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun clearScansImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts one session through its adapter.
     */
    private fun putTrainLocationSessionImpl(
      __dao: M131Dao_Impl,
      value: TrainLocationSessionEntity,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfTrainLocationSessionEntity.insert(connection, value)
    }

    /**
     * Maps at most one row; LIMIT 1 in the SQL keeps only the most recently started open session.
     */
    private fun activeTrainLocationSessionImpl(
      _sql: String,
      connection: SQLiteConnection,
    ): TrainLocationSessionEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfRideTitle: Int = getColumnIndexOrThrow(_stmt, "rideTitle")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
        val _columnIndexOfStartSynced: Int = getColumnIndexOrThrow(_stmt, "startSynced")
        val _columnIndexOfStopSynced: Int = getColumnIndexOrThrow(_stmt, "stopSynced")
        val _result: TrainLocationSessionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpRideTitle: String
          _tmpRideTitle = _stmt.getText(_columnIndexOfRideTitle)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpEndReason: String
          _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
          val _tmpStartSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStartSynced).toInt()
          _tmpStartSynced = _tmp != 0
          val _tmpStopSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStopSynced).toInt()
          _tmpStopSynced = _tmp_1 != 0
          _result =
              TrainLocationSessionEntity(_tmpId,_tmpRideId,_tmpRideTitle,_tmpStartedAt,_tmpEndedAt,_tmpEndReason,_tmpStartSynced,_tmpStopSynced)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same query and mapping as activeTrainLocationSessionImpl, used by the one-shot read.
     */
    private fun activeTrainLocationSessionNowImpl(
      _sql: String,
      connection: SQLiteConnection,
    ): TrainLocationSessionEntity? {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfRideTitle: Int = getColumnIndexOrThrow(_stmt, "rideTitle")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
        val _columnIndexOfStartSynced: Int = getColumnIndexOrThrow(_stmt, "startSynced")
        val _columnIndexOfStopSynced: Int = getColumnIndexOrThrow(_stmt, "stopSynced")
        val _result: TrainLocationSessionEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpRideTitle: String
          _tmpRideTitle = _stmt.getText(_columnIndexOfRideTitle)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpEndReason: String
          _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
          val _tmpStartSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStartSynced).toInt()
          _tmpStartSynced = _tmp != 0
          val _tmpStopSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStopSynced).toInt()
          _tmpStopSynced = _tmp_1 != 0
          _result =
              TrainLocationSessionEntity(_tmpId,_tmpRideId,_tmpRideTitle,_tmpStartedAt,_tmpEndedAt,_tmpEndReason,_tmpStartSynced,_tmpStopSynced)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every session in startedAt order.
     */
    private fun trainLocationSessionsForSyncImpl(_sql: String, connection: SQLiteConnection):
        List<TrainLocationSessionEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfRideTitle: Int = getColumnIndexOrThrow(_stmt, "rideTitle")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
        val _columnIndexOfStartSynced: Int = getColumnIndexOrThrow(_stmt, "startSynced")
        val _columnIndexOfStopSynced: Int = getColumnIndexOrThrow(_stmt, "stopSynced")
        val _result: MutableList<TrainLocationSessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrainLocationSessionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpRideTitle: String
          _tmpRideTitle = _stmt.getText(_columnIndexOfRideTitle)
          val _tmpStartedAt: String
          _tmpStartedAt = _stmt.getText(_columnIndexOfStartedAt)
          val _tmpEndedAt: String?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getText(_columnIndexOfEndedAt)
          }
          val _tmpEndReason: String
          _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
          val _tmpStartSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStartSynced).toInt()
          _tmpStartSynced = _tmp != 0
          val _tmpStopSynced: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStopSynced).toInt()
          _tmpStopSynced = _tmp_1 != 0
          _item =
              TrainLocationSessionEntity(_tmpId,_tmpRideId,_tmpRideTitle,_tmpStartedAt,_tmpEndedAt,_tmpEndReason,_tmpStartSynced,_tmpStopSynced)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sets only startSynced; endedAt and stopSynced stay as they were.
     */
    private fun markTrainLocationSessionStartedImpl(id: String, connection: SQLiteConnection) {
      val _sql: String = "UPDATE train_location_sessions SET startSynced=1 WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sets only stopSynced; it does not require the session to have ended.
     */
    private fun markTrainLocationSessionStoppedImpl(id: String, connection: SQLiteConnection) {
      val _sql: String = "UPDATE train_location_sessions SET stopSynced=1 WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Deletes the session row without touching its samples.
     */
    private fun deleteTrainLocationSessionImpl(id: String, connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM train_location_sessions WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun clearTrainLocationSessionsImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts one sample through its adapter.
     */
    private fun enqueueTrainPositionSampleImpl(
      __dao: M131Dao_Impl,
      value: PendingTrainPositionSample,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfPendingTrainPositionSample.insert(connection, value)
    }

    /**
     * The session id is bound first and the limit second, the order of the two placeholders in the
     * SQL.
     */
    private fun pendingTrainPositionSamplesImpl(
      _sql: String,
      sessionId: String,
      limit: Int,
      connection: SQLiteConnection,
    ): List<PendingTrainPositionSample> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfAccuracyM: Int = getColumnIndexOrThrow(_stmt, "accuracyM")
        val _columnIndexOfSpeedMps: Int = getColumnIndexOrThrow(_stmt, "speedMps")
        val _columnIndexOfBearingDegrees: Int = getColumnIndexOrThrow(_stmt, "bearingDegrees")
        val _columnIndexOfRouteLegId: Int = getColumnIndexOrThrow(_stmt, "routeLegId")
        val _result: MutableList<PendingTrainPositionSample> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingTrainPositionSample
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpRideId: Long
          _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          val _tmpRecordedAt: String
          _tmpRecordedAt = _stmt.getText(_columnIndexOfRecordedAt)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpAccuracyM: Float
          // Accuracy is read as Double and narrowed to Float, the reverse of the widening done by
          // the sample adapter.
          _tmpAccuracyM = _stmt.getDouble(_columnIndexOfAccuracyM).toFloat()
          val _tmpSpeedMps: Float?
          if (_stmt.isNull(_columnIndexOfSpeedMps)) {
            _tmpSpeedMps = null
          } else {
            _tmpSpeedMps = _stmt.getDouble(_columnIndexOfSpeedMps).toFloat()
          }
          val _tmpBearingDegrees: Float?
          if (_stmt.isNull(_columnIndexOfBearingDegrees)) {
            _tmpBearingDegrees = null
          } else {
            _tmpBearingDegrees = _stmt.getDouble(_columnIndexOfBearingDegrees).toFloat()
          }
          val _tmpRouteLegId: Long?
          if (_stmt.isNull(_columnIndexOfRouteLegId)) {
            _tmpRouteLegId = null
          } else {
            _tmpRouteLegId = _stmt.getLong(_columnIndexOfRouteLegId)
          }
          _item =
              PendingTrainPositionSample(_tmpId,_tmpSessionId,_tmpRideId,_tmpRecordedAt,_tmpLatitude,_tmpLongitude,_tmpAccuracyM,_tmpSpeedMps,_tmpBearingDegrees,_tmpRouteLegId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The session id fills the only placeholder; the count is read from column 0.
     */
    private fun pendingTrainPositionSampleCountImpl(
      _sql: String,
      sessionId: String,
      connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * No parameters to bind; the single row holds the sum of the two subquery counts.
     */
    private fun pendingTrainLocationWorkCountImpl(_sql: String, connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Placeholders were counted from the same list, so binding the ids in order from index 1 fills
     * each one exactly.
     */
    private fun deleteTrainPositionSamplesImpl(
      _sql: String,
      ids: List<String>,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the session id and runs the DELETE in one step.
     */
    private fun deleteTrainPositionSamplesForSessionImpl(
      _sql: String,
      sessionId: String,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * endedAt, endReason and id are bound in that order to match SET endedAt=?, endReason=? and
     * WHERE id=?.
     */
    private fun endTrainLocationSessionImpl(
      _sql: String,
      endedAt: String,
      endReason: String,
      id: String,
      connection: SQLiteConnection,
    ): Int {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, endedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, endReason)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // Reads how many rows the UPDATE just changed, before the statement is closed; the WHERE
        // clause holds it to 0 or 1 per id.
        return getTotalChangedRows(connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * No parameters; the NOT EXISTS subquery is evaluated per session row.
     */
    private fun cleanSynchronizedTrainLocationSessionsImpl(_sql: String,
        connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each interest in list order through one prepared statement.
     */
    private fun putInterestsImpl(
      __dao: M131Dao_Impl,
      values: List<InterestEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfInterestEntity.insert(connection, values)
    }

    /**
     * Same adapter as putInterestsImpl, for a single interest.
     */
    private fun putInterestImpl(
      __dao: M131Dao_Impl,
      value: InterestEntity,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfInterestEntity.insert(connection, value)
    }

    /**
     * Maps every interest row; rideId and rideStartsAt are the only nullable columns read.
     */
    private fun interestsImpl(_sql: String, connection: SQLiteConnection): List<InterestEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfEventTitle: Int = getColumnIndexOrThrow(_stmt, "eventTitle")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfRideStartsAt: Int = getColumnIndexOrThrow(_stmt, "rideStartsAt")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusLabel: Int = getColumnIndexOrThrow(_stmt, "statusLabel")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<InterestEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InterestEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEventId: String
          _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          val _tmpEventTitle: String
          _tmpEventTitle = _stmt.getText(_columnIndexOfEventTitle)
          val _tmpRideId: Long?
          if (_stmt.isNull(_columnIndexOfRideId)) {
            _tmpRideId = null
          } else {
            _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          }
          val _tmpRideStartsAt: String?
          if (_stmt.isNull(_columnIndexOfRideStartsAt)) {
            _tmpRideStartsAt = null
          } else {
            _tmpRideStartsAt = _stmt.getText(_columnIndexOfRideStartsAt)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusLabel: String
          _tmpStatusLabel = _stmt.getText(_columnIndexOfStatusLabel)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item =
              InterestEntity(_tmpId,_tmpEventId,_tmpEventTitle,_tmpRideId,_tmpRideStartsAt,_tmpName,_tmpEmail,_tmpPhone,_tmpMessage,_tmpStatus,_tmpStatusLabel,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs the DELETE in one step.
     */
    private fun clearInterestsImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the second pending_scans adapter, whose SQL and binding match the enqueue adapter.
     */
    private fun putConflictImpl(
      __dao: M131Dao_Impl,
      scan: PendingScan,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfPendingScan_1.insert(connection, scan)
    }

    /**
     * Runs the DELETE on pending_checkins in one step.
     */
    private fun clearLegacyScansImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs the DELETE in one step.
     */
    private fun clearTrainPositionSamplesImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps each legacy row; it carries an eventId where pending_scans rows carry a rideId, and has
     * no mode or target column.
     */
    private fun legacyPendingImpl(_sql: String, connection: SQLiteConnection):
        List<LegacyPendingCheckIn> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfScannedAt: Int = getColumnIndexOrThrow(_stmt, "scannedAt")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfServerResult: Int = getColumnIndexOrThrow(_stmt, "serverResult")
        val _columnIndexOfConflictAcknowledged: Int = getColumnIndexOrThrow(_stmt, "conflictAcknowledged")
        val _result: MutableList<LegacyPendingCheckIn> = mutableListOf()
        while (_stmt.step()) {
          val _item: LegacyPendingCheckIn
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpEventId: String
          _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          val _tmpTicketId: String?
          if (_stmt.isNull(_columnIndexOfTicketId)) {
            _tmpTicketId = null
          } else {
            _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          }
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpScannedAt: String
          _tmpScannedAt = _stmt.getText(_columnIndexOfScannedAt)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpServerResult: String?
          if (_stmt.isNull(_columnIndexOfServerResult)) {
            _tmpServerResult = null
          } else {
            _tmpServerResult = _stmt.getText(_columnIndexOfServerResult)
          }
          val _tmpConflictAcknowledged: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfConflictAcknowledged).toInt()
          _tmpConflictAcknowledged = _tmp_1 != 0
          _item =
              LegacyPendingCheckIn(_tmpId,_tmpDeviceId,_tmpEventId,_tmpTicketId,_tmpCode,_tmpScannedAt,_tmpSynced,_tmpServerResult,_tmpConflictAcknowledged)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The server result is bound first and the id second, matching SET then WHERE.
     */
    private fun legacySyncedImpl(
      serverResult: String,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE pending_checkins SET synced=1, serverResult=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverResult)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Ids are bound in list order from index 1, one per placeholder built by existingInterestIds.
     */
    private fun existingInterestIdsImpl(
      _sql: String,
      ids: List<String>,
      connection: SQLiteConnection,
    ): List<String> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          // The query selects only id, so column 0 is the id.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same binding and reading as existingInterestIdsImpl, against member_notifications.
     */
    private fun existingMemberNotificationIdsImpl(
      _sql: String,
      ids: List<String>,
      connection: SQLiteConnection,
    ): List<String> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps every notification row; four nullable link columns and readAt are each checked with
     * isNull.
     */
    private fun memberNotificationsImpl(_sql: String, connection: SQLiteConnection):
        List<MemberNotificationEntity> {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _columnIndexOfOrganizationName: Int = getColumnIndexOrThrow(_stmt, "organizationName")
        val _columnIndexOfRideNoticeId: Int = getColumnIndexOrThrow(_stmt, "rideNoticeId")
        val _columnIndexOfRideId: Int = getColumnIndexOrThrow(_stmt, "rideId")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
        val _columnIndexOfEventTitle: Int = getColumnIndexOrThrow(_stmt, "eventTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<MemberNotificationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MemberNotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          val _tmpOrganizationName: String
          _tmpOrganizationName = _stmt.getText(_columnIndexOfOrganizationName)
          val _tmpRideNoticeId: String?
          if (_stmt.isNull(_columnIndexOfRideNoticeId)) {
            _tmpRideNoticeId = null
          } else {
            _tmpRideNoticeId = _stmt.getText(_columnIndexOfRideNoticeId)
          }
          val _tmpRideId: Long?
          if (_stmt.isNull(_columnIndexOfRideId)) {
            _tmpRideId = null
          } else {
            _tmpRideId = _stmt.getLong(_columnIndexOfRideId)
          }
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpEventTitle: String?
          if (_stmt.isNull(_columnIndexOfEventTitle)) {
            _tmpEventTitle = null
          } else {
            _tmpEventTitle = _stmt.getText(_columnIndexOfEventTitle)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpReadAt: String?
          if (_stmt.isNull(_columnIndexOfReadAt)) {
            _tmpReadAt = null
          } else {
            _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          }
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          _item =
              MemberNotificationEntity(_tmpId,_tmpOrganizationId,_tmpOrganizationName,_tmpRideNoticeId,_tmpRideId,_tmpEventId,_tmpEventTitle,_tmpTitle,_tmpMessage,_tmpIsRead,_tmpReadAt,_tmpCreatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Inserts each notification in list order through one prepared statement.
     */
    private fun putMemberNotificationsImpl(
      __dao: M131Dao_Impl,
      values: List<MemberNotificationEntity>,
      connection: SQLiteConnection,
    ) {
      __dao.__insertAdapterOfMemberNotificationEntity.insert(connection, values)
    }

    /**
     * Runs the DELETE in one step.
     */
    private fun clearMemberNotificationsImpl(_sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * readAt is bound first, as NULL when absent, and the id second; isRead is set to the constant
     * 1 in the SQL.
     */
    private fun markMemberNotificationReadImpl(
      readAt: String?,
      id: String,
      connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE member_notifications SET isRead=1, readAt=? WHERE id=?"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (readAt == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, readAt)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
