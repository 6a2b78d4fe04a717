/*
 * Validates a contact message: publicOrganizationContactError checks the fields in a fixed order
 * and returns the first Czech error text, or null when every check passes.
 */
package cz.valrator.kontrola.data

/**
 * Allowed values for kind; membership is exact and case-sensitive.
 */
val PUBLIC_ORGANIZATION_CONTACT_KINDS: Set<String> = setOf("general", "volunteer", "private_ride")

fun publicOrganizationContactError(
    kind: String,
    name: String,
    email: String,
    subject: String,
    body: String,
    privacyConsent: Boolean,
): String? = when {
    // Order matters: with an unknown kind and a blank name, only the kind error is returned.
    kind !in PUBLIC_ORGANIZATION_CONTACT_KINDS -> "Vyberte platný typ zprávy."
    name.isBlank() -> "Vyplňte jméno."
    name.length > 160 -> "Jméno může mít nejvýše 160 znaků."
    // Only checks that '@' appears somewhere, so "a@" passes.
    email.isBlank() || '@' !in email -> "Vyplňte platný e-mail."
    email.length > 254 -> "E-mail může mít nejvýše 254 znaků."
    subject.isBlank() -> "Vyplňte předmět."
    subject.length > 240 -> "Předmět může mít nejvýše 240 znaků."
    '\r' in subject || '\n' in subject -> "Předmět musí být na jednom řádku."
    body.isBlank() -> "Napište zprávu."
    body.length > 20_000 -> "Zpráva může mít nejvýše 20 000 znaků."
    !privacyConsent -> "Pro odeslání potvrďte souhlas se zpracováním údajů."
    else -> null
}
