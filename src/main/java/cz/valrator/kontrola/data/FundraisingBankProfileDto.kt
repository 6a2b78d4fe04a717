/*
 * Describes a fundraising bank account profile: account numbers, owner, import connector settings,
 * verification state and owning organization. Only id, display account, IBAN, owner, transparent
 * account URL and the verification flag lack defaults, so every other field may be omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FundraisingBankProfileDto(
    val id: String,
    @b_2("display_account") val displayAccount: String,
    @b_2("account_prefix") val accountPrefix: String = "",
    @b_2("account_number") val accountNumber: String = "",
    @b_2("bank_code") val bankCode: String = "",
    val iban: String,
    @b_2("account_owner") val accountOwner: String,
    @b_2("transparent_account_url") val transparentAccountUrl: String,
    val connector: String = "manual",
    @b_2("connector_label") val connectorLabel: String = "",
    @b_2("has_fio_token") val hasFioToken: Boolean = false,
    @b_2("csv_column_mapping") val csvColumnMapping: Map<String, String> = emptyMap(),
    @b_2("is_verified") val isVerified: Boolean,
    @b_2("payment_identity_fingerprint") val paymentIdentityFingerprint: String = "",
    @b_2("verified_at") val verifiedAt: String? = null,
    @b_2("direct_support_active") val directSupportActive: Boolean = false,
    @b_2("organization_id") val organizationId: String = "",
    @b_2("organization_name") val organizationName: String = "",
    @b_2("allowed_actions") val allowedActions: List<String>? = null,
    val status: String = "",
)
