/*
 * Holds the contact details and consent flags entered for a reservation, seeds contact fields from
 * a form description, checks whether they can be sent, and turns them into a JSON payload tied to
 * the form's condition and marketing versions.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentReservationFormDto
import com.google.gson.JsonObject

internal data class AllocationContact(
    val surname: String = "",
    val email: String = "",
    val phone: String = "",
    val note: String = "",
    val privacy: Boolean = false,
    val cancellation: Boolean = false,
    val terms: Boolean = false,
    val emailOptIn: Boolean = false,
    val smsOptIn: Boolean = false,
) {
    fun buildPayload(
        dto: SegmentReservationFormDto,
        includeContact: Boolean,
    ): JsonObject = JsonObject().apply {
        // Contact keys are left out entirely when includeContact is false, while the consent,
        // version and opt-in keys below are written either way.
        if (includeContact) {
            put("surname", surname)
            put("email", email)
            put("phone", phone)
            put("customer_note", note)
        }
        put("privacy_consent", privacy)
        put("cancellation_consent", cancellation)
        put("terms_consent", terms)
        put("conditions_version", dto.conditions.version ?: "")
        put("marketing_consent_version", dto.marketing.consentVersion)
        put("marketing_email_opt_in", emailOptIn)
        put("marketing_sms_opt_in", smsOptIn)
        put("website", "")
    }

    /**
     * Only surname, email and phone are seeded, and consent flags are kept as they are; a field
     * missing from the form or lacking an initial value yields an empty string.
     */
    fun prefillFromForm(form: SegmentReservationFormDto): AllocationContact = copy(
        surname = form.fields.firstOrNull { it.name == "surname" }?.initial.orEmpty(),
        email = form.fields.firstOrNull { it.name == "email" }?.initial.orEmpty(),
        phone = form.fields.firstOrNull { it.name == "phone" }?.initial.orEmpty(),
    )

    fun isSubmittable(
        form: SegmentReservationFormDto,
        includeContact: Boolean,
    ): Boolean {
        if (!privacy) return false
        if (includeContact && (surname.isBlank() || email.isBlank() || phone.isBlank())) return false
        // Cancellation and terms consent block submission only when the form lists that field as
        // required, so either flag may stay false otherwise.
        return form.fields.none {
            (it.name == "cancellation_consent" && it.required && !cancellation) ||
                (it.name == "terms_consent" && it.required && !terms)
        }
    }
}
