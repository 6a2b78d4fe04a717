package app.ui2

/** The sections of an organization's screen besides its overview (no section chosen). */
enum class OrganizationSection(val title: String) {
    PROFILE("Profil spolku"),
    DIRECTORY("Adresář spolků"),
    MEMBERS("Členové"),
    EVENTS("Akce"),
    ROUTES("Trasy"),
    FARES("Jízdné"),
    TRAINS("Vlaky"),
    VOLUNTEERS("Dobrovolníci"),
    FUNDRAISING("Sbírky"),
}
