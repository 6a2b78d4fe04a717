/*
 * Room table rides, one row per ride keyed by its Long id, holding event, organization, time
 * window and route data, with vehicle, notice and trust data stored as JSON text.
 */
package cz.valrator.kontrola.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults let a row be built from the required fields alone: JSON list columns start as an empty
 * array, trust data as an empty object, segmentRevision as zero.
 */
@Entity(tableName = "rides")
data class RideEntity(
    @PrimaryKey val id: Long,
    val eventId: String,
    val eventTitle: String,
    val organizationId: String,
    val organizationName: String,
    val startsAt: String,
    val endsAt: String,
    val ticketValidFrom: String,
    val ticketValidUntil: String,
    val routeName: String?,
    val consistName: String? = null,
    val vehiclesSummary: String = "",
    val vehiclesJson: String = "[]",
    val ticketCount: Int,
    val downloadedAt: Long,
    val noticesJson: String = "[]",
    val canManageNotices: Boolean = false,
    val offlineTicketTrustJson: String = "{}",
    val segmentOfflineJson: String = "",
    val segmentRevision: Long = 0,
    val serverGeneratedAt: String? = null,
    /** Čas server-potvrzeného zařazení fronty. */
    val queueAcknowledgedAt: Long? = null,
    /** Čas úspěšného stažení nebo obnovení jízdy. */
    val bundleReceivedAt: Long? = null,
)
