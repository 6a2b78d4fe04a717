package app.ui2

/** The kind of gallery item a public gallery target points at. */
enum class OwnerKind {
    PHOTO,
    VIDEO,
}
