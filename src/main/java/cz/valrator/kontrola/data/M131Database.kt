/*
 * Database migrations step a Room schema for one app database from version 1 to version 14, one
 * Migration object per adjacent pair of versions. When an older database is opened, Room runs each
 * matching step in order, so each one assumes every earlier step has already run. Most steps add
 * columns with SQL defaults so that existing rows stay valid. The step from 4 to 5 is the
 * exception: it drops and rebuilds tables, discarding their rows. Each step creates tables and
 * indexes with the same names and column definitions that Room expects, because Room checks the
 * resulting schema after migrating.
 */
package cz.valrator.kontrola.data

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * Abstract Room database type that exposes the DAO and holds the migration chain in its companion
 * object.
 */
abstract class M131Database : RoomDatabase() {
    /**
     * Abstract accessor, so a concrete subclass has to supply the DAO instance.
     */
    abstract fun dao(): M131Dao
    
    companion object {
        /**
         * Room runs a migration inside a transaction, so if any statement throws, none of that
         * step's changes are kept.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a DEFAULT, and every existing
                // ticket row reads 0 here.
                db.execSQL("ALTER TABLE tickets ADD COLUMN isTest INTEGER NOT NULL DEFAULT 0")
            }
        }
        /** pending_checkins získává eventId (doplněné z tickets) a conflictAcknowledged. */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column has to exist before the UPDATE below can fill it, so these two
                // statements must stay in this order.
                db.execSQL("ALTER TABLE pending_checkins ADD COLUMN eventId TEXT NOT NULL DEFAULT ''")
                // The correlated subquery copies each check-in's eventId from its ticket. For
                // example, ticketId 'A' whose ticket row has eventId 'E1' becomes 'E1'. If no
                // ticket matches, the subquery yields NULL, and COALESCE turns it into '' to
                // satisfy NOT NULL.
                db.execSQL("UPDATE pending_checkins SET eventId = COALESCE((SELECT eventId FROM tickets WHERE tickets.id = pending_checkins.ticketId), '')")
                // Added after the backfill; every existing check-in starts with 0.
                db.execSQL("ALTER TABLE pending_checkins ADD COLUMN conflictAcknowledged INTEGER NOT NULL DEFAULT 0")
            }
        }
        /** Evidence zájmu o jízdu. */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Backticks and column order follow the SQL that Room itself writes, so the table
                // matches the entity schema that Room validates.
                db.execSQL("CREATE TABLE IF NOT EXISTS `interest_requests` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `message` TEXT NOT NULL, `status` TEXT NOT NULL, `statusLabel` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        /** Organizace, stažené jízdy a lokální fronta skenů; tabulka tickets se zakládá znovu. */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The events table is removed together with all its rows, and no replacement with
                // that name is created.
                db.execSQL("DROP TABLE IF EXISTS `events`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `isManager` INTEGER NOT NULL, `isDispatcher` INTEGER NOT NULL, `isInspector` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `rides` (`id` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `eventTitle` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `organizationName` TEXT NOT NULL, `startsAt` TEXT NOT NULL, `endsAt` TEXT NOT NULL, `ticketValidFrom` TEXT NOT NULL, `ticketValidUntil` TEXT NOT NULL, `routeName` TEXT, `ticketCount` INTEGER NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Dropping and recreating tickets discards every ticket row stored under version
                // 4, including the isTest values added in step 1 to 2.
                db.execSQL("DROP TABLE IF EXISTS `tickets`")
                // The table is new here, so isTest needs no DEFAULT, unlike the ALTER in step 1 to
                // 2.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `backupCode` TEXT NOT NULL, `qrPayload` TEXT NOT NULL, `ticketType` TEXT NOT NULL, `status` TEXT NOT NULL, `usedAt` TEXT, `isTest` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `pending_scans` (`id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `ticketId` TEXT, `code` TEXT NOT NULL, `scannedAt` TEXT NOT NULL, `mode` TEXT NOT NULL, `synced` INTEGER NOT NULL, `serverResult` TEXT, `conflictAcknowledged` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Nullable columns added without a default leave existing interest requests with
                // NULL in both rideId and rideStartsAt.
                db.execSQL("ALTER TABLE `interest_requests` ADD COLUMN `rideId` INTEGER")
                db.execSQL("ALTER TABLE `interest_requests` ADD COLUMN `rideStartsAt` TEXT")
            }
        }
        /** Jízda nese soupravu a vozy. */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `consistName` TEXT")
                // Existing rides get an empty summary string.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `vehiclesSummary` TEXT NOT NULL DEFAULT ''")
                // Existing rides get '[]', an empty JSON array, rather than NULL.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `vehiclesJson` TEXT NOT NULL DEFAULT '[]'")
            }
        }
        /** Jízdenka nese údaje rezervace (příjmení, souhrn, počet jízdenek). */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `tickets` ADD COLUMN `reservationSurname` TEXT")
                db.execSQL("ALTER TABLE `tickets` ADD COLUMN `reservationSummary` TEXT")
                db.execSQL("ALTER TABLE `tickets` ADD COLUMN `reservationTotalTickets` INTEGER")
            }
        }
        /** Oznámení k jízdě a oprávnění je spravovat. */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rides start with '[]', so they carry no notices.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `noticesJson` TEXT NOT NULL DEFAULT '[]'")
                // Existing rides start with 0, so they cannot manage notices.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `canManageNotices` INTEGER NOT NULL DEFAULT 0")
            }
        }
        /** Role řidiče, příznak aktivního členství a tabulka oznámení členům. */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `isDriver` INTEGER NOT NULL DEFAULT 0")
                // Unlike the role flags, this one defaults to 1, so every organization stored
                // before this step counts as having an active membership.
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `hasActiveMembership` INTEGER NOT NULL DEFAULT 1")
                db.execSQL("CREATE TABLE IF NOT EXISTS `member_notifications` (`id` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `organizationName` TEXT NOT NULL, `rideNoticeId` TEXT, `rideId` INTEGER, `eventId` TEXT, `eventTitle` TEXT, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `readAt` TEXT, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        /** Relace přenosu polohy vlaku a lokálně uchovávané vzorky polohy. */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `train_location_sessions` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `rideTitle` TEXT NOT NULL, `startedAt` TEXT NOT NULL, `endedAt` TEXT, `endReason` TEXT NOT NULL, `startSynced` INTEGER NOT NULL, `stopSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The index name follows Room's index_<table>_<column> pattern; a different name
                // would make Room's schema check fail.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_train_location_sessions_rideId` ON `train_location_sessions` (`rideId`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `pending_train_position_samples` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `recordedAt` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracyM` REAL NOT NULL, `speedMps` REAL, `bearingDegrees` REAL, `routeLegId` INTEGER, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_train_position_samples_sessionId` ON `pending_train_position_samples` (`sessionId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_train_position_samples_rideId` ON `pending_train_position_samples` (`rideId`)")
            }
        }
        /** Další role a oprávnění člena v organizaci; stará databáze zůstává bez nových oprávnění. */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `isTreasurer` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `canManageVolunteers` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `organizations` ADD COLUMN `canEditProfile` INTEGER NOT NULL DEFAULT 0")
            }
        }
        /** Cíle validace jízdného a nároky jízdenek. */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Nullable, so every scan queued before this step has no validation target.
                db.execSQL("ALTER TABLE `pending_scans` ADD COLUMN `validationTargetId` TEXT")
                db.execSQL("CREATE TABLE IF NOT EXISTS `fare_validation_targets` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `occurrenceRouteId` INTEGER, `fromPosition` INTEGER, `toPosition` INTEGER, `serviceOfferId` TEXT, `label` TEXT NOT NULL, `snapshotJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_fare_validation_targets_rideId` ON `fare_validation_targets` (`rideId`)")
                // The composite index serves lookups filtered by both ride and kind, alongside the
                // single-column rideId index above.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_fare_validation_targets_rideId_kind` ON `fare_validation_targets` (`rideId`, `kind`)")
                // Entitlements link to tickets and validation targets only by id columns, with no
                // foreign keys. consumedUses and allowedUses are both plain required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_entitlements` (`id` TEXT NOT NULL, `rideId` INTEGER NOT NULL, `ticketId` TEXT NOT NULL, `validationTargetId` TEXT NOT NULL, `allowedUses` INTEGER NOT NULL, `consumedUses` INTEGER NOT NULL, `lastCheckedAt` TEXT, `snapshotJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_rideId` ON `ticket_entitlements` (`rideId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_ticketId` ON `ticket_entitlements` (`ticketId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_entitlements_validationTargetId` ON `ticket_entitlements` (`validationTargetId`)")
            }
        }
        /** Offline důvěra jízdenek. */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rides get '{}', an empty JSON object, as their trust data.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `offlineTicketTrustJson` TEXT NOT NULL DEFAULT '{}'")
            }
        }
        /** Offline kontrola segmentů: data segmentů u jízd a skenů a tabulka
         *  náhrobků jízdenek. */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The default here is an empty string rather than a JSON literal such as '[]' or
                // '{}'.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `segmentOfflineJson` TEXT NOT NULL DEFAULT ''")
                // Existing rides start at revision 0.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `segmentRevision` INTEGER NOT NULL DEFAULT 0")
                // The three nullable columns from here on stay NULL for rides stored before this
                // step.
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `serverGeneratedAt` TEXT")
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `queueAcknowledgedAt` INTEGER")
                db.execSQL("ALTER TABLE `rides` ADD COLUMN `bundleReceivedAt` INTEGER")
                // The two JSON columns on pending_scans also default to an empty string for
                // already queued scans.
                db.execSQL("ALTER TABLE `pending_scans` ADD COLUMN `segmentScanJson` TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE `pending_scans` ADD COLUMN `serverEvidenceJson` TEXT NOT NULL DEFAULT ''")
                // Every scan queued before this step starts with 0.
                db.execSQL("ALTER TABLE `pending_scans` ADD COLUMN `serverConflict` INTEGER NOT NULL DEFAULT 0")
                // ticketId is the primary key, so there is at most one tombstone per ticket.
                db.execSQL("CREATE TABLE IF NOT EXISTS `segment_ticket_tombstones` (`ticketId` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, PRIMARY KEY(`ticketId`))")
            }
        }
    }
}
