package app.ui2

/**
 * Tools of the organization's governance list. GovernanceNavigator opens them by ordinal, so the
 * declaration order is the navigation order.
 */
enum class GovernanceTool(val title: String) {
    EVENTS("Akce"),
    ROUTES("Trasy a jízdní řády"),
    PRINT_MATERIALS("Tiskoviny"),
    CREATIVE_STUDIO("Kreativní studio"),
    CREATION("Tvorba"),
    RESERVATIONS("Rezervace"),
    TICKETS("Jízdenky"),
    FARES("Jízdné"),
    FLEET("Vozový park"),
    DOCUMENTS("Provozní dokumenty"),
    VOLUNTEERS("Dobrovolníci"),
    FUNDRAISING("Sbírky"),
    GALLERY("Galerie"),
}

/** The governance list draws its tools as choice rows. */
typealias RowChoice = GovernanceTool
