/*
 * Describes one conflict for a recurring entry on a service date, with Gson reading the snake_case
 * JSON keys through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * occurrenceId is nullable, so a conflict may carry no linked occurrence.
 */
data class ManagedRecurringConflictDto(
    val id: String,
    @SerializedName("service_date")
    val serviceDate: String,
    @SerializedName("occurrence_id")
    val occurrenceId: Long? = null,
    val kind: String,
    @SerializedName("kind_label")
    val kindLabel: String = "",
    val message: String,
    @SerializedName("source_revision")
    val sourceRevision: Int,
    @SerializedName("created_at")
    val createdAt: String
)
