/*
 * Builds the initial MutableState for one screen field, with kind choosing how the nullable string
 * value is normalised or converted. Each invoke returns a new state object, and kinds without a
 * special rule wrap value unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MailLookupAction(val value: String?, val kind: Int) : Function0<MutableState<*>> {
    override fun invoke(): MutableState<*> {
        return when (kind) {
            // Any value other than exactly "past", including null, gives "active"; for example
            // "Past" with a capital letter becomes "active".
            0 -> mutableStateOf(if (value == "past") "past" else "active")
            // Falls back to "all" for null or any name not in filterNames.
            1 -> mutableStateOf(value?.takeIf { it in filterNames } ?: "all")
            2 -> mutableStateOf(value)
            3 -> mutableStateOf(value)
            4 -> mutableStateOf(value)
            5 -> mutableStateOf(value)
            6 -> mutableStateOf(FareComposables.formatPragueDateTime(value))
            7 -> mutableStateOf(FareComposables.formatPragueDateTime(value))
            8 -> mutableStateOf(DraftRegistry(value))
            // Only presence matters: any non-null value selects MARKETING, and null selects
            // ACCOUNTS.
            9 -> mutableStateOf(if (value != null) SystemSection.MARKETING else SystemSection.ACCOUNTS)
            10 -> mutableStateOf(value)
            11 -> mutableStateOf(value)
            12 -> mutableStateOf(value)
            13 -> mutableStateOf(value)
            14 -> mutableStateOf(BoardingValidator.parse(value))
            15 -> mutableStateOf(value)
            16 -> mutableStateOf(value)
            17 -> mutableStateOf(value)
            18 -> mutableStateOf(value)
            19 -> mutableStateOf(value)
            // Null and unknown names fall back to "current"; for example "draft" becomes
            // "current", while "shared" is kept.
            20 -> mutableStateOf(
                value?.takeIf { it in setOf("current", "archive", "shared") }
                    ?: "current"
            )

            else -> mutableStateOf(value)
        }
    }
}
