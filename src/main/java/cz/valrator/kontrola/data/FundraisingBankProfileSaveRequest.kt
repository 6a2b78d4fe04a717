/*
 * Holds the bank account and transaction-import settings for a fundraising profile as a request
 * body that Gson serializes. Each annotated property is written under its snake_case key, while
 * connector has no annotation and so keeps its property name as the JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only the five account fields and connector must be passed. The token, the clear flag and the CSV
 * column names default to empty strings or false, and since none is nullable, Gson writes them
 * into the JSON even when they are left at their defaults.
 */
data class FundraisingBankProfileSaveRequest(
    @SerializedName("account_prefix")
    val accountPrefix: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("bank_code")
    val bankCode: String,
    @SerializedName("account_owner")
    val accountOwner: String,
    @SerializedName("transparent_account_url")
    val transparentAccountUrl: String,
    val connector: String,
    @SerializedName("fio_token")
    val fioToken: String = "",
    @SerializedName("clear_fio_token")
    val clearFioToken: Boolean = false,
    @SerializedName("csv_booked_at_column")
    val csvBookedAtColumn: String = "",
    @SerializedName("csv_amount_column")
    val csvAmountColumn: String = "",
    @SerializedName("csv_currency_column")
    val csvCurrencyColumn: String = "",
    @SerializedName("csv_target_iban_column")
    val csvTargetIbanColumn: String = "",
    @SerializedName("csv_variable_symbol_column")
    val csvVariableSymbolColumn: String = "",
    @SerializedName("csv_counterparty_name_column")
    val csvCounterpartyNameColumn: String = "",
    @SerializedName("csv_counterparty_account_column")
    val csvCounterpartyAccountColumn: String = "",
    @SerializedName("csv_message_column")
    val csvMessageColumn: String = "",
    @SerializedName("csv_direction_column")
    val csvDirectionColumn: String = "",
)
