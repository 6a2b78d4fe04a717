/*
 * Builds and checks the on-device SQLite schema behind M131Database. The schema has twelve tables
 * covering organizations, rides, tickets, fare validation, pending scans and check-ins, interest
 * requests, member notifications and train location tracking. The delegate returned by
 * createOpenDelegate carries schema version 14 and an identity hash, and Room uses it to create
 * the tables, drop them on a destructive reset and compare them against the file through
 * onValidateSchema. The same table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so a table change has to be made
 * in all five places along with the version and hash. Data access goes through one lazily built
 * M131Dao_Impl handed out by dao().
 */
package cz.valrator.kontrola.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Fulfils the abstract M131Database contract by supplying the open delegate, the clear and
 * invalidation hooks, the migration lists and the Dao. Each override builds fresh objects on every
 * call except dao(), which shares one instance.
 */
class M131Database_Impl : M131Database() {
    /**
     * Kotlin's default lazy is synchronized, so the first call to dao() builds a single
     * M131Dao_Impl bound to this database, and later calls reuse it.
     */
    private val _m131Dao: Lazy<M131Dao_Impl> = lazy {
        M131Dao_Impl(this)
    }

    /**
     * Builds a new delegate object on every call, with the schema description baked into its
     * overrides.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
    // The three constructor arguments are the schema version, the identity hash that
    // createAllTables writes into room_master_table, and a second hash that Room also accepts when
    // it matches the stored value.
    val _openDelegate = object : RoomOpenDelegate(14, "4cee22ca628c966791bd75c754b02d16", "4a7d0056128ce1e595db1531f0f36ab2") {
      // Every table and index is created with IF NOT EXISTS, so running this against a file that
      // already holds some of them leaves those untouched. Flags such as isManager or synced are
      // stored as INTEGER, and a column is nullable exactly when it lacks NOT NULL, which
      // onValidateSchema checks column by column.
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `isManager` INTEGER NOT NULL, `isDispatcher` INTEGER NOT NULL, `isInspector` INTEGER NOT NULL, `isDriver` INTEGER NOT NULL, `isTreasurer` INTEGER NOT NULL, `canManageVolunteers` INTEGER NOT NULL, `canEditProfile` INTEGER NOT NULL, `hasActiveMembership` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // rides is keyed by an INTEGER id, while most other tables use TEXT ids. downloadedAt,
        // queueAcknowledgedAt and bundleReceivedAt are INTEGER, whereas startsAt and the other
        // time columns are TEXT, so each must be written in its own form.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rides` (`id` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `organizationName` TEXT NOT NULL, `startsAt` TEXT NOT NULL, `endsAt` TEXT NOT NULL, `ticketValidFrom` TEXT NOT NULL, `ticketValidUntil` TEXT NOT NULL, `routeName` TEXT, `consistName` TEXT, `vehiclesSummary` TEXT NOT NULL, `vehiclesJson` TEXT NOT NULL, `ticketCount` INTEGER NOT NULL, `downloadedAt` INTEGER NOT NULL, `noticesJson` TEXT NOT NULL, `canManageNotices` INTEGER NOT NULL, `offlineTicketTrustJson` TEXT NOT NULL, `segmentOfflineJson` TEXT NOT NULL, `segmentRevision` INTEGER NOT NULL, `serverGeneratedAt` TEXT, `queueAcknowledgedAt` INTEGER, `bundleReceivedAt` INTEGER, PRIMARY KEY(`id`))")
        // tickets.rideId refers to rides.id only by value, because there is no FOREIGN KEY clause,
        // so deleting a ride leaves its tickets in place at the SQLite level.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `backupCode` TEXT NOT NULL, `qrPayload` TEXT NOT NULL, `ticketType` TEXT NOT NULL, `status` TEXT NOT NULL, `usedAt` TEXT, `isTest` INTEGER NOT NULL, `reservationSurname` TEXT, `reservationSummary` TEXT, `reservationTotalTickets` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fare_validation_targets` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `occurrenceRouteId` INTEGER, `fromPosition` INTEGER, `toPosition` INTEGER, `serviceOfferId` TEXT, `label` TEXT NOT NULL, `snapshotJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Both this single-column index and the composite one below appear in the expected index
        // set in onValidateSchema, so changing either here without changing it there makes
        // validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_fare_validation_targets_rideId` ON `fare_validation_targets` (`rideId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_fare_validation_targets_rideId_kind` ON `fare_validation_targets` (`rideId`, `kind`)")
        // Each entitlement ties a ticket to a fare validation target and counts allowedUses
        // against consumedUses. ticketId and validationTargetId carry no foreign keys, and the
        // three indexes below cover filtering by ride, ticket and target.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_entitlements` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `validationTargetId` TEXT NOT NULL, `allowedUses` INTEGER NOT NULL, `consumedUses` INTEGER NOT NULL, `lastCheckedAt` TEXT, `snapshotJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_rideId` ON `ticket_entitlements` (`rideId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_ticketId` ON `ticket_entitlements` (`ticketId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_validationTargetId` ON `ticket_entitlements` (`validationTargetId`)")
        // Holds scans recorded on the device together with a synced flag and the server's result,
        // evidence and conflict fields. ticketId and validationTargetId may be null, while code,
        // scannedAt and mode may not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_scans` (`id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `ticketId` TEXT, `code` TEXT NOT NULL, `scannedAt` TEXT NOT NULL, `mode` TEXT NOT NULL, `validationTargetId` TEXT, `synced` INTEGER NOT NULL, `serverResult` TEXT, `conflictAcknowledged` INTEGER NOT NULL, `segmentScanJson` TEXT NOT NULL, `serverEvidenceJson` TEXT NOT NULL, `serverConflict` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by ticketId itself, so the table holds at most one payload row per ticket.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `segment_ticket_tombstones` (`ticketId` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, PRIMARY KEY(`ticketId`))")
        // Unlike pending_scans, this table is tied to eventId rather than rideId and has no mode
        // or validation target columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_checkins` (`id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `ticketId` TEXT, `code` TEXT NOT NULL, `scannedAt` TEXT NOT NULL, `synced` INTEGER NOT NULL, `serverResult` TEXT, `conflictAcknowledged` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `interest_requests` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `rideId` INTEGER, `rideStartsAt` TEXT, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `message` TEXT NOT NULL, `status` TEXT NOT NULL, `statusLabel` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `member_notifications` (`id` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `organizationName` TEXT NOT NULL, `rideNoticeId` TEXT, `rideId` INTEGER, `eventId` TEXT, `eventTitle` TEXT, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `readAt` TEXT, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Start and stop synchronisation are tracked as two separate INTEGER flags. endedAt may
        // stay null, while endReason is always required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `train_location_sessions` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `rideTitle` TEXT NOT NULL, `startedAt` TEXT NOT NULL, `endedAt` TEXT, `endReason` TEXT NOT NULL, `startSynced` INTEGER NOT NULL, `stopSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_train_location_sessions_rideId` ON `train_location_sessions` (`rideId`)")
        // Latitude, longitude and accuracy are REAL NOT NULL, while speed, bearing and routeLegId
        // are optional. Samples are indexed both by sessionId and by rideId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_train_position_samples` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `recordedAt` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracyM` REAL NOT NULL, `speedMps` REAL, `bearingDegrees` REAL, `routeLegId` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_train_position_samples_sessionId` ON `pending_train_position_samples` (`sessionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_train_position_samples_rideId` ON `pending_train_position_samples` (`rideId`)")
        // The metadata table is created here but is not one of the entity tables, so dropAllTables
        // and clearAllTables leave it alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single fixed row instead of adding another one. The
        // hash literal must equal the one passed to the delegate constructor, otherwise Room
        // reports an identity mismatch when it next compares them.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cee22ca628c966791bd75c754b02d16')")
      }

      // Drops the twelve entity tables, and SQLite removes their indexes with them, but
      // room_master_table stays in place. Room calls this for a destructive reset and then
      // rebuilds the tables through createAllTables.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `organizations`")
        connection.execSQL("DROP TABLE IF EXISTS `rides`")
        connection.execSQL("DROP TABLE IF EXISTS `tickets`")
        connection.execSQL("DROP TABLE IF EXISTS `fare_validation_targets`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_entitlements`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_scans`")
        connection.execSQL("DROP TABLE IF EXISTS `segment_ticket_tombstones`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_checkins`")
        connection.execSQL("DROP TABLE IF EXISTS `interest_requests`")
        connection.execSQL("DROP TABLE IF EXISTS `member_notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `train_location_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_train_position_samples`")
      }

      // Left empty, so a freshly created database starts with no rows and no triggers beyond what
      // createAllTables made.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on the opened connection, so observers of the tables listed
        // in createInvalidationTracker are told about writes.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's full-text-search sync triggers before migrations run. No table here is a
        // full-text table, which matches the empty shadow-table map in createInvalidationTracker.
        dropFtsSyncTriggers(connection)
      }

      // Empty, so no extra work runs after migrations.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each expected table with the schema found on disk; the first mismatch fails validation.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column gives the name, the declared type, the NOT NULL flag, the position
        // in the primary key (1 for id and 0 for every other column) and no default value. The two
        // empty sets mean that no foreign keys and no indexes are expected for organizations.
        val organizationsInfo = TableInfo("organizations", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1), "slug" to TableInfo.Column("slug", "TEXT", true, 0, null, 1), "isManager" to TableInfo.Column("isManager", "INTEGER", true, 0, null, 1), "isDispatcher" to TableInfo.Column("isDispatcher", "INTEGER", true, 0, null, 1), "isInspector" to TableInfo.Column("isInspector", "INTEGER", true, 0, null, 1), "isDriver" to TableInfo.Column("isDriver", "INTEGER", true, 0, null, 1), "isTreasurer" to TableInfo.Column("isTreasurer", "INTEGER", true, 0, null, 1), "canManageVolunteers" to TableInfo.Column("canManageVolunteers", "INTEGER", true, 0, null, 1), "canEditProfile" to TableInfo.Column("canEditProfile", "INTEGER", true, 0, null, 1), "hasActiveMembership" to TableInfo.Column("hasActiveMembership", "INTEGER", true, 0, null, 1)), setOf(), setOf())
        val organizationsExisting = TableInfo.read(connection, "organizations")
        if (!organizationsInfo.equals(organizationsExisting)) {
          // The message names the entity class the table maps to and prints both structures, which
          // shows exactly which column or index differs.
          return RoomOpenDelegate.ValidationResult(false, "organizations(cz.valrator.kontrola.data.OrganizationEntity).\n Expected:\n" + organizationsInfo + "\n Found:\n" + organizationsExisting)
        }
        // rides expects 23 columns, and only routeName, consistName, serverGeneratedAt,
        // queueAcknowledgedAt and bundleReceivedAt are nullable. For example, a file whose rides
        // table lacks bundleReceivedAt reads back with 22 columns, so equals is false and
        // validation returns here without checking tickets or any later table.
        val ridesInfo = TableInfo("rides", mapOf("id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1), "eventId" to TableInfo.Column("eventId", "TEXT", true, 0, null, 1), "eventTitle" to TableInfo.Column("eventTitle", "TEXT", true, 0, null, 1), "organizationId" to TableInfo.Column("organizationId", "TEXT", true, 0, null, 1), "organizationName" to TableInfo.Column("organizationName", "TEXT", true, 0, null, 1), "startsAt" to TableInfo.Column("startsAt", "TEXT", true, 0, null, 1), "endsAt" to TableInfo.Column("endsAt", "TEXT", true, 0, null, 1), "ticketValidFrom" to TableInfo.Column("ticketValidFrom", "TEXT", true, 0, null, 1), "ticketValidUntil" to TableInfo.Column("ticketValidUntil", "TEXT", true, 0, null, 1), "routeName" to TableInfo.Column("routeName", "TEXT", false, 0, null, 1), "consistName" to TableInfo.Column("consistName", "TEXT", false, 0, null, 1), "vehiclesSummary" to TableInfo.Column("vehiclesSummary", "TEXT", true, 0, null, 1), "vehiclesJson" to TableInfo.Column("vehiclesJson", "TEXT", true, 0, null, 1), "ticketCount" to TableInfo.Column("ticketCount", "INTEGER", true, 0, null, 1), "downloadedAt" to TableInfo.Column("downloadedAt", "INTEGER", true, 0, null, 1), "noticesJson" to TableInfo.Column("noticesJson", "TEXT", true, 0, null, 1), "canManageNotices" to TableInfo.Column("canManageNotices", "INTEGER", true, 0, null, 1), "offlineTicketTrustJson" to TableInfo.Column("offlineTicketTrustJson", "TEXT", true, 0, null, 1), "segmentOfflineJson" to TableInfo.Column("segmentOfflineJson", "TEXT", true, 0, null, 1), "segmentRevision" to TableInfo.Column("segmentRevision", "INTEGER", true, 0, null, 1), "serverGeneratedAt" to TableInfo.Column("serverGeneratedAt", "TEXT", false, 0, null, 1), "queueAcknowledgedAt" to TableInfo.Column("queueAcknowledgedAt", "INTEGER", false, 0, null, 1), "bundleReceivedAt" to TableInfo.Column("bundleReceivedAt", "INTEGER", false, 0, null, 1)), setOf(), setOf())
        val ridesExisting = TableInfo.read(connection, "rides")
        if (!ridesInfo.equals(ridesExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "rides(cz.valrator.kontrola.data.RideEntity).\n Expected:\n" + ridesInfo + "\n Found:\n" + ridesExisting)
        }
        // Besides usedAt, the three reservation columns are the only nullable ones. Because the
        // expected index set is empty, an index added on disk by other means would appear in the
        // read result and break the comparison.
        val ticketsInfo = TableInfo("tickets", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "backupCode" to TableInfo.Column("backupCode", "TEXT", true, 0, null, 1), "qrPayload" to TableInfo.Column("qrPayload", "TEXT", true, 0, null, 1), "ticketType" to TableInfo.Column("ticketType", "TEXT", true, 0, null, 1), "status" to TableInfo.Column("status", "TEXT", true, 0, null, 1), "usedAt" to TableInfo.Column("usedAt", "TEXT", false, 0, null, 1), "isTest" to TableInfo.Column("isTest", "INTEGER", true, 0, null, 1), "reservationSurname" to TableInfo.Column("reservationSurname", "TEXT", false, 0, null, 1), "reservationSummary" to TableInfo.Column("reservationSummary", "TEXT", false, 0, null, 1), "reservationTotalTickets" to TableInfo.Column("reservationTotalTickets", "INTEGER", false, 0, null, 1)), setOf(), setOf())
        val ticketsExisting = TableInfo.read(connection, "tickets")
        if (!ticketsInfo.equals(ticketsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "tickets(cz.valrator.kontrola.data.TicketEntity).\n Expected:\n" + ticketsInfo + "\n Found:\n" + ticketsExisting)
        }
        // Each expected index lists its name, false for non-unique, its columns in order and ASC
        // for each column. The composite index compares rideId before kind, so swapping them in
        // createAllTables would fail here.
        val fareValidationTargetsInfo = TableInfo("fare_validation_targets", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "kind" to TableInfo.Column("kind", "TEXT", true, 0, null, 1), "occurrenceRouteId" to TableInfo.Column("occurrenceRouteId", "INTEGER", false, 0, null, 1), "fromPosition" to TableInfo.Column("fromPosition", "INTEGER", false, 0, null, 1), "toPosition" to TableInfo.Column("toPosition", "INTEGER", false, 0, null, 1), "serviceOfferId" to TableInfo.Column("serviceOfferId", "TEXT", false, 0, null, 1), "label" to TableInfo.Column("label", "TEXT", true, 0, null, 1), "snapshotJson" to TableInfo.Column("snapshotJson", "TEXT", true, 0, null, 1)), setOf(), setOf(TableInfo.Index("index_fare_validation_targets_rideId", false, listOf("rideId"), listOf("ASC")), TableInfo.Index("index_fare_validation_targets_rideId_kind", false, listOf("rideId", "kind"), listOf("ASC", "ASC"))))
        val fareValidationTargetsExisting = TableInfo.read(connection, "fare_validation_targets")
        if (!fareValidationTargetsInfo.equals(fareValidationTargetsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "fare_validation_targets(cz.valrator.kontrola.data.FareValidationTargetEntity).\n Expected:\n" + fareValidationTargetsInfo + "\n Found:\n" + fareValidationTargetsExisting)
        }
        // Three non-unique single-column indexes are expected, one each on rideId, ticketId and
        // validationTargetId.
        val ticketEntitlementsInfo = TableInfo("ticket_entitlements", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "ticketId" to TableInfo.Column("ticketId", "TEXT", true, 0, null, 1), "validationTargetId" to TableInfo.Column("validationTargetId", "TEXT", true, 0, null, 1), "allowedUses" to TableInfo.Column("allowedUses", "INTEGER", true, 0, null, 1), "consumedUses" to TableInfo.Column("consumedUses", "INTEGER", true, 0, null, 1), "lastCheckedAt" to TableInfo.Column("lastCheckedAt", "TEXT", false, 0, null, 1), "snapshotJson" to TableInfo.Column("snapshotJson", "TEXT", true, 0, null, 1)), setOf(), setOf(TableInfo.Index("index_ticket_entitlements_rideId", false, listOf("rideId"), listOf("ASC")), TableInfo.Index("index_ticket_entitlements_ticketId", false, listOf("ticketId"), listOf("ASC")), TableInfo.Index("index_ticket_entitlements_validationTargetId", false, listOf("validationTargetId"), listOf("ASC"))))
        val ticketEntitlementsExisting = TableInfo.read(connection, "ticket_entitlements")
        if (!ticketEntitlementsInfo.equals(ticketEntitlementsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "ticket_entitlements(cz.valrator.kontrola.data.TicketEntitlementEntity).\n Expected:\n" + ticketEntitlementsInfo + "\n Found:\n" + ticketEntitlementsExisting)
        }
        // The 14 expected columns mirror the CREATE TABLE statement, and ticketId,
        // validationTargetId and serverResult are the only nullable ones.
        val pendingScansInfo = TableInfo("pending_scans", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "deviceId" to TableInfo.Column("deviceId", "TEXT", true, 0, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "ticketId" to TableInfo.Column("ticketId", "TEXT", false, 0, null, 1), "code" to TableInfo.Column("code", "TEXT", true, 0, null, 1), "scannedAt" to TableInfo.Column("scannedAt", "TEXT", true, 0, null, 1), "mode" to TableInfo.Column("mode", "TEXT", true, 0, null, 1), "validationTargetId" to TableInfo.Column("validationTargetId", "TEXT", false, 0, null, 1), "synced" to TableInfo.Column("synced", "INTEGER", true, 0, null, 1), "serverResult" to TableInfo.Column("serverResult", "TEXT", false, 0, null, 1), "conflictAcknowledged" to TableInfo.Column("conflictAcknowledged", "INTEGER", true, 0, null, 1), "segmentScanJson" to TableInfo.Column("segmentScanJson", "TEXT", true, 0, null, 1), "serverEvidenceJson" to TableInfo.Column("serverEvidenceJson", "TEXT", true, 0, null, 1), "serverConflict" to TableInfo.Column("serverConflict", "INTEGER", true, 0, null, 1)), setOf(), setOf())
        val pendingScansExisting = TableInfo.read(connection, "pending_scans")
        if (!pendingScansInfo.equals(pendingScansExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "pending_scans(cz.valrator.kontrola.data.PendingScan).\n Expected:\n" + pendingScansInfo + "\n Found:\n" + pendingScansExisting)
        }
        // Only two columns are expected, with ticketId rather than id in primary key position 1.
        val tombstonesInfo = TableInfo("segment_ticket_tombstones", mapOf("ticketId" to TableInfo.Column("ticketId", "TEXT", true, 1, null, 1), "payloadJson" to TableInfo.Column("payloadJson", "TEXT", true, 0, null, 1)), setOf(), setOf())
        val tombstonesExisting = TableInfo.read(connection, "segment_ticket_tombstones")
        if (!tombstonesInfo.equals(tombstonesExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "segment_ticket_tombstones(cz.valrator.kontrola.data.SegmentTicketTombstoneEntity).\n Expected:\n" + tombstonesInfo + "\n Found:\n" + tombstonesExisting)
        }
        // pending_checkins is checked against LegacyPendingCheckIn, and its only nullable columns
        // are ticketId and serverResult.
        val pendingCheckinsInfo = TableInfo("pending_checkins", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "deviceId" to TableInfo.Column("deviceId", "TEXT", true, 0, null, 1), "eventId" to TableInfo.Column("eventId", "TEXT", true, 0, null, 1), "ticketId" to TableInfo.Column("ticketId", "TEXT", false, 0, null, 1), "code" to TableInfo.Column("code", "TEXT", true, 0, null, 1), "scannedAt" to TableInfo.Column("scannedAt", "TEXT", true, 0, null, 1), "synced" to TableInfo.Column("synced", "INTEGER", true, 0, null, 1), "serverResult" to TableInfo.Column("serverResult", "TEXT", false, 0, null, 1), "conflictAcknowledged" to TableInfo.Column("conflictAcknowledged", "INTEGER", true, 0, null, 1)), setOf(), setOf())
        val pendingCheckinsExisting = TableInfo.read(connection, "pending_checkins")
        if (!pendingCheckinsInfo.equals(pendingCheckinsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "pending_checkins(cz.valrator.kontrola.data.LegacyPendingCheckIn).\n Expected:\n" + pendingCheckinsInfo + "\n Found:\n" + pendingCheckinsExisting)
        }
        // interest_requests expects 13 columns, and only rideId and rideStartsAt may be null.
        val interestRequestsInfo = TableInfo("interest_requests", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "eventId" to TableInfo.Column("eventId", "TEXT", true, 0, null, 1), "eventTitle" to TableInfo.Column("eventTitle", "TEXT", true, 0, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", false, 0, null, 1), "rideStartsAt" to TableInfo.Column("rideStartsAt", "TEXT", false, 0, null, 1), "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1), "email" to TableInfo.Column("email", "TEXT", true, 0, null, 1), "phone" to TableInfo.Column("phone", "TEXT", true, 0, null, 1), "message" to TableInfo.Column("message", "TEXT", true, 0, null, 1), "status" to TableInfo.Column("status", "TEXT", true, 0, null, 1), "statusLabel" to TableInfo.Column("statusLabel", "TEXT", true, 0, null, 1), "createdAt" to TableInfo.Column("createdAt", "TEXT", true, 0, null, 1), "updatedAt" to TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1)), setOf(), setOf())
        val interestRequestsExisting = TableInfo.read(connection, "interest_requests")
        if (!interestRequestsInfo.equals(interestRequestsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "interest_requests(cz.valrator.kontrola.data.InterestEntity).\n Expected:\n" + interestRequestsInfo + "\n Found:\n" + interestRequestsExisting)
        }
        // isRead is a required INTEGER while readAt may be null, and the ride and event references
        // rideNoticeId, rideId, eventId and eventTitle are all optional.
        val memberNotificationsInfo = TableInfo("member_notifications", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "organizationId" to TableInfo.Column("organizationId", "TEXT", true, 0, null, 1), "organizationName" to TableInfo.Column("organizationName", "TEXT", true, 0, null, 1), "rideNoticeId" to TableInfo.Column("rideNoticeId", "TEXT", false, 0, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", false, 0, null, 1), "eventId" to TableInfo.Column("eventId", "TEXT", false, 0, null, 1), "eventTitle" to TableInfo.Column("eventTitle", "TEXT", false, 0, null, 1), "title" to TableInfo.Column("title", "TEXT", true, 0, null, 1), "message" to TableInfo.Column("message", "TEXT", true, 0, null, 1), "isRead" to TableInfo.Column("isRead", "INTEGER", true, 0, null, 1), "readAt" to TableInfo.Column("readAt", "TEXT", false, 0, null, 1), "createdAt" to TableInfo.Column("createdAt", "TEXT", true, 0, null, 1)), setOf(), setOf())
        val memberNotificationsExisting = TableInfo.read(connection, "member_notifications")
        if (!memberNotificationsInfo.equals(memberNotificationsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "member_notifications(cz.valrator.kontrola.data.MemberNotificationEntity).\n Expected:\n" + memberNotificationsInfo + "\n Found:\n" + memberNotificationsExisting)
        }
        // A single non-unique index on rideId is expected, the same one that createAllTables
        // creates.
        val trainLocationSessionsInfo = TableInfo("train_location_sessions", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "rideTitle" to TableInfo.Column("rideTitle", "TEXT", true, 0, null, 1), "startedAt" to TableInfo.Column("startedAt", "TEXT", true, 0, null, 1), "endedAt" to TableInfo.Column("endedAt", "TEXT", false, 0, null, 1), "endReason" to TableInfo.Column("endReason", "TEXT", true, 0, null, 1), "startSynced" to TableInfo.Column("startSynced", "INTEGER", true, 0, null, 1), "stopSynced" to TableInfo.Column("stopSynced", "INTEGER", true, 0, null, 1)), setOf(), setOf(TableInfo.Index("index_train_location_sessions_rideId", false, listOf("rideId"), listOf("ASC"))))
        val trainLocationSessionsExisting = TableInfo.read(connection, "train_location_sessions")
        if (!trainLocationSessionsInfo.equals(trainLocationSessionsExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "train_location_sessions(cz.valrator.kontrola.data.TrainLocationSessionEntity).\n Expected:\n" + trainLocationSessionsInfo + "\n Found:\n" + trainLocationSessionsExisting)
        }
        // Latitude, longitude and accuracyM are expected as REAL NOT NULL, and the two indexes on
        // sessionId and rideId are both required.
        val positionSamplesInfo = TableInfo("pending_train_position_samples", mapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "sessionId" to TableInfo.Column("sessionId", "TEXT", true, 0, null, 1), "rideId" to TableInfo.Column("rideId", "INTEGER", true, 0, null, 1), "recordedAt" to TableInfo.Column("recordedAt", "TEXT", true, 0, null, 1), "latitude" to TableInfo.Column("latitude", "REAL", true, 0, null, 1), "longitude" to TableInfo.Column("longitude", "REAL", true, 0, null, 1), "accuracyM" to TableInfo.Column("accuracyM", "REAL", true, 0, null, 1), "speedMps" to TableInfo.Column("speedMps", "REAL", false, 0, null, 1), "bearingDegrees" to TableInfo.Column("bearingDegrees", "REAL", false, 0, null, 1), "routeLegId" to TableInfo.Column("routeLegId", "INTEGER", false, 0, null, 1)), setOf(), setOf(TableInfo.Index("index_pending_train_position_samples_sessionId", false, listOf("sessionId"), listOf("ASC")), TableInfo.Index("index_pending_train_position_samples_rideId", false, listOf("rideId"), listOf("ASC"))))
        val positionSamplesExisting = TableInfo.read(connection, "pending_train_position_samples")
        if (!positionSamplesInfo.equals(positionSamplesExisting)) {
          return RoomOpenDelegate.ValidationResult(false, "pending_train_position_samples(cz.valrator.kontrola.data.PendingTrainPositionSample).\n Expected:\n" + positionSamplesInfo + "\n Found:\n" + positionSamplesExisting)
        }
        // Reached only after all twelve tables matched, and the null message marks success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
    }

    override fun clearAllTables() {
        // Deletes the rows of every entity table while keeping the tables themselves. The false
        // argument tells performClear that no table declares foreign keys, which matches the empty
        // foreign-key sets in onValidateSchema.
        super.performClear(false, "organizations", "rides", "tickets", "fare_validation_targets", "ticket_entitlements", "pending_scans", "segment_ticket_tombstones", "pending_checkins", "interest_requests", "member_notifications", "train_location_sessions", "pending_train_position_samples")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Stays empty because no table is a full-text table with shadow tables.
        val shadowTablesMap = mutableMapOf<String, String>()
        // Stays empty because the schema defines no views, so each invalidation maps directly to
        // one of the twelve tables.
        val viewTables = mutableMapOf<String, Set<String>>()
        // The table names must match those created in createAllTables, or writes to a misnamed
        // table would not reach observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "organizations", "rides", "tickets", "fare_validation_targets", "ticket_entitlements", "pending_scans", "segment_ticket_tombstones", "pending_checkins", "interest_requests", "member_notifications", "train_location_sessions", "pending_train_position_samples")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No automatic migrations are defined, so the supplied spec map is not used and the list
        // stays empty.
        val autoMigrations = mutableListOf<Migration>()
        return autoMigrations
    }

    /**
     * No spec classes are required, which is consistent with the empty automatic migration list.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Registers the converter classes that M131Dao_Impl reports as needed for M131Dao, so Room
        // can check that each one was supplied when the database was built.
        typeConvertersMap.put(M131Dao::class, M131Dao_Impl.getRequiredConverters())
        return typeConvertersMap
    }

    /**
     * Returns the same lazily created instance on every call.
     */
    override fun dao(): M131Dao = _m131Dao.value
}
