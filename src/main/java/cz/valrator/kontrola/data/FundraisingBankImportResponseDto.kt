/*
 * Carries the result of a bank statement import: a source hash, a row count, previewed movements,
 * a commit flag, counters and an optional batch record.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingBankImportResponseDto(
    @SerializedName("source_hash") val sourceHash: String,
    @SerializedName("row_count") val rowCount: Int,
    val movements: List<FundraisingBankPreviewMovementDto> = emptyList(),
    val committed: Boolean,
    val counters: FundraisingBankImportCountersDto = FundraisingBankImportCountersDto(),
    @SerializedName("import") val importBatch: FundraisingBankImportDto? = null,
)
