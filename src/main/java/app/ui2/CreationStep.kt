package app.ui2

/** The page the creation screen shows. */
enum class CreationStep {
    HOME,
    DRAFT,
    ASSETS,
    ROUTE,
    EVENT_FORM,
    EVENT_REVIEW,
    POSTER,
    POSTER_REVIEW,
    ISSUANCE,
}
