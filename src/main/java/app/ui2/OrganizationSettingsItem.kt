package app.ui2

/** Settings entries of the organization screen, drawn as choice cards. */
enum class OrganizationSettingsItem(val title: String) {
    ACCOUNT("Účet"),
    CONTACTS("Kontakty"),
    MEMBERS("Členové"),
    PROFILE("Profil spolku"),
    SITES("Weby"),
    CANCELLATION("Storno podmínky"),
    PROMOTION("Propagace"),
    INTEGRATIONS("Integrace"),
    TRASH("Koš"),
}

typealias CardChoice = OrganizationSettingsItem
