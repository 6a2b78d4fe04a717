/*
 * Holds three fundraising permission flags, mapped from snake_case JSON keys through Gson's
 * SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingAccessDto(
    @SerializedName("can_manage") val canManage: Boolean,
    @SerializedName("can_finance") val canFinance: Boolean,
    @SerializedName("is_superadmin") val isSuperadmin: Boolean,
)
