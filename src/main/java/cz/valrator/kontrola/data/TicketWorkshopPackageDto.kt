/*
 * Carries one ticket package record decoded by Gson, with each snake_case JSON key bound to a
 * property through SerializedName. Event and ride are referenced by id next to display labels, and
 * status arrives both as a code and as a label.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TicketWorkshopPackageDto(
    val id: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_title") val eventTitle: String,
    @SerializedName("ride_id") val rideId: Long?,
    @SerializedName("ride_label") val rideLabel: String,
    val quantities: List<TicketWorkshopPackageQuantityDto> = emptyList(),
    val total: Int,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("sheet_columns") val sheetColumns: Int,
    @SerializedName("sheet_landscape") val sheetLandscape: Boolean,
    @SerializedName("error_message") val errorMessage: String,
    @SerializedName("created_by_name") val createdByName: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("archive_ready") val archiveReady: Boolean,
    @SerializedName("print_sheet_ready") val printSheetReady: Boolean,
    @SerializedName("archive_url") val archiveUrl: String,
    @SerializedName("print_sheet_url") val printSheetUrl: String,
    @SerializedName("sheet_page_format") val sheetPageFormat: String? = null
)
